/*
 * Declares three constants, FLOOR, ROUND and CEIL, with no fields or behavior attached.
 */
package com.vallato.core.util;

public enum RoundingDirection {
    FLOOR,
    ROUND,
    CEIL
}
