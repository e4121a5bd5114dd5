/*
 * Provider of Dependency2 that calls ComponentDefaults.createSecondary on every get and checks the
 * result for null through Checks.requireNonNullWithMessage.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class ModuleFactory2 implements Provider<Dependency2> {

    /**
     * Holder idiom: class initialisation creates the shared factory once, on the first create
     * call.
     */
    private static final class InstanceHolder {
        private static final ModuleFactory2 instance = new ModuleFactory2();
    }

    public static ModuleFactory2 create() {
        return InstanceHolder.instance;
    }

    public static Dependency2 provideInstance() {
        return Checks.requireNonNullWithMessage(ComponentDefaults.createSecondary(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Dependency2 get() {
        return provideInstance();
    }
}
