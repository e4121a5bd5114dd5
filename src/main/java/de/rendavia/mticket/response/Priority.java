/*
 * Five constants; ordinals run from 0 for IMMEDIATE to 4.
 */
package de.rendavia.mticket.response;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW, priority
}
