/*
 * Handles deep links that resolve to a ride-hailing booking. It parses the intent using the app
 * info, records an analytics event and opens the booking screen through the composite navigator.
 * handle returns true once the link is of this kind and false for any other intent.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.ridehailing.booking.RideHailingBookingFragment;

public final class RideHailingDeepLinkHandler implements RouterNavigator {
    private final AppInfo appInfo;

    private final CompositeNavigator navigator;

    public RideHailingDeepLinkHandler(CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.f(navigator, "navigator");
        Intrinsics.f(appInfo, "appInfo");
        this.navigator = navigator;
        this.appInfo = appInfo;
    }

    @Override
    public boolean handle(Intent intent) {
        Intrinsics.f(intent, "intent");
        DeepLinkUri fromIntent = DeepLinkParser.fromIntent(intent, this.appInfo);
        // An intent that does not parse gives null here, which fails the type check below, so
        // handle returns false.
        ConstructorGuard resolve = fromIntent == null ? null : DeepLinkParser.resolve(fromIntent);
        if (resolve instanceof RideHailingBookingDeepLink) {
            // The event is tracked for every matching link, including links that end up opening no
            // new screen.
            Analytics.INSTANCE.track(AnalyticsEventFactory.deepLinkOpened(AnalyticsEventFactory.INSTANCE, DeepLinkParser.stripScheme(fromIntent), null, null, 6, null));
            RideHailingBooking booking = ((RideHailingBookingDeepLink) resolve).getBooking();
            ScreenHost currentEntry = this.navigator.getNavigator();
            Fragment fragment = currentEntry == null ? null : currentEntry.getFragment();
            // Only a current fragment of type BookingIdHolder counts; any other screen, or none,
            // contributes a null id to the comparison.
            BookingIdHolder bookingScreen = fragment instanceof BookingIdHolder ? (BookingIdHolder) fragment : null;
            // opens the booking screen unless it already shows this booking
            if (!Intrinsics.b(bookingScreen == null ? null : bookingScreen.getBookingId(), booking.getId())) {
                HeadlessNavigator.Default.navigate(this.navigator, RideHailingBookingFragment.Factory.newInstance(booking), null, 2, null).command().execute();
            }
            return true;
        }
        return false;
    }
}
