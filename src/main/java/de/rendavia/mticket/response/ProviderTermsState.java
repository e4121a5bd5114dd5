/*
 * Models the outcomes of loading terms as a closed set of five variants. These are an error
 * status, a provider list, plain terms, terms together with providers, and a URL. Each variant
 * checks that its payload is not null at construction and keeps it by reference. Callers branch on
 * the concrete subclass to pick a display.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderTerms;
import com.vallato.core.model.Term;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProviderTermsState {

    public static final class ErrorState extends ProviderTermsState {

        private final Status error;

        public ErrorState(Status error) {
            // Passing null picks the marker overload, which delegates to the private constructor.
            super(null);
            Intrinsics.f(error, "error");
            this.error = error;
        }

        public final Status getError() {
            return this.error;
        }
    }

    public static final class ProviderTermsList extends ProviderTermsState {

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

    public static final class TermsOnly extends ProviderTermsState {

        private final List<Term> terms;

        public TermsOnly(List<Term> terms) {
            super(null);
            Intrinsics.f(terms, "terms");
            this.terms = terms;
        }

        public final List<Term> getTerms() {
            return this.terms;
        }
    }

    public static final class TermsWithProviders extends ProviderTermsState {

        private final List<ProviderTerms> providerTerms;

        private final List<Term> terms;

        /**
         * Both lists must be non-null.
         */
        public TermsWithProviders(List<Term> terms, List<ProviderTerms> providerTerms) {
            super(null);
            Intrinsics.f(terms, "terms");
            Intrinsics.f(providerTerms, "providerTerms");
            this.terms = terms;
            this.providerTerms = providerTerms;
        }

        public final List<ProviderTerms> getProviderTerms() {
            return this.providerTerms;
        }

        public final List<Term> getTerms() {
            return this.terms;
        }
    }

    public static final class UrlTerms extends ProviderTermsState {

        private final String url;

        public UrlTerms(String url) {
            super(null);
            // The check rejects null but still accepts an empty string.
            Intrinsics.f(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    /**
     * Because the constructor is private, new variants are declared inside this class.
     */
    private ProviderTermsState() {
    }

    public ProviderTermsState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
