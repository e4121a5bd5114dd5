/*
 * Enumerates three font-scale levels a caller can choose among.
 */
package de.rendavia.mticket.response;

public enum FontScale {
    HUGE, LARGE, NORMAL;
}
