/*
 * Represents terms in one of two nested forms: a list of provider terms or a single terms URL.
 * Each form holds its value in a final field set at construction.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderTerms;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TermsState {

    public static final class ProviderTermsList extends TermsState {
        private final List<ProviderTerms> providerTerms;

        public ProviderTermsList(List<ProviderTerms> providerTerms) {
            super(null);
            Intrinsics.f(providerTerms, "providerTerms");
            this.providerTerms = providerTerms;
        }

        public final List<ProviderTerms> getProviderTerms() {
            return this.providerTerms;
        }
    }

    public static final class TermsUrl extends TermsState {
        private final String url;

        public TermsUrl(String url) {
            super(null);
            Intrinsics.f(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * Private constructor; the nested subclasses reach it through the marker constructor below.
     */
    private TermsState() {
    }

    /**
     * Synthetic constructor that the nested subclasses call with null; it only delegates to the
     * private constructor.
     */
    public /* synthetic */ TermsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
