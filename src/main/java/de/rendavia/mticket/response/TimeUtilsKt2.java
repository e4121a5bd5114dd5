/*
 * Gives the current wall-clock time in whole seconds, dropping the milliseconds by integer
 * division.
 */
package de.rendavia.mticket.response;

public final class TimeUtilsKt2 {
    private static final long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static final long currentTimeSeconds() {
        return nowSeconds();
    }

}
