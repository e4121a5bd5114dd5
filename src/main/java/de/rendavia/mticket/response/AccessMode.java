/*
 * Two access levels: values may only be read, or also changed.
 */
package de.rendavia.mticket.response;

public enum AccessMode {
    READ_ONLY,
    MUTABLE
}
