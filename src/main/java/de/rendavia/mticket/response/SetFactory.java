/*
 * Dagger factory for the plugin set. One shared instance lives in a lazily loaded holder class.
 * Each get delegates to ServiceModule2.providePlugins and fails on a null set.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetFactory implements Factory<Set<Plugin>> {

    private static final class SingletonHolder {
        private static final SetFactory INSTANCE = new SetFactory();
    }

    public static SetFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static Set<Plugin> create() {
        return Preconditions.checkNotNullFromProvides(ServiceModule2.INSTANCE.providePlugins());
    }

    @Override
    public Set<Plugin> get() {
        return create();
    }
}
