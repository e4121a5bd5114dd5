/*
 * Contract for a scanner view-finder overlay: implementers supply startScanning, which the
 * inherited setupViewFinder entry point forwards to. The rest covers laser, border, corner and
 * mask styling, plus the size and framing rectangle queries.
 */
package de.rendavia.mticket.response;

import android.graphics.Rect;

import me.dm7.barcodescanner.core.IViewFinder;

public interface ScannerOverlay extends IViewFinder {

    /**
     * Put the overlay's setup here; setupViewFinder already calls it.
     */
    void startScanning();

    /** The scanner view (ZXing's BarcodeScannerView) lays the overlay out through this name. */
    @Override
    default void setupViewFinder() {
        startScanning();
    }

    void setSquareViewFinder(boolean set);

    void setLaserEnabled(boolean mLaserEnabled);

    void setLaserColor(int laserColor);

    void setBorderColor(int borderColor);

    void setBorderStrokeWidth(int borderStrokeWidth);

    void setBorderLineLength(int borderLineLength);

    void setMaskColor(int maskColor);

    void setBorderCornerRadius(int borderCornerRadius);

    void setBorderAlpha(float borderAlpha);

    void setBorderCornerRounded(boolean isBorderCornerRounded);

    int getWidth();

    int getHeight();

    Rect getFramingRect();

}
