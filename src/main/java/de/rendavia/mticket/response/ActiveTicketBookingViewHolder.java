/*
 * Binds an active-tickets booking into a list row by tinting the body text and chevron, setting
 * the cell background, and filling in the text and a provider badge. When the booking holds
 * exactly one ticket, the row shows that ticket's formatted text and a tap opens it through the
 * navigation host. Otherwise the row shows a ticket count and a tap opens a list screen. Both tap
 * handlers log the same booking-click analytics event before navigating. The time controller
 * supplies the clock used for formatting, and the navigation host both shows single tickets and
 * builds the tickets home screen.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.ActiveTickets;
import com.vallato.core.model.Ticket;
import com.vallato.tickets.R;
import com.vallato.tickets.active.ActiveTicketsListFragment;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

@StabilityInferred(parameters = 0)
public final class ActiveTicketBookingViewHolder extends BookingViewHolder<ActiveTickets> {
    /**
     * Supplies the current time passed to the formatter when a single ticket's text is built.
     */
    private final BookingTimeController timeController;
    /**
     * Used to show a single ticket and, through its defaults, to create the tickets home fragment.
     */
    private final TicketNavigationHost ticketsFragmentFactory;

    public ActiveTicketBookingViewHolder(ViewGroup parent, BookingTimeController timeController, TicketNavigationHost ticketsFragmentFactory) {
        super(parent);
        this.timeController = timeController;
        this.ticketsFragmentFactory = ticketsFragmentFactory;
    }

    private static final void openTicket(ActiveTicketBookingViewHolder this$0, CompositeNavigator navigator, Ticket ticket, View view) {
        Analytics.INSTANCE.track(AnalyticsEventFactory.bookingClickEvent(AnalyticsEventFactory.INSTANCE, null, 1, null));
        this$0.ticketsFragmentFactory.showTicket(navigator, ticket);
    }

    /**
     * A boolean resource picks the destination: when it is true, a list of active tickets for this
     * booking's provider; otherwise, the tickets home screen. Either destination slides in from
     * the bottom.
     */
    private static final void openBookingList(CellLayoutV2 cellLayout, CompositeNavigator navigator, ActiveTickets booking, ActiveTicketBookingViewHolder holder, View view) {
        Analytics.INSTANCE.track(AnalyticsEventFactory.bookingClickEvent(AnalyticsEventFactory.INSTANCE, null, 1, null));
        if (cellLayout.getContext().getResources().getBoolean(R.bool.tickets_show_only_active_tickets_list)) {
            NavigationAnimationsKt.slideInFromBottom(FragmentRouting.Default.navigateTo$default(navigator, ActiveTicketsListFragment.Factory.newInstance(booking.getProvider()), null, 2, null).build()).execute();
        } else {
            NavigationAnimationsKt.slideInFromBottom(FragmentRouting.Default.navigateTo$default(navigator, TicketNavigationHost.TicketNavigationDefaults.createTicketsHomeFragment(holder.ticketsFragmentFactory, null, true, 1, null), null, 2, null).build()).execute();
        }
    }

    @Override
    public void bind(CellLayoutV2 cellLayout, TextView body, Badge badge, final ActiveTickets booking, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator, IconV2 chevron) {
        int color;
        Integer num;
        // One body color tints both the text and the chevron, so the two always match.
        color = ViewExtensionsKt.getColor(cellLayout, R.color.tickets_booking_body_color);
        body.setTextColor(color);
        chevron.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        Context context = this.itemView.getContext();
        cellLayout.setColor(ContextUtilsKt.getColor(context, R.color.tickets_booking_background_color));
        // Any count other than one, including zero, takes the else branch. For example, three
        // tickets fill the placeholder with "3".
        if (booking.getTickets().size() == 1) {
            final Ticket ticket = CollectionsKt.h0(booking.getTickets());
            body.setText(TicketTextFormatter.format(ticket, cellLayout.getContext(), this.timeController.getCurrentTimeMillis()));
            final ActiveTicketBookingViewHolder activeTicketBookingViewHolder = this;
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // booking's ticket or navigator.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActiveTicketBookingViewHolder.openTicket(activeTicketBookingViewHolder, navigator, ticket, view);
                }
            });
        } else {
            body.setText(cellLayout.getContext().getString(R.string.TICKETS_BOOKING_SNACKBAR_PLACEHOLDER, String.valueOf(booking.getTickets().size())));
            final ActiveTicketBookingViewHolder activeTicketBookingViewHolder2 = this;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActiveTicketBookingViewHolder.openBookingList(cellLayout, navigator, booking, activeTicketBookingViewHolder2, view);
                }
            });
        }
        String iconName = ImageNameFactory.imageUrl(booking.getProvider().getIcon(), ImageNameFactory.ImageSize.L);
        // The provider color fills the badge background. The accent color is optional and stays
        // null when the provider has none.
        int providerColor = ColorUtils2.parseColor(booking.getProvider().getColor(), 0, 1, null);
        String accentColor = booking.getProvider().getAccentColor();
        if (accentColor != null) {
            num = Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null));
        } else {
            num = null;
        }
        // The badge gets empty text, the large provider icon URL and the optional accent color,
        // and loadImage is handed to the badge for its image.
        badge.bind(new BadgeViewModel(providerColor, "", null, iconName, null, null, null, null, false, 0, false, num, false, 0, 14324, null), loadImage);
    }
}
