/*
 * Holds one shared instance; the private constructor prevents creating any other.
 */
package de.rendavia.mticket.response;

public final class Singleton {
    public static final Singleton instance = new Singleton();

    private Singleton() {
    }
}
