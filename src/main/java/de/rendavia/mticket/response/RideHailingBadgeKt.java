/*
 * Provides helpers for ride-hailing UI, where each public method forwards to a private one. The
 * private methods add a medium badge to a view group, format a minute count into a localised
 * string, or pull a provider name out of an option that is an offer.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.RideHailingBookingOffer;
import com.vallato.core.util.RoundingDirection;
import com.vallato.ridehailing.R;
import com.vallato.ridehailing.options.RideHailingOption;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeSize;
import com.vallato.ui.atom.BadgeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RideHailingBadgeKt {
    public static final void addBadge(ViewGroup viewGroup, BadgeViewModel badgeViewModel, Function3 composableFunction3) {
        addBadgeView(viewGroup, badgeViewModel, composableFunction3);
    }

    public static final String formatMinutes(Context context, int i) {
        return formatMinutesText(context, i);
    }

    public static final String formatOffer(RideHailingOption rideHailingOption) {
        return formatOfferLabel(rideHailingOption);
    }

    private static final void addBadgeView(ViewGroup viewGroup, BadgeViewModel badgeViewModel, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        Context context = viewGroup.getContext();
        // The badge takes the parent view's context, with no attribute set and style 0, and is
        // appended after the group's existing children.
        Badge badge = new Badge(context, null, 0, BadgeSize.MEDIUM);
        badge.bind(badgeViewModel, composableFunction3);
        viewGroup.addView(badge);
    }

    private static final String formatMinutesText(Context context, int i) {
        // CEIL rounding means any partial minute counts as a whole one before the number is put
        // into the MINUTES_FORMAT string.
        return context.getString(R.string.MINUTES_FORMAT, String.valueOf(TimeConverter.instance.toMinutes(i, RoundingDirection.CEIL)));
    }

    private static final String formatOfferLabel(RideHailingOption rideHailingOption) {
        RideHailingOption.Offer offer;
        // This returns null for options that are not offers, for offers with no booking offer, and
        // when the resolver finds no provider name.
        if (rideHailingOption instanceof RideHailingOption.Offer) {
            offer = (RideHailingOption.Offer) rideHailingOption;
        } else {
            offer = null;
        }
        if (offer == null) {
            return null;
        }
        RideHailingBookingOffer offer2 = offer.getOffer();
        String providerName = offer2 == null ? null : ProviderResolver.resolve(offer2);
        if (providerName == null) {
            return null;
        }
        return providerName;
    }
}
