/*
 * A named visibility level with an enabled flag. Ordering between two levels is delegated to
 * Kotlin reflection's Visibilities helper. toString always shows the name.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

public abstract class Visibility {
    private final boolean enabled;
    private final String name;

    protected Visibility(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public Integer compareWith(Visibility visibility) {
        // The ordering comes from the Kotlin reflection Visibilities helper; this class adds no
        // logic of its own.
        return Visibilities.INSTANCE.compareWith(this, visibility);
    }

    public Visibility unwrap() {
        // The base implementation returns the object itself.
        return this;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Final, so subclasses can change the printed text only by overriding getName.
     */
    public final String toString() {
        return getName();
    }
}
