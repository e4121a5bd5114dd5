/*
 * Dagger-style provider that builds a RequirementSummaryScreen from a navigator and
 * document-verification support. get() pulls both dependencies from their providers on each call
 * and passes them to newInstance, so every get() creates a new screen. create and newInstance let
 * generated code build either the factory or the screen directly.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.DocumentVerificationSupport;

public final class DocumentVerificationFactory implements TrackableResult<RequirementSummaryScreen> {
    private final Provider<CompositeNavigator> navigatorProvider;
    private final Provider<DocumentVerificationSupport> documentVerificationSupportProvider;

    public DocumentVerificationFactory(Provider<CompositeNavigator> navigatorProvider, Provider<DocumentVerificationSupport> documentVerificationSupportProvider) {
        this.navigatorProvider = navigatorProvider;
        this.documentVerificationSupportProvider = documentVerificationSupportProvider;
    }

    public static DocumentVerificationFactory create(Provider<CompositeNavigator> navigatorProvider, Provider<DocumentVerificationSupport> documentVerificationSupportProvider) {
        return new DocumentVerificationFactory(navigatorProvider, documentVerificationSupportProvider);
    }

    public static RequirementSummaryScreen newInstance(CompositeNavigator navigator, DocumentVerificationSupport documentVerificationSupport) {
        return new RequirementSummaryScreen(navigator, documentVerificationSupport);
    }

    @Override
    public RequirementSummaryScreen get() {
        // Both providers are resolved on each call, so their own scoping decides whether the
        // dependencies are shared.
        return newInstance(this.navigatorProvider.get(), this.documentVerificationSupportProvider.get());
    }
}
