/*
 * Abstract base whose public constructor takes a Kotlin DefaultConstructorMarker and only forwards
 * to the private no-argument constructor.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class ConstructorShim {
    public ConstructorShim(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ConstructorShim() {
    }
}
