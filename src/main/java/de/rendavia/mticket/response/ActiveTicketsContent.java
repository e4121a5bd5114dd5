/*
 * Adapter showing one row per provider's active tickets. Holders get the time controller and
 * fragment host when they are created, and get the image loader and navigator again on every bind.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.ActiveTickets;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Adapter for the active tickets of one provider in the bookings list. Rows are matched by
 * provider id, so the provider's entry stays in the same row when its tickets change.
 */
public final class ActiveTicketsContent extends ItemDiffAdapter<ActiveTickets, ActiveTicketBookingViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final CompositeNavigator navigator;
    private final BookingTimeController timeController;
    private final TicketNavigationHost ticketsFragmentFactory;

    public ActiveTicketsContent(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator, BookingTimeController timeController, TicketNavigationHost ticketsFragmentFactory) {
        super(ActiveTickets.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(timeController, "timeController");
        Intrinsics.checkNotNullParameter(ticketsFragmentFactory, "ticketsFragmentFactory");
        // The wildcard bounds let callers pass a function taking wider types; this cast only
        // narrows the stored type, and erased generics make no runtime check.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.navigator = navigator;
        this.timeController = timeController;
        this.ticketsFragmentFactory = ticketsFragmentFactory;
    }

    @Override
    public boolean isSameItem(ActiveTickets oldItem, ActiveTickets newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only the provider id is compared; changed tickets of the same provider keep their row
        // and are bound again.
        return Intrinsics.areEqual(oldItem.getProviderId(), newItem.getProviderId());
    }

    @Override
    public void bindItem(ActiveTicketBookingViewHolder holder, ActiveTickets item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The image loader and navigator are handed over on each bind rather than kept by the
        // holder.
        holder.bind(item, this.loadImage, this.navigator);
    }

    @Override
    public ActiveTicketBookingViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder keeps the shared time controller and fragment host from creation on.
        return new ActiveTicketBookingViewHolder(parent, this.timeController, this.ticketsFragmentFactory);
    }
}
