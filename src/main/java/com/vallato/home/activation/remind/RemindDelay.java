/*
 * Declares two constants, ThreeHours and Tomorrow, with no fields or behavior.
 */
package com.vallato.home.activation.remind;

public enum RemindDelay {
    ThreeHours,
    Tomorrow
}
