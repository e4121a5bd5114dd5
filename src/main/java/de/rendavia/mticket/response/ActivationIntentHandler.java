/*
 * Handles intents that resolve to one of two activation deep links. It parses the intent against
 * the app info, resolves the parsed link, and tracks a screen view named by the link without its
 * scheme. It then routes to the matching activation fragment, which slides in from the bottom. It
 * returns true only when one of the two link types matched and false for everything else.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.AppInfo;
import com.vallato.home.activation.ActivationFragment;
import com.vallato.home.history.activation.HistoryActivationFragment;

@StabilityInferred(parameters = 0)
public final class ActivationIntentHandler implements DeepLinkHandler2 {
    private final AppInfo appInfo;

    private final CompositeNavigator navigator;

    public ActivationIntentHandler(CompositeNavigator compositeNavigator, AppInfo appInfo) {
        Intrinsics.checkParameter(compositeNavigator, "navigator");
        Intrinsics.checkParameter(appInfo, "appInfo");
        this.navigator = compositeNavigator;
        this.appInfo = appInfo;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkParameter(intent, "intent");
        DeepLinkUri fromIntent = DeepLinkParser.fromIntent(intent, this.appInfo);
        // A failed parse skips resolving, leaving null, which matches neither instanceof check and
        // ends in the false branch.
        ConstructorGuard resolve = fromIntent == null ? null : DeepLinkParser.resolve(fromIntent);
        if (resolve instanceof AccountActivationDeepLink) {
            Analytics.INSTANCE.track(AnalyticsEventFactory.trackScreenV7Default$default(AnalyticsEventFactory.INSTANCE, DeepLinkParser.stripScheme(fromIntent), null, null, 6, null));
            // The activation fragment is created with null arguments and false, routed through the
            // shared navigator, built, and then wrapped with a slide-in-from-bottom animation
            // before it runs.
            Action3 screen = NavigationAnimationsKt.slideInFromBottom(FragmentRouting.Default.route$default(this.navigator, ActivationFragment.Companion.newInstance(null, null, null, false), null, 2, null).build());
            // The current entry may be null when nothing is shown yet, and in that case the screen
            // is pushed normally.
            ScreenHost currentEntry = this.navigator.getNavigator();
            // an activation screen already on top is replaced instead of stacked
            if ((currentEntry != null ? currentEntry.getFragment() : null) instanceof ActivationFragment) {
                screen.replaceCurrent();
            }
            // execute runs after the optional replaceCurrent so that the replace choice applies to
            // this navigation.
            screen.execute();
        } else if (resolve instanceof HistoryActivationDeepLink) {
            Analytics.INSTANCE.track(AnalyticsEventFactory.trackScreenV7Default$default(AnalyticsEventFactory.INSTANCE, DeepLinkParser.stripScheme(fromIntent), null, null, 6, null));
            Action3 screen2 = NavigationAnimationsKt.slideInFromBottom(FragmentRouting.Default.route$default(this.navigator, new HistoryActivationFragment(), null, 2, null).build());
            ScreenHost currentEntry2 = this.navigator.getNavigator();
            // An existing history activation screen on top is replaced in the same way, so
            // repeated links do not stack copies.
            if ((currentEntry2 != null ? currentEntry2.getFragment() : null) instanceof HistoryActivationFragment) {
                screen2.replaceCurrent();
            }
            screen2.execute();
        } else {
            return false;
        }
        return true;
    }
}
