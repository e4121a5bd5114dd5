/*
 * Wraps a parent LoadProvider so that single components can be replaced. Each getter returns its
 * local override when one is set and otherwise delegates to the parent. The model loader always
 * comes from the parent.
 */
package de.rendavia.mticket.response;

import java.io.File;

public class RequestBuilderOverrides<A, T, Z, R> implements LoadProvider<A, T, Z, R>, Cloneable {
    private final LoadProvider<A, T, Z, R> parent;
    private DataFetcher<File, Z> cacheDecoder;
    private ResponseCallback2<Z> encoder;
    private DataFetcher<T, Z> decoder;
    private Transformer<Z, R> transcoder;
    private StreamEncoder<T> dataFetcher;

    public RequestBuilderOverrides(LoadProvider<A, T, Z, R> parent) {
        this.parent = parent;
    }

    @Override
    public DataFetcher<T, Z> getDecoder() {
        if (decoder != null) {
            return decoder;
        }
        return parent.getDecoder();
    }

    @Override
    public ResponseCallback2<Z> getEncoder() {
        if (encoder != null) {
            return encoder;
        }
        return parent.getEncoder();
    }

    @Override
    public ResourceLoader<A, T> getModelLoader() {
        return parent.getModelLoader();
    }

    @Override
    public Transformer<Z, R> getTranscoder() {
        if (transcoder != null) {
            return transcoder;
        }
        return parent.getTranscoder();
    }

    @Override
    public StreamEncoder<T> getDataFetcher() {
        if (dataFetcher != null) {
            return dataFetcher;
        }
        return parent.getDataFetcher();
    }

    @Override
    public DataFetcher<File, Z> getCacheDecoder() {
        if (cacheDecoder != null) {
            return cacheDecoder;
        }
        return parent.getCacheDecoder();
    }

    /**
     * Object.clone copies field references shallowly, so the copy shares the parent and the
     * current overrides, but a later setter call on one copy does not change the other. Because
     * the class implements Cloneable, the exception branch is not reached.
     */
    @Override
    public RequestBuilderOverrides<A, T, Z, R> clone() {
        try {
            return (RequestBuilderOverrides<A, T, Z, R>) super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Passing null clears the override, so getCacheDecoder falls back to the parent again; the
     * other setters behave the same way.
     */
    public void setCacheDecoder(DataFetcher<File, Z> cacheDecoder) {
        this.cacheDecoder = cacheDecoder;
    }

    public void setEncoder(ResponseCallback2<Z> encoder) {
        this.encoder = encoder;
    }

    public void setDecoder(DataFetcher<T, Z> decoder) {
        this.decoder = decoder;
    }

    public void setDataFetcher(StreamEncoder<T> dataFetcher) {
        this.dataFetcher = dataFetcher;
    }
}
