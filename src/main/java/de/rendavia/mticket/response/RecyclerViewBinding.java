/*
 * View binding for a layout whose root view is itself a RecyclerView. bind casts the given view
 * once and stores it as both root and recyclerView.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        // Explicit null check despite the annotation; it throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root that is not a RecyclerView fails here with a ClassCastException.
            RecyclerView recyclerView = (RecyclerView)rootView;
            return new RecyclerViewBinding((RecyclerView)rootView, recyclerView);
        }
    }
}
