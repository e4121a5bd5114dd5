/*
 * Abstract base whose only public constructor takes a Kotlin DefaultConstructorMarker and
 * delegates to the private no-argument one.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConstructorGuard {
    private ConstructorGuard() {
    }

    public ConstructorGuard(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
