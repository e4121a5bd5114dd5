/*
 * Empty class with no fields, methods or declared constructor.
 */
package de.rendavia.mticket.response;

public class PlaceholderHolder3 {}
