/*
 * Handles intents whose data URI resolves to a set-home or set-work deep link. handleIntent parses
 * the URI with DeepLinkParser. For either link type, it asks the router to switch to the nearby
 * tab with an action that clears the navigator and opens the destination search for that place
 * type. It returns true only in those two cases.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.locationsearch.model.MyPlace;
import com.vallato.locationsearch.rslocationsearch.RsLocationSearchFragment;
import com.vallato.router.NavigationTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceShortcutHandler implements DeepLinkHandler2 {
    private final CompositeNavigator navigator;
    private final ActionRegistry router;

    public PlaceShortcutHandler(ActionRegistry router, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.router = router;
        this.navigator = navigator;
    }

    /**
     * Static accessor that lets the local action class read the private navigator field.
     */
    public static final CompositeNavigator access$getNavigator(PlaceShortcutHandler $this) {
        return $this.navigator;
    }

    // switches to the nearby tab and opens the destination search for the given place
    private final void navigateToPlace(final MyPlace.Type placeType) {
        final class NavigateToPlaceAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                navigate();
                return Unit.INSTANCE;
            }

            public final void navigate() {
                // popAll runs before navigateTo, so the search screen is pushed onto an emptied
                // stack.
                PlaceShortcutHandler.access$getNavigator(PlaceShortcutHandler.this).popAll();
                // The search input is a destination field (Type.TO) with the route search "to"
                // hint, and placeType is passed as the screen's third argument. The transition
                // slides in from the bottom before execute() runs it.
                NavigationAnimationsKt.slideInFromBottom(PlaceShortcutHandler.access$getNavigator(PlaceShortcutHandler.this).navigateTo(
                        RsLocationSearchFragment.Companion.newInstance(null,
                        new LocationSearchInput(LocationSearchInput.Type.TO,
                        com.vallato.locationsearch.R.string.ROUTE_SEARCH_TO_HINT, null, null), placeType),
                        null)).execute();
            }

            NavigateToPlaceAction() {
                super(0);
            }
        }
        // The action is not run here. It is handed to the router inside a TabRequest for the
        // NEARBY tab.
        this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.NEARBY, new NavigateToPlaceAction()));
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri uri = intent.getData();
        // An intent without a data URI skips parsing and ends in false.
        ConstructorGuard appUpdateStateResolve = uri != null ? DeepLinkParser.resolve(new DeepLinkUri(uri)) : null;
        if (appUpdateStateResolve instanceof SetHomeDeepLink) {
            navigateToPlace(MyPlace.Type.HOME);
            return true;
        }
        if (appUpdateStateResolve instanceof SetWorkDeepLink) {
            navigateToPlace(MyPlace.Type.WORK);
            return true;
        }
        return false;
    }
}
