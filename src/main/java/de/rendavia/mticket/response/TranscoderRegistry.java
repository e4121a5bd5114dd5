/*
 * Lookup table from a (resource class, target class) pair to the Transformer that converts between
 * them. Identical classes short-circuit to the identity transformation without a map lookup. A
 * pair with no registered entry raises IllegalArgumentException.
 */
package de.rendavia.mticket.response;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    /**
     * Shared mutable key reused for every lookup, which avoids allocating a key per call.
     */
    private static final ClassPairKey lookupKey = new ClassPairKey();
    private final Map<ClassPairKey, Transformer<?, ?>> transcoders = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <Z, R> Transformer<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        if(resourceClass.equals(transcodeClass)) {
            return IdentityTransformation.identity();
        }

        Transformer<Z, R> transcoder;
        // Locking on the shared key stops concurrent lookups from overwriting its classes between
        // set and get.
        synchronized(lookupKey) {
            lookupKey.set(resourceClass, transcodeClass);
            transcoder = (Transformer<Z, R>) transcoders.get(lookupKey);
        }

        if(transcoder == null) {
            throw new IllegalArgumentException("No transcoder registered for " + resourceClass + " and" + " " + transcodeClass);
        }

        return transcoder;
    }

    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass, Transformer<Z, R> transcoder) {
        // Each entry gets its own key, so stored keys are never the shared lookup key that later
        // calls mutate.
        transcoders.put(new ClassPairKey(decodedClass, transcodedClass), transcoder);
    }
}
