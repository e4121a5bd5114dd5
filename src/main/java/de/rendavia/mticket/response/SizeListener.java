/*
 * Callback told the new width and height after a size change.
 */
package de.rendavia.mticket.response;

public interface SizeListener {
    public void onSizeChanged(int w, int h);
}
