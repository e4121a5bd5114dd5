/*
 * Registry mapping a pair of source and target classes to a ModelDecoder. Lookups reuse one static
 * key under its own lock, and a pair with no registered decoder falls back to PassThroughDecoder.
 */
package de.rendavia.mticket.response;

import java.util.HashMap;
import java.util.Map;

public class ConverterRegistry {

    // Shared lookup key, reused while holding its own lock.
    private static final ClassPairKey sharedKey = new ClassPairKey();

    private final Map<ClassPairKey, ModelDecoder<?, ?>> converters = new HashMap();

    public <T, Z> ModelDecoder<T, Z> getConverter(Class<T> fromClass, Class<Z> toClass) {
        ModelDecoder<T, Z> modelDecoder;
        // The shared key is rewritten on every lookup, so both set and get stay inside the lock;
        // otherwise another thread could change the pair between them.
        ClassPairKey key = sharedKey;
        synchronized (key) {
            key.set(fromClass, toClass);
            modelDecoder = (ModelDecoder) this.converters.get(key);
        }
        // A missing pair gives the pass-through decoder, so this method never returns null.
        return modelDecoder == null ? PassThroughDecoder.get() : modelDecoder;
    }

    public <T, Z> void registerConverter(Class<T> fromClass, Class<Z> toClass, ModelDecoder<T, Z> modelDecoder) {
        // A fresh key is built because the map keeps the key object, while the shared lookup key
        // is overwritten on each lookup.
        this.converters.put(new ClassPairKey(fromClass, toClass), modelDecoder);
    }
}
