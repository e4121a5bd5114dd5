package de.rendavia.mticket.response;


/**
 * Pairs a model loader with a transcoder on top of decoding.
 */
public interface LoadProvider<A, T, Z, R> extends ModelDecoder<T, Z> {
    ResourceLoader<A, T> getModelLoader();

    Transformer<Z, R> getTranscoder();
}
