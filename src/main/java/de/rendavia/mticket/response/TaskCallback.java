package de.rendavia.mticket.response;

/**
 * Receives the outcome of a request.
 */
public interface TaskCallback {

    /**
     * Called with the result of a successful request.
     */
    public void onResult(final Stream<?> result);


    void onError(final Exception error);
}
