package de.rendavia.mticket.response;

/**
 * Marks a value that was not read or set yet, so that a stored null stays a value.
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
