package de.rendavia.mticket.response;

/**
 * Keeps requests keyed by DigestSource and tells listeners when one completes.
 */
public interface RequestTracker {

    public interface RequestListener {
        void onRequestComplete(Stream<?> stream);
    }

    void addListener(RequestListener requestListener);

    void clear();

    Stream<?> getRequest(DigestSource digestSource);

    void setPriority(int i);

    /**
     * Puts a new stream under the given key and returns a Stream.
     */
    Stream<?> updateRequest(DigestSource digestSource, Stream<?> stream);
}
