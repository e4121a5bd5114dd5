/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package de.rendavia.mticket.response;

public class EmptyHolder2 {
}
