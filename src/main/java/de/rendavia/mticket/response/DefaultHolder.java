/*
 * Exposes a single shared DefaultProvider, set to DefaultProviderImpl.INSTANCE when the class
 * initialises.
 */
package de.rendavia.mticket.response;

public final class DefaultHolder {
    private static final DefaultProvider defaultValue = DefaultProviderImpl.INSTANCE;

    public static final DefaultProvider getDefaultValue() {
        return defaultValue;
    }
}
