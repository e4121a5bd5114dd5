/*
 * Opens web-based verification. showVerification creates a WebVerificationFragment for the target
 * fragment and the response's base URL. It then routes to that fragment through the composite
 * navigator with a slide-in-from-right animation and executes the navigation immediately.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.core.model.VerificationDocumentType;
import com.vallato.core.model.VerificationResponse;
import com.evvotec.verification.web.WebVerificationFragment;

public final class WebVerificationNavigator implements VerificationNavigator {

    private final CompositeNavigator navigator;

    public WebVerificationNavigator(CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public void showVerification(Fragment target, VerificationResponse response, VerificationDocumentType documentType) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(documentType, "documentType");
        // build() completes the route before the animation is applied, and execute() then performs
        // it.
        NavigationAnimationsKt.slideInFromRight(FragmentRouting.Default.navigateTo(this.navigator, WebVerificationFragment.Factory.newInstance(target, response.getBaseUrl()), (String) null, 2, (Object) null).build()).execute();
    }
}
