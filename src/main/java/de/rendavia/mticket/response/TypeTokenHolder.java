/*
 * Holds one TypeCapture.TypeToken<Object>, an anonymous subclass created once when the class
 * initialises, and returns that same instance on every call.
 */
package de.rendavia.mticket.response;

public final class TypeTokenHolder {
    private static final TypeCapture.TypeToken<Object> typeToken = new TypeCapture.TypeToken<Object>() {
    };

    public static final TypeCapture.TypeToken<Object> getTypeToken() {
        return typeToken;
    }
}
