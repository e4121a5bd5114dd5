/*
 * Touch listener for a dialog's window. It lets touches inside the content area pass through and
 * turns all other touches into events the dialog treats as outside touches. The content bounds are
 * offset by the left and top of the given rect. The rebuilt event goes to the dialog's own
 * onTouchEvent.
 */
package de.rendavia.mticket.response;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull
    private final Dialog dialog;
    private final int top;
    private final int left;
    private final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect statusBarRect) {
        this.dialog = dialog;
        left = statusBarRect.left;
        top = statusBarRect.top;
        // Scaled window touch slop for the dialog's context; used below to place the synthetic
        // event beyond it.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        // Touches inside the content area are not handled here.
        final View decorView = v.findViewById(android.R.id.content);
        // Example: rect left 0 and top 50, with content at (10, 20) sized 300 by 400, give an
        // inside area from (10, 70) to (310, 470).
        float newLeft = left + decorView.getLeft();
        float newRight = left + decorView.getLeft() + decorView.getWidth();
        float newTop = top + decorView.getTop();
        float newBottom = top + decorView.getTop() + decorView.getHeight();
        RectF insideRect = new RectF(newLeft, newTop, newRight, newBottom);
        // Returning false leaves touches inside the content to the view's normal handling.
        if (insideRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // Works on a copy, so the original event's action and location stay unchanged.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // From API 28 on, only the up action becomes ACTION_OUTSIDE; other actions keep their own.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28, report the touch as a down event just outside the window bounds.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Example: a slop of 8 puts the down at (-9, -9), one pixel beyond the slop past the
            // top-left corner, so the dialog's out-of-bounds check for down events sees it
            // outside.
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Runs for every touch outside the content, not only on the up action.
        v.performClick();

        // Send to dialog for framework-level processing.
        return dialog.onTouchEvent(outsideEvent);
    }

}
