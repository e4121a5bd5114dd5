/*
 * Handles intents that resolve to a trip history link. It pulls a deep link URI from the intent
 * with AppInfo and resolves it. For a HistoryItemLink it asks the router to switch to the account
 * tab, passing an action that pushes a TripHistoryFragment for that item through the navigator.
 * Any other link, or none, returns false.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.core.model.AppInfo;
import com.vallato.history.TripHistoryFragment;
import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TripHistoryIntentHandler implements DeepLinkHandler2 {
    private final AppInfo appInfo;
    private final CompositeNavigator navigator;
    private final ActionRegistry router;

    public TripHistoryIntentHandler(ActionRegistry router, CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.router = router;
        this.navigator = navigator;
        this.appInfo = appInfo;
    }

    public class OpenTripHistoryAction extends Lambda implements Function0 {
        /**
         * Stored as the general type and cast to HistoryItemLink in perform. The cast holds
         * because handleIntent creates this action only after an instanceof check.
         */
        private final ConstructorGuard deepLink;

        public OpenTripHistoryAction(ConstructorGuard deepLink) {
            super(0);
            this.deepLink = deepLink;
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }

        public final void perform() {
            CompositeNavigator compositeNavigator = navigator;
            // Builds the fragment from the link's item value and runs the returned navigation at
            // once.
            FragmentRouting.Default.navigateTo$default(compositeNavigator, TripHistoryFragment.Factory.create(((HistoryItemLink) deepLink).getHistoryItemLink()), null, 2, null).execute();
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        ConstructorGuard deepLink;
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean handled = false;
        DeepLinkUri fromIntent = DeepLinkParser.fromIntent(intent, this.appInfo);
        ConstructorGuard resolve = null;
        // resolve stays null when fromIntent is null or has no URI, so the instanceof check below
        // fails and false is returned.
        if (fromIntent != null) {
            Uri uri = fromIntent.getUri();
            if (uri != null) {
                deepLink = DeepLinkParser.resolve(new DeepLinkUri(uri));
            } else {
                deepLink = resolve;
            }
            resolve = deepLink;
        }
        if (resolve instanceof HistoryItemLink) {
            // The router's return value is ignored, so handled is true for any HistoryItemLink
            // once the call is made.
            this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.ACCOUNT, new OpenTripHistoryAction(resolve)));
            handled = true;
        }
        return handled;
    }
}
