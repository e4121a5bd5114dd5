/*
 * Enum of three variance kinds, in ordinal order INVARIANT, IN, OUT.
 */
package de.rendavia.mticket.response;

public enum Variance {
    INVARIANT,
    IN,
    OUT
}
