/*
 * Binds a layout whose LinearLayout root holds a Navigation bar and a RecyclerView to typed
 * fields. bind resolves both children by ID from a root that is already inflated. It returns the
 * binding, or throws NullPointerException naming the first child it could not find.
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

public final class TicketsFragmentTicketInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the sole way in and both fields always refer to views that were found.
     */
    private TicketsFragmentTicketInfoBinding(@NonNull LinearLayout linearLayout, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TicketsFragmentTicketInfoBinding bind(@NonNull View view) {
        int i = R.id.navigation;
        Navigation navigation = (Navigation) ViewBindings.findChildViewById(view, i);
        if (navigation != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                // The root is cast to LinearLayout; a root of any other type throws
                // ClassCastException here.
                return new TicketsFragmentTicketInfoBinding((LinearLayout) view, navigation, recyclerView);
            }
        }
        // i holds the ID of the first lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
