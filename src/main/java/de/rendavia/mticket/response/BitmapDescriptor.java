package de.rendavia.mticket.response;

public final class BitmapDescriptor {
    private final ObjectWrapper value;

    public BitmapDescriptor(ObjectWrapper value) {
        // Rejects a null value at construction, so getValue never returns null.
        this.value = (ObjectWrapper) Preconditions.j(value);
    }

    public final ObjectWrapper getValue() {
        return this.value;
    }
}
