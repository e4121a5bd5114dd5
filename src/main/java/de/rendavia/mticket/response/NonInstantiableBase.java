/*
 * Abstract base whose only public constructor takes a DefaultConstructorMarker and forwards to the
 * private no-argument one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NonInstantiableBase {
    private NonInstantiableBase() {}

    public NonInstantiableBase(DefaultConstructorMarker marker) {
        this();
    }
}
