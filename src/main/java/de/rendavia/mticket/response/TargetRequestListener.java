/*
 * Callback receiving a resource and its Target2, which exposes the view and reads or sets its
 * drawable.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface TargetRequestListener<R> {
    boolean accept(R resource, Target2 target);

    interface Target2 {
        Drawable getCurrentDrawable();

        View getView();

        void setDrawable(Drawable drawable);
    }
}
