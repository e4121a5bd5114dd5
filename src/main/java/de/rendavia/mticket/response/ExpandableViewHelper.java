/*
 * Saves the expanded flag and hint id to a Bundle, and reads them back later. When it restores an
 * expanded state, it asks an enclosing CoordinatorLayout to update the views that depend on this
 * view.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Keeps the expanded state and the hint id for a View that implements ExpandableWidget. The cast in
 * the constructor assumes that the object is a View.
 */
public final class ExpandableViewHelper {
    @NonNull
    private final View view;

    private boolean expanded = false;
    @IdRes
    private int expandedComponentIdHint = 0;

    public ExpandableViewHelper(ExpandableWidget expandableView) {
        this.view = (View) expandableView;
    }

    /**
     * Acts only when the direct parent is a CoordinatorLayout, and does nothing otherwise.
     */
    private void dispatchDependentViews() {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(view);
        }
    }

    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onRestoreInstanceState(@NonNull Bundle bundle) {
        // Keys absent from the bundle give false and 0.
        expanded = bundle.getBoolean("expanded", false);
        expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);

        // Only an expanded restore notifies dependents; a collapsed restore changes nothing on
        // screen.
        if (expanded) {
            dispatchDependentViews();
        }
    }

    @NonNull
    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }

    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
