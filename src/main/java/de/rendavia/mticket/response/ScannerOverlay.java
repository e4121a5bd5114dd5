package de.rendavia.mticket.response;

import android.graphics.Rect;

/**
 * Overlay drawn over a scanner view. Its appearance is set through these setters, and its framed
 * area is read back with getFramingRect.
 */
public interface ScannerOverlay {

    void startScanning();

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
