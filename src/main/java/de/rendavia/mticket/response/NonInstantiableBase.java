package de.rendavia.mticket.response;

public abstract class NonInstantiableBase {
    private NonInstantiableBase() {}

    /**
     * The marker overload is the only accessible constructor and delegates to the private one.
     */
    public NonInstantiableBase(ConstructorMarker marker) {
        this();
    }
}
