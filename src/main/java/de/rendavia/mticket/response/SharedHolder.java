/*
 * Stateless singleton, reachable only through INSTANCE.
 */
package de.rendavia.mticket.response;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();

    private SharedHolder() {
    }
}
