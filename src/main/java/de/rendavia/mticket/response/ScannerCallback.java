package de.rendavia.mticket.response;

/**
 * Notified when a scan starts, delivers a result, stops or fails.
 */
public interface ScannerCallback {
    void onScanStarted();

    void onResult(ScanResult result);

    void onScanStopped();

    void onError();
}
