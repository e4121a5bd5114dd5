package de.rendavia.mticket.response;

/**
 * Declares three constants, DEFAULT, SIGNED and FIXED, with ordinals 0 to 2.
 */
public enum SortOrder {
    DEFAULT,
    SIGNED,
    FIXED
}
