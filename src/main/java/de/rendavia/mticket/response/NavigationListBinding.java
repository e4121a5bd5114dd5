/*
 * Binds a LinearLayout root to its Navigation and RecyclerView children, found by ID. bind either
 * returns a binding holding both or throws.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final RecyclerView recyclerView;

    private NavigationListBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation,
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
    public static NavigationListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out of this block leaves id naming
        // the view that was missing. The navigation view is checked before the recycler view, so
        // if both are absent the error names navigation.
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a LinearLayout ends in
            // ClassCastException.
            return new NavigationListBinding((LinearLayout) rootView, navigation, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
