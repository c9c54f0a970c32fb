package com.welnelor.neighbours.restAPI.ApiObject;

/**
 * Gson model of one item of a customization group ("items" of CustomizationObject). Nothing in the
 * app reads an item's fields, so none are mapped.
 */
public class CustomizationItemObject {
}
