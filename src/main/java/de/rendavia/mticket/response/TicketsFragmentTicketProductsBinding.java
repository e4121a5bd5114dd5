/*
 * Wraps the products layout, whose root must be a FrameLayout, and exposes its recycler view.
 * inflate builds the view tree and hands the root to bind, which looks the list up by id. If the
 * list is missing, bind fails with the full resource name of that id.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.tickets.R;

/**
 * View binding for the ticket products layout, whose root is a FrameLayout around the list.
 */
public final class TicketsFragmentTicketProductsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private TicketsFragmentTicketProductsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketsFragmentTicketProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters and the view is added by hand below;
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.tickets_fragment_ticket_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the freshly inflated root, so a layout lacking the list fails here
        // rather than later.
        return bind(root);
    }

    @NonNull
    public static TicketsFragmentTicketProductsBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // A missing list throws a NullPointerException naming the full resource name of
        // recycler_view.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new TicketsFragmentTicketProductsBinding((FrameLayout) rootView, recyclerView);
    }
}
