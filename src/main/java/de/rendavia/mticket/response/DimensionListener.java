/*
 * Receives width and height changes, each as an old and a new value.
 */
package de.rendavia.mticket.response;

public interface DimensionListener {

    void onWidthChanged(int oldWidth, int newWidth);

    void onHeightChanged(int oldHeight, int newHeight);
}
