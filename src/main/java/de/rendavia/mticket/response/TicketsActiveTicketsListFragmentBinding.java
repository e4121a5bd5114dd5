/*
 * Binds a layout with a LinearLayout root, a toolbar and a RecyclerView to typed fields. inflate
 * creates the layout and passes its root to bind, which resolves both children by ID and returns
 * the binding only when both are present.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;

/**
 * Binding for the tickets_active_tickets_list_fragment layout: a toolbar over the list of a
 * provider's active tickets.
 */
public final class TicketsActiveTicketsListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only caller and each field holds a child that was actually found.
     */
    private TicketsActiveTicketsListFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketsActiveTicketsListFragmentBinding bind(@NonNull View rootView) {
        // The toolbar is looked up first; if it is absent, id still names it when the exception is
        // thrown, and the list is never searched.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // A root that is not a LinearLayout fails this cast with ClassCastException.
                return new TicketsActiveTicketsListFragmentBinding((LinearLayout) rootView, toolbar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TicketsActiveTicketsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when asked, so parent must be non-null in that
        // case.
        View view = inflater.inflate(R.layout.tickets_active_tickets_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
