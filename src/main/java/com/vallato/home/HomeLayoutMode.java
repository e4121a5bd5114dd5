/*
 * Declares two constants, NORMAL and NARROW, with no fields or behavior.
 */
package com.vallato.home;

public enum HomeLayoutMode {
    NORMAL,
    NARROW;
}
