package de.rendavia.mticket.response;

/**
 * Start and stop hooks for a loading view; a fragment meets them with its own onStart and onStop.
 */
public interface LoadingView {
    void onStart();

    void onStop();
}
