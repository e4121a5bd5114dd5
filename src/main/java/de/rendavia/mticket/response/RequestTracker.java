package de.rendavia.mticket.response;

import com.bumptech.glide.load.engine.Resource;

/**
 * Keeps requests keyed by DigestSource and tells listeners when one completes.
 */
public interface RequestTracker {

    public interface RequestListener {
        void onRequestComplete(Resource<?> stream);
    }

    void addListener(RequestListener requestListener);

    void clear();

    Resource<?> getRequest(DigestSource digestSource);

    void setPriority(int i);

    /**
     * Puts a new stream under the given key and returns a Resource.
     */
    Resource<?> updateRequest(DigestSource digestSource, Resource<?> stream);
}
