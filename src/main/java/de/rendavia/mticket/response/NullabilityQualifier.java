/*
 * Three nullability states, defined only by their constant names.
 */
package de.rendavia.mticket.response;

public enum NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
