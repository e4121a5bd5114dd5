package de.rendavia.mticket.response;

/**
 * Told by SessionTracker once, on the first start of the app after install.
 */
public interface FirstOpenListener {
    void onFirstOpen();
}
