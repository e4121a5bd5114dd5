/*
 * A stateless singleton with no members, reached only through INSTANCE.
 */
package de.rendavia.mticket.response;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();

    private NoOpHolder() {
    }
}
