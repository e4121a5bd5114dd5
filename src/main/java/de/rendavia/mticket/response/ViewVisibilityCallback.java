/*
 * Callback pair for hiding and showing a view, typed to a View subclass so implementations receive
 * that subclass without casting.
 */
package de.rendavia.mticket.response;

import android.view.View;

public interface ViewVisibilityCallback<T extends View> {

    void onHide(T view);

    void onShow(T view);
}
