/*
 * A UiComponent that exposes its View, typed as subclass T.
 */
package de.rendavia.mticket.response;

import android.view.View;

public interface ViewAttachable<T extends View> extends UiComponent {
    T getView();
}
