/*
 * Binds a root LinearLayout to its Navigation and RecyclerView children, looked up by resource ID.
 * bind looks up each child in turn and returns a binding only if both are found. Otherwise it
 * throws, naming the first ID that was missing.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationRecyclerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final RecyclerView recyclerView;

    private NavigationRecyclerBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationRecyclerBinding bind(@NonNull View rootView) {
        // Holds the ID of the last lookup, so the exception names the view that was not found.
        int id;
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // Fails with ClassCastException if the root view is not a LinearLayout.
                    return new NavigationRecyclerBinding((LinearLayout) rootView, navigation,
                        recyclerView);
                }
            }
            break missingId;
        }
        // Reached only when a child lookup returned null; the resource name makes the failing
        // layout easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
