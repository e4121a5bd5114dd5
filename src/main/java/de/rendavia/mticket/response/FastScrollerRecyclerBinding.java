/*
 * Binds a FrameLayout that holds a fast scroller and a RecyclerView to typed fields. bind looks up
 * both children by ID, and getRoot returns the FrameLayout itself.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;
import com.vallato.ui.component.FastScroller;

public final class FastScrollerRecyclerBinding implements ViewBinding {
    @NonNull
    public final FastScroller fastScroller;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout rootView;

    /**
     * bind passes the same FrameLayout as both rootView and root, so root adds nothing beyond the
     * stored rootView.
     */
    private FastScrollerRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FastScroller fastScroller, @NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.fastScroller = fastScroller;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FastScrollerRecyclerBinding bind(@NonNull View rootView) {
        int id = R.id.fast_scroller;
        FastScroller fastScroller = (FastScroller) ViewBindings.findChildViewById(rootView, id);
        if (fastScroller != null) {
            FrameLayout root = (FrameLayout) rootView;
            int id2 = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recyclerView != null) {
                return new FastScrollerRecyclerBinding(root, fastScroller, root, recyclerView);
            }
            // Switching id before falling through makes the exception name the recycler view, not
            // the fast scroller, when only the list is missing.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
