/*
 * Renders a ride-hailing booking as a list cell and opens its detail screen on tap. bind colors
 * the cell, writes the booking's status footer into the body text, builds a badge from the
 * provider's icon and colors, and installs a click listener. The click handler first records an
 * analytics event for the booking and then navigates to a RideHailingBookingFragment created for
 * it.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.ridehailing.R;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RideHailingBookingViewHolder extends BookingViewHolder<RideHailingBooking> {

    public RideHailingBookingViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * Static and given everything through its arguments, so the listener created in bind captures
     * the booking and navigator of that bind rather than reading fields of the holder.
     */
    private static void onBookingClicked(RideHailingBooking booking, CompositeNavigator navigator,
                                         View view) {
        Intrinsics.f(booking, "$booking");
        Intrinsics.f(navigator, "$navigator");

        // Tracking comes before navigation, so the event has already been sent if building or
        // executing the navigation throws.
        Analytics.INSTANCE.track(
                AnalyticsEventFactory.rideHailingBookingClicked(AnalyticsEventFactory.INSTANCE,
                        booking.getProvider().getId(),
                        booking.getId(), booking.getProductDisplayName(),
                        null, 8, null));

        RideHailingBookingFragment fragment =
                RideHailingBookingFragment.Factory.newInstance(booking);
        HeadlessNavigator.Default.navigateTo(navigator, fragment, null, 2, null).build().execute();
    }

    @Override
    public void bind(CellLayoutV2 cellLayout, TextView body, Badge badge, RideHailingBooking booking,
                      Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
                      CompositeNavigator navigator, IconV2 chevron) {
        Intrinsics.f(cellLayout, "cellLayout");
        Intrinsics.f(body, "body");
        Intrinsics.f(badge, "badge");
        Intrinsics.f(booking, "booking");
        Intrinsics.f(loadImage, "loadImage");
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(chevron, "chevron");

        Context context = this.itemView.getContext();
        Intrinsics.e(context, "itemView.context");
        cellLayout.setColor(ContextUtilsKt.getColor(context, R.color.primary2));
        Context context1 = this.itemView.getContext();
        Intrinsics.e(context1, "itemView.context");
        body.setText(RideHailingBookingKt.getStatusFooter(booking, context1));

        // A provider without an icon yields a null image name, so the badge is bound without an
        // image; otherwise the large size variant is requested.
        String imName = booking.getProvider().getIcon() == null ? null : ImageNameFactory.imageUrl(booking.getProvider().getIcon(),
                ImageNameFactory.ImageSize.L);
        int backgroundColor = ColorUtils2.parseColor(booking.getProvider().getColor(), 0, 1, null);
        int iconColor = ColorUtils2.parseColor(booking.getProvider().getAccentColor(), 0, 1, null);
        BadgeViewModel badgeViewModel =
                new BadgeViewModel(backgroundColor, "", null, imName, null, null, null, null, false, 0,
                        false, iconColor, false, 0, 14324, null);
        badge.bind(badgeViewModel, loadImage);
        // Set on each bind, replacing the listener of whatever booking this recycled cell showed
        // before.
        this.itemView.setOnClickListener(view -> onBookingClicked(booking, navigator, view));
    }
}
