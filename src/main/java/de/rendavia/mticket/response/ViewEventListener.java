package de.rendavia.mticket.response;

/**
 * Receives view lifecycle events: complete, visibility change, retry and cancel.
 */
public interface ViewEventListener {
    void onComplete();

    void onVisibilityChanged(boolean mVisible);

    void onRetry();

    void onCancel();

    /** Back and finish asked for by the address details screen. */
    void onBack();

    void onFinish();

}
