/*
 * Caches resources keyed by DigestUpdatable, where each entry weighs its resource's size. Entries
 * removed from the cache are reported to one registered listener, and setPriority empties or
 * halves the cache depending on the level given.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import com.bumptech.glide.load.engine.Resource;

public class SizeBoundedCache extends BoundedCache<DigestUpdatable, Resource<?>> implements RequestTracker {
    private RequestTracker.RequestListener listener;

    public SizeBoundedCache(int i) {
        super(i);
    }

    @Override
    public void addListener(RequestTracker.RequestListener requestListener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = requestListener;
    }

    @Override
    protected void entryRemoved(DigestUpdatable digestUpdatable, Resource<?> resource) {
        RequestTracker.RequestListener requestListener = this.listener;
        // With no listener registered, removals go unreported.
        if (requestListener != null) {
            requestListener.onRequestComplete(resource);
        }
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void setPriority(int i) {
        // Levels of 60 or more empty the cache; levels from 40 to 59 trim it to half its current
        // size, e.g. 1000 to 500; lower levels change nothing.
        if (i >= 60) {
            evictAll();
        } else if (i >= 40) {
            trimToSize(size() / 2);
        }
    }

    @Override
    protected int sizeOf(Resource<?> resource) {
        return resource.getSize();
    }
}
