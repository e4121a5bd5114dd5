package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

/**
 * A factory that always supplies the same instance.
 */
public final class ConstantSupplier<T> implements TrackableResult<T> {

    static {
        // Instance holding null; created but not kept.
        new ConstantSupplier<>(null);
    }

    /**
     * Returns a factory that always supplies {@code instance}.
     *
     * @param instance must not be {@code null}.
     */
    public static <T> TrackableResult<T> of(T instance) {
        // Rejects null up front so get() never returns null for suppliers made here.
        return new ConstantSupplier<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    private final T instance;

    private ConstantSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
