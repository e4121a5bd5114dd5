/*
 * Plain enumeration of three constants, with no fields or methods of its own.
 */
package de.rendavia.mticket.response;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
