/*
 * Static factories that return a new PrimaryDependency or SystemClockSource on each call, both
 * typed as Dependency2.
 */
package de.rendavia.mticket.response;

public abstract class ComponentDefaults {
    static Dependency2 createPrimary() {
        return new PrimaryDependency();
    }

    static Dependency2 createSecondary() {
        return new SystemClockSource();
    }
}
