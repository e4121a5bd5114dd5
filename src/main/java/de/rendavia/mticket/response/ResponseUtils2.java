/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package de.rendavia.mticket.response;

public final class ResponseUtils2 {}
