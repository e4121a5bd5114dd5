/*
 * Builder that collects an Encoder per class and produces a SerializerConfig. build hands copies
 * of the adapter and factory maps, plus the NoEncoderFallback encoder as fallback, to the config.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class RegistryBuilder implements TypedListenerRegistrar {

    public static final int DEFAULT_VALUE = 0;
    private static final Encoder<Object> DEFAULT_ADAPTER = NoEncoderFallback.INSTANCE;
    private final Map<Class<?>, Encoder<?>> adapters = new HashMap();
    private final Map<Class<?>, ValueWriter<?>> factories = new HashMap();
    private final Encoder<Object> fallbackAdapter = DEFAULT_ADAPTER;

    @Override // de.rendavia.mticket.response.TypedListenerRegistrar
    @NonNull
    public final TypedListenerRegistrar addTypedListener(@NonNull Class cls, @NonNull Encoder encoder) {
        this.adapters.put(cls, encoder);
        // Registering an encoder for a class removes any ValueWriter for that class, so a class
        // has at most one kind of entry. Registering the same class again replaces the earlier
        // encoder.
        this.factories.remove(cls);
        return this;
    }

    public final SerializerConfig build() {
        // The maps are copied, so registrations made after build do not change a config that was
        // already built.
        return new SerializerConfig(new HashMap(this.adapters), new HashMap(this.factories), this.fallbackAdapter);
    }
}
