/*
 * Inflates the booking cell for the parent and looks up its four views once; the final
 * three-argument bind checks its inputs and hands those cached views, with the booking, image
 * loader and navigator, to the abstract bind that each subclass implements.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.tickets.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row of one booking (active tickets, ride hailing, sharing) in the bookings list: a cell with the
 * provider badge, a body text and a chevron. Each kind of booking fills them in its own bind.
 */
public abstract class BookingViewHolder<M> extends RecyclerView.ViewHolder {
    private final CellLayoutV2 cellLayout;
    private final TextView body;
    private final Badge badge;
    private final IconV2 chevron;

    /**
     * The views are found here once, so binding a recycled row needs no further lookups; the
     * booking_cell layout must contain all four ids.
     */
    public BookingViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.booking_cell, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.cellLayout = itemView.findViewById(R.id.booking_cell);
        this.body = itemView.findViewById(R.id.booking_body);
        this.badge = itemView.findViewById(R.id.booking_badge);
        this.chevron = itemView.findViewById(R.id.booking_chevron);
    }

    /**
     * Subclass hook that fills the cached views for one booking; loadImage takes a string, an
     * integer and the target ImageView.
     */
    public abstract void bind(CellLayoutV2 cellLayout, TextView body, Badge badge, M booking, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator, IconV2 chevron);

    /**
     * Entry point for the adapter; null arguments are rejected before delegating.
     */
    public final void bind(M booking, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        bind(this.cellLayout, this.body, this.badge, booking, loadImage, navigator, this.chevron);
    }
}
