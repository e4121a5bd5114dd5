/*
 * View binding for a ticket list screen whose root is a SwipeRefreshLayout holding an empty-state
 * block and a RecyclerView. bind looks up each required child by id and builds the binding only if
 * all of them are found. The root view itself also serves as the swipeRefreshLayout field.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.molecule.EmptyState;

public final class TicketsFragmentTicketListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final EmptyState emptyState;

    @NonNull
    public final LinearLayout emptyStateContainer;

    @NonNull
    public final TextView emptyStateHelp;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView ticketList;

    private TicketsFragmentTicketListBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyState emptyState,
            @NonNull LinearLayout emptyStateContainer,
            @NonNull TextView emptyStateHelp,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView ticketList
    ) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateHelp = emptyStateHelp;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.ticketList = ticketList;
    }

    @NonNull
    public static TicketsFragmentTicketListBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so a failed lookup leaves id pointing at the
        // missing view for the exception message.
        int id = R.id.empty_state;
        EmptyState emptyState = ViewBindings.findChildViewById(view, id);
        if (emptyState != null) {
            id = R.id.empty_state_container;
            LinearLayout emptyStateContainer = ViewBindings.findChildViewById(view, id);
            if (emptyStateContainer != null) {
                id = R.id.empty_state_help;
                TextView emptyStateHelp = ViewBindings.findChildViewById(view, id);
                if (emptyStateHelp != null) {
                    // The root is cast rather than looked up, so bind throws ClassCastException
                    // unless the view itself is a SwipeRefreshLayout.
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                    id = R.id.ticket_list;
                    RecyclerView ticketList = ViewBindings.findChildViewById(view, id);
                    if (ticketList != null) {
                        return new TicketsFragmentTicketListBinding(
                                (SwipeRefreshLayout) view, emptyState, emptyStateContainer, emptyStateHelp,
                                swipeRefreshLayout, ticketList
                        );
                    }
                }
            }
        }
        // Reached when any required child is missing; for example, a layout without ticket_list
        // fails with the resource name of R.id.ticket_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // The same object as swipeRefreshLayout.
        return this.rootView;
    }

}
