/*
 * Holds one shared instance; the private constructor prevents any other.
 */
package de.rendavia.mticket.response;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();

    private Defaults2() {
    }
}
