/*
 * Declares an empty final class with no fields or methods to call.
 */
package com.welnelor.neighbours.restAPI.Api;

public final class ServiceGenerator$$ExternalSyntheticBackport0 {
}
