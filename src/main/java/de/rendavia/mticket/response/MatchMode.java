/*
 * Three ways of matching: exact, inexact, or chosen automatically.
 */
package de.rendavia.mticket.response;

public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
