/*
 * Three size steps, Normal, Large and ExtraLarge, whose ordinals follow this declaration order.
 */
package de.rendavia.mticket.response;

public enum SizeCategory {
    Normal,
    Large,
    ExtraLarge
}
