package de.rendavia.mticket.response;

/**
 * Notified when a scan starts, delivers a result, stops or fails. The QR scanner screen hears its
 * codes through ZXing's ResultHandler, so each of these does nothing unless overridden.
 */
public interface ScannerCallback {
    default void onScanStarted() {}

    default void onResult(ScanResult result) {}

    default void onScanStopped() {}

    default void onError() {}
}
