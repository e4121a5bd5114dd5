/*
 * Binds a LinearLayout root that holds a Navigation bar and a RecyclerView. bind looks up both
 * children by id and throws, naming the missing id, if either is absent.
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

public final class TicketsFragmentTicketProductCategoryBinding implements ViewBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private TicketsFragmentTicketProductCategoryBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TicketsFragmentTicketProductCategoryBinding bind(@NonNull View rootView) {
        // idx holds the id being looked up, so the message below names the one that was not found.
        int idx = R.id.navigation;
        Navigation navigation = ViewBindings.findChildViewById(rootView, idx);
        if (navigation != null) {
            idx = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, idx);
            if (recyclerView != null) {
                // The root view must be a LinearLayout, or this cast throws ClassCastException.
                return new TicketsFragmentTicketProductCategoryBinding((LinearLayout) rootView, navigation, recyclerView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
