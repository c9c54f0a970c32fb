/*
 * Declares an empty public class that has no fields or methods.
 */
package com.welnelor.neighbours;

public class DataBindingTriggerClass {
}
