package de.rendavia.mticket.response;

abstract class ConstructorShim {
    /**
     * Forwards to the private constructor and ignores the marker.
     */
    public ConstructorShim(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ConstructorShim() {
    }
}
