package de.rendavia.mticket.response;

import com.bumptech.glide.load.engine.Resource;

/**
 * Receives the outcome of a request.
 */
public interface TaskCallback {

    /**
     * Called with the result of a successful request.
     */
    public void onResult(final Resource<?> result);


    void onError(final Exception error);
}
