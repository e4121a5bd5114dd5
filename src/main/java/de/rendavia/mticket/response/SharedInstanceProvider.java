package de.rendavia.mticket.response;

/**
 * Each get() builds a fresh Callback from the factory, while the provider itself is one lazily
 * created singleton.
 */
public final class SharedInstanceProvider implements Factory<Callback<?>> {

    private static final class Holder {
        private static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();
    }

    public static SharedInstanceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Callback<?> createInstance() {
        // Fails fast if the factory returns null instead of handing null on to the injector.
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.INSTANCE.createEmptyIconDelegate());
    }

    @Override
    public Callback<?> get() {
        return createInstance();
    }
}
