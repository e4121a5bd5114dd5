/*
 * Single shared ThemeHolder instance that only the class itself can create.
 */
package de.rendavia.mticket.response;

public final class EmptyHolder extends ThemeHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
        super(null, 1, null);
    }
}
