/*
 * Coroutine context element that carries a name and is looked up through the shared Key instance.
 * Equality depends on the name alone, and toString shows the name in the form CoroutineName(name).
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineName extends AbstractCoroutineContextElement {

    public static final Key2 Key = new Key2(null);

    private String name;

    public static final class Key2 implements CoroutineContext.Key<CoroutineName> {

        private Key2() {
        }

        /**
         * Public constructor that ignores its marker argument and delegates to the private one.
         * The static Key is created through it, with null passed as the marker.
         */
        public Key2(DefaultConstructorMarker marker) {
            this();
        }
    }

    protected CoroutineName() {
        super(null);
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "CoroutineName(" + this.name + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoroutineName)) {
            return false;
        }
        CoroutineName coroutineName = (CoroutineName) other;
        // The comparison is null-safe, so two instances whose names are equal, or whose names are
        // both null, are equal.
        return Intrinsics.areEqual(this.name, coroutineName.name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
