package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback receiving a result.
 *
 * @param <R> the type of the result passed to the callback
 */
public interface ResultCallback<R extends Result> {

    /**
     * Called with the result.
     *
     * @param result the result
     */
    void onResult(@RecentlyNonNull R result);
}
