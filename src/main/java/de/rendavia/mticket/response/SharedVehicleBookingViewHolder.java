/*
 * Shows a shared-vehicle booking in a booking list cell. bind fills the cell colour, the body
 * text, the chevron description and a provider badge from the booking. It then installs a click
 * listener. On click, navigateToBooking records an analytics event and opens the booking detail
 * screen sliding in from the bottom.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;
import com.vallato.ondemand.sharing.R;
import com.vallato.ondemand.sharing.booking.SharedVehicleBookingFragment;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SharedVehicleBookingViewHolder extends BookingViewHolder<SharingBooking> {

    public SharedVehicleBookingViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * Receives the cell's parts from the base holder; the image loader is handed on to the badge,
     * which uses it for the provider icon.
     */
    @Override
    public void bind(CellLayoutV2 cellLayout, TextView body, Badge badge, SharingBooking booking, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, CompositeNavigator navigator, IconV2 chevron) {
        Intrinsics.checkParameterNotNull(cellLayout, "cellLayout");
        Intrinsics.checkParameterNotNull(body, "body");
        Intrinsics.checkParameterNotNull(badge, "badge");
        Intrinsics.checkParameterNotNull(booking, "booking");
        Intrinsics.checkParameterNotNull(loadImage, "loadImage");
        Intrinsics.checkParameterNotNull(navigator, "navigator");
        Intrinsics.checkParameterNotNull(chevron, "chevron");
        Context context = itemView.getContext();
        Intrinsics.checkValueNotNull(context, "itemView.context");
        // The cell colour always comes from the primary2 resource, whatever the provider.
        cellLayout.setColor(ContextUtilsKt.getColor(context, R.color.primary2));
        Context context2 = itemView.getContext();
        Intrinsics.checkValueNotNull(context2, "itemView.context");
        SharedVehicle vehicle = booking.getVehicle();
        // The formatter is told whether the vehicle has a station: a missing vehicle, a null ID or
        // a blank ID such as "  " give false, while a value like "S1" gives true.
        String stationId = null;
        if (vehicle != null) {
            stationId = vehicle.getStationId();
        }
        body.setText(SharingBookingFormatter.formatBody(booking, context2, !(stationId == null || StringsKt.isBlank(stationId))));
        // The chevron is announced with the provider's name, since it carries no visible label.
        chevron.setContentDescription(booking.getProvider().getName());
        // The badge icon is a large-size image URL built only when the provider has an icon;
        // otherwise the badge gets no icon.
        String iconName = booking.getProvider().getIcon() == null ? null : ImageNameFactory.imageUrl(booking.getProvider().getIcon(), ImageNameFactory.ImageSize.L);
        int color = ColorUtils2.parseColor(booking.getProvider().getColor(), 0, 1, null);
        String accentColor = booking.getProvider().getAccentColor();
        // The provider colour fills the badge. The accent colour is parsed and passed only when
        // the provider defines one, otherwise null. The badge text is empty.
        badge.bind(new BadgeViewModel(color, "", null, iconName, null, null, null, null, false, 0, false, accentColor == null ? null : Integer.valueOf(ColorUtils2.parseColor(accentColor, 0, 1, null)), false, 0, 14324, null), loadImage);
        // The listener captures this booking and navigator, so rebinding the holder replaces the
        // target.
        itemView.setOnClickListener(view -> navigateToBooking(booking, navigator, view));
    }

    /**
     * Tracks the selection first, then builds the detail fragment for this booking and runs the
     * navigation with a bottom slide-in animation.
     */
    private static final void navigateToBooking(SharingBooking sharingBooking, CompositeNavigator compositeNavigator, View view) {
        Intrinsics.checkParameterNotNull(sharingBooking, "$booking");
        Intrinsics.checkParameterNotNull(compositeNavigator, "$navigator");
        Analytics analytics = Analytics.INSTANCE;
        AnalyticsEventFactory analyticsEventFactory = AnalyticsEventFactory.INSTANCE;
        String id = sharingBooking.getProvider().getId();
        SharedVehicle vehicle = sharingBooking.getVehicle();
        String id2 = vehicle == null ? null : vehicle.getId();
        // The analytics call gets an empty string instead of null for a missing vehicle or vehicle
        // ID, and the same for the vehicle name below.
        if (id2 == null) {
            id2 = "";
        }
        SharedVehicle vehicle2 = sharingBooking.getVehicle();
        String name = vehicle2 == null ? null : vehicle2.getName();
        analytics.track(AnalyticsEventFactory.sharingBookingSelected$default(analyticsEventFactory, id, id2, name != null ? name : "", null, 8, null));
        NavigationAnimationsKt.slideInFromBottom(FragmentRouting.Default.navigate$default(compositeNavigator, SharedVehicleBookingFragment.Companion.newInstance(sharingBooking, null, false), null, 2, null)).execute();
    }
}
