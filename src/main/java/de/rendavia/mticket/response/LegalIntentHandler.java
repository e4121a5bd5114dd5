/*
 * Deep-link handler that opens the legal documents list. handleIntent resolves the intent's data
 * URI through DeepLinkParser. Only for a LegalDeepLink does it ask the router to switch to the
 * account tab and run NavigateToLegalAction, which pushes LegalListFragment with a
 * slide-in-from-bottom animation.
 */
package de.rendavia.mticket.response;

import android.content.Intent;
import android.net.Uri;

import com.vallato.router.NavigationTab;
import com.vallato.terms.legal.LegalListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegalIntentHandler implements DeepLinkHandler2 {
    private final CompositeNavigator navigator;
    private final ActionRegistry router;

    public LegalIntentHandler(CompositeNavigator navigator, ActionRegistry router) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(router, "router");
        this.navigator = navigator;
        this.router = router;
    }

    /**
     * Static accessor that lets the inner action reach the private navigator.
     */
    public static final CompositeNavigator getNavigator(LegalIntentHandler handler) {
        return handler.navigator;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri it = intent.getData();
        // An intent without data yields null here, which fails the instanceof check below, so the
        // handler returns false.
        Object deepLink = it == null ? null : DeepLinkParser.resolve(new DeepLinkUri(it));
        if (!(deepLink instanceof LegalDeepLink)) {
            return false;
        }
        // The navigation is handed to the router inside the tab request rather than run directly,
        // and the router's answer becomes this handler's result.
        return this.router.handleExternalCall(new ExternalCall.TabRequest(NavigationTab.ACCOUNT, new NavigateToLegalAction()));
    }

    final class NavigateToLegalAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            NavigationAnimationsKt.slideInFromBottom(HeadlessNavigator.Default.navigateTo(getNavigator(LegalIntentHandler.this), LegalListFragment.Companion.newInstance(), null, 2, null)).execute();
        }

        NavigateToLegalAction() {
            super(0);
        }
    }
}
