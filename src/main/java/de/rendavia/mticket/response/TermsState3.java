/*
 * Closed set of states for a terms flow. The private constructor limits subclasses to the nested
 * classes. Each data state carries one thing: a term, a group, a URL, a timestamp, provider terms,
 * or a save result together with the terms saved. Accepted, declined and dismissed carry no data
 * and exist as single shared instances, so they can be compared by identity.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.EmptySuccessResponse;
import com.vallato.core.model.ProviderTerms;
import com.vallato.core.model.Term;
import com.vallato.core.model.TermGroup;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

abstract public class TermsState3 {
    private TermsState3() {}

    /**
     * Every reference-typed field in these states is checked non-null in its constructor.
     */
    static final public class TermState extends TermsState3 {
        private final Term term;

        public TermState(Term term) {
            Intrinsics.checkNotNullParameter(term, "term");
            this.term = term;
        }

        public final Term getTerm() {
            return this.term;
        }
    }

    static final public class TermGroupState extends TermsState3 {
        private final TermGroup group;

        public TermGroupState(TermGroup group) {
            Intrinsics.checkNotNullParameter(group, "group");
            this.group = group;
        }
        public final TermGroup getGroup() {
            return this.group;
        }
    }

    static final public class UrlState extends TermsState3 {

        private final String url;

        public UrlState(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    static final public class TimestampState extends TermsState3 {
        private final long timestamp;

        public TimestampState(long timestamp) {
            this.timestamp = timestamp;
        }

        // bit 0 of the mask: use the current time instead of the given timestamp
        public TimestampState(long l, int n, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, the no-argument constructor passes 0L with mask 1, so 0L is discarded
            // and the current time is stored; a mask of 0 keeps l.
            this((n & 1) != 0 ? System.currentTimeMillis() : l);
        }

        public TimestampState() {
            this(0L, 1, null);
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    static final public class ProviderTermsState extends TermsState3 {
        private final List<ProviderTerms> providerTerms;

        public ProviderTermsState(List<ProviderTerms> providerTerms) {
            Intrinsics.checkNotNullParameter(providerTerms, "providerTerms");
            this.providerTerms = providerTerms;
        }

        public final List<ProviderTerms> getProviderTerms() {
            return this.providerTerms;
        }
    }
    static final public class AcceptedState extends TermsState3 {
        /**
         * Singleton; the private constructor allows no other instance.
         */
        public static final AcceptedState INSTANCE = new AcceptedState();
        private AcceptedState() {
        }
    }

    static final public class SaveTermsState extends TermsState3 {
        private final List<Term> savedTerms;
        /**
         * Pairs the outcome of saving with the terms being saved, so a consumer can tell which
         * terms a success or failure refers to.
         */
        private final Result<EmptySuccessResponse> result;

        public SaveTermsState(List<Term> savedTerms, Result<EmptySuccessResponse> result) {
            Intrinsics.checkNotNullParameter(savedTerms, "savedTerms");
            Intrinsics.checkNotNullParameter(result, "result");
            this.savedTerms = savedTerms;
            this.result = result;
        }

        public final Result<EmptySuccessResponse> getResult() {
            return this.result;
        }

        public final List<Term> getSavedTerms() {
            return this.savedTerms;
        }
    }

    static final public class DeclinedState extends TermsState3 {
        /**
         * Singleton, like AcceptedState.
         */
        public static final DeclinedState INSTANCE = new DeclinedState();

        private DeclinedState() {
        }
    }

    static final public class DismissedState extends TermsState3 {
        /**
         * Singleton, like AcceptedState.
         */
        public static final DismissedState INSTANCE = new DismissedState();
        private DismissedState() {
        }
    }

    /**
     * Ignores its marker and delegates to the private constructor; it can only be called by code
     * that can pass a DefaultConstructorMarker.
     */
    public TermsState3(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
