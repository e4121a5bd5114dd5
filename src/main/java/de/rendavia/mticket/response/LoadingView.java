package de.rendavia.mticket.response;

/**
 * Start and stop hooks for a loading view.
 */
public interface LoadingView {
    void onStart();

    void onStop3();
}
