package de.rendavia.mticket.response;

import com.vallato.core.model.DocumentVerificationSupport;

/**
 * Factory that builds a summary screen from the provided navigator and support values.
 */
public final class DocumentVerificationFactory implements TrackableResult<RequirementSummaryScreen> {
    private final Provider3<CompositeNavigator> navigatorProvider;
    private final Provider3<DocumentVerificationSupport> documentVerificationSupportProvider;

    public DocumentVerificationFactory(Provider3<CompositeNavigator> navigatorProvider, Provider3<DocumentVerificationSupport> documentVerificationSupportProvider) {
        this.navigatorProvider = navigatorProvider;
        this.documentVerificationSupportProvider = documentVerificationSupportProvider;
    }

    public static DocumentVerificationFactory create(Provider3<CompositeNavigator> navigatorProvider, Provider3<DocumentVerificationSupport> documentVerificationSupportProvider) {
        return new DocumentVerificationFactory(navigatorProvider, documentVerificationSupportProvider);
    }

    public static RequirementSummaryScreen newInstance(CompositeNavigator navigator, DocumentVerificationSupport documentVerificationSupport) {
        return new RequirementSummaryScreen(navigator, documentVerificationSupport);
    }

    @Override
    public RequirementSummaryScreen get() {
        return newInstance(this.navigatorProvider.get(), this.documentVerificationSupportProvider.get());
    }
}
