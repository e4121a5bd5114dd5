/*
 * Binds a LinearLayout root to its ticket_list RecyclerView; bind is the only way to create one.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;

public final class TicketListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView ticketList;

    private TicketListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ticketList) {
        this.rootView = rootView;
        this.ticketList = ticketList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketListBinding bind(@NonNull View rootView) {
        int id = R.id.ticket_list;
        RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
        // A missing ticket_list makes bind throw a NullPointerException carrying the ID's resource
        // name instead of returning a binding.
        if (ticketList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
        // here.
        return new TicketListBinding((LinearLayout) rootView, ticketList);
    }
}
