/*
 * Builds and submits the rows of a terms list through two delegates: heading rows and term-group
 * rows. updateTerms always puts one heading first, then one row per term group and then one row
 * per standalone term. It adds a provider-terms row at the end when asked and when one can be
 * built. Each row gets small action objects that route taps, link taps and span URL lookups back
 * to the callbacks given to the constructor. Those callbacks live in fields that every row of
 * every update shares.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Term;
import com.vallato.core.model.TermGroup;
import com.vallato.core.model.TextUrlSpan;
import com.vallato.terms.group.TermsGroupStatus;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class TermsListController extends DelegateAdapter {
    private final Context context;
    /**
     * Maps a span's URL to the URL that group rows and standalone-term rows link to.
     */
    private final Function1<String, String> termsDeepLinkUrl;
    /**
     * A fixed URL that the provider row returns for every span, whatever URL the span itself
     * holds.
     */
    private final String providerTermsDeepLinkUrl;
    private final Function1<Term, Unit> onClick;
    private final Function1<TermGroupWithState, Unit> onGroupClick;
    private final Function2<String, String, Unit> onLinkClick;

    private final Function1<TermsGroupStatus, Unit> onProviderTermsClick;
    private final Function0<Unit> onProviderTermsLinkClick;

    public TermsListController(Context context,
                               Function1<? super String, String> termsDeepLinkUrl,
                               String providerTermsDeepLinkUrl,
                               Function1<? super Term, Unit> onClick,
                               Function1<? super TermGroupWithState, Unit> onGroupClick,
                               Function2<? super String, ? super String, Unit> onLinkClick,
                               Function1<? super TermsGroupStatus, Unit> onProviderTermsClick,
                               Function0<Unit> onProviderTermsLinkClick)
    {
        // Registers the two row types this controller submits: TermGroupAdapter.Item rows and
        // HeadingDelegate.HeadingItem rows.
        super(new TermGroupAdapter(), new HeadingDelegate());

        Intrinsics.f(context, "context");
        Intrinsics.f(termsDeepLinkUrl, "termsDeepLinkUrl");
        Intrinsics.f(providerTermsDeepLinkUrl, "providerTermsDeepLinkUrl");
        Intrinsics.f(onClick, "onClick");
        Intrinsics.f(onGroupClick, "onGroupClick");
        Intrinsics.f(onLinkClick, "onLinkClick");
        Intrinsics.f(onProviderTermsClick, "onProviderTermsClick");
        Intrinsics.f(onProviderTermsLinkClick, "onProviderTermsLinkClick");

        this.context = context;
        // The casts drop the wildcard types so the fields can be invoked directly with String,
        // Term and the other argument types.
        this.termsDeepLinkUrl = (Function1<String, String>) termsDeepLinkUrl;
        this.providerTermsDeepLinkUrl = providerTermsDeepLinkUrl;
        this.onClick = (Function1<Term, Unit>) onClick;
        this.onGroupClick = (Function1<TermGroupWithState, Unit>) onGroupClick;
        this.onLinkClick = (Function2<String, String, Unit>) onLinkClick;
        this.onProviderTermsClick = (Function1<TermsGroupStatus, Unit>) onProviderTermsClick;
        this.onProviderTermsLinkClick = onProviderTermsLinkClick;
    }

    public final void updateTerms(List<TermGroupWithState> groups,
                                  List<Term> standaloneTerms,
                                  boolean showProviderTerms,
                                  TermsGroupStatus providerTermsAccepted)
    {
        Intrinsics.f(groups, "groups");
        Intrinsics.f(standaloneTerms, "standaloneTerms");
        Intrinsics.f(providerTermsAccepted, "providerTermsAccepted");

        // The list is assembled as a sequence and copied to a list only at submission. The order
        // is heading, groups, standalone terms, then the provider row.
        Sequence termHeadingSequence = SequencesKt.emptySequence();
        String legalTermsHeading = context.getString(com.vallato.terms.R.string.LEGAL_TERMS_OF_SERVICE);
        Intrinsics.e(legalTermsHeading, "context.getString(R.string.LEGAL_TERMS_OF_SERVICE)");
        // The heading is added even when both input lists are empty, so the list never has fewer
        // than one row.
        termHeadingSequence = SequencesKt.plus(termHeadingSequence, new HeadingDelegate.HeadingItem(legalTermsHeading, 0, false, null, null, null, null, false, 254, null));

        ArrayList arrayList = new ArrayList(CollectionsKt.t(groups, 10));
        for (TermGroupWithState termGroupEntry : groups) {
            TermGroup element = termGroupEntry.getTermGroup();
            TermsGroupStatus status = termGroupEntry.getAcceptedState();
            // Each group row gets its own click action bound to its entry, so a tap reports that
            // whole TermGroupWithState. The link and span actions behave the same for every group.
            arrayList.add(new TermGroupAdapter.Item(element, status, new GroupClickAction(termGroupEntry), new GroupLinkAction(), new GroupSpanAction()));
        }
        Sequence mergeWithTermGroups = SequencesKt.plus(termHeadingSequence, (Iterable) arrayList);

        ArrayList arrayList2 = new ArrayList(CollectionsKt.t(standaloneTerms, 10));
        for (Term term : standaloneTerms) {
            // Wraps a lone term as a group so the same row type can show it.
            TermGroup termGroup = TermGroupsKt.toTermGroup(term);
            // A standalone term only has a boolean, so its row can only be Accepted or Declined.
            TermsGroupStatus status2 = term.getAccepted() ? TermsGroupStatus.Accepted : TermsGroupStatus.Declined;
            arrayList2.add(new TermGroupAdapter.Item(termGroup, status2, new TermClickAction(term), new TermLinkAction(), new TermSpanAction()));
        }
        Sequence mergeWithStandaloneTerms = SequencesKt.plus(mergeWithTermGroups, (Iterable) arrayList2);

        // These provider actions are declared inside the method because the click action must
        // capture this call's providerTermsAccepted.
        final class ProviderClickAction extends Lambda implements Function0 {
            ProviderClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }
            public final void invokeAction() {
                // Reports the status that was passed to the updateTerms call that built this row.
                TermsListController.this.onProviderTermsClick.invoke(providerTermsAccepted);
            }
        }
        final class ProviderLinkAction extends Lambda implements Function2 {
            ProviderLinkAction() {
                super(2);
            }

            /**
             * Both link arguments are ignored, so any link in the provider row fires the same
             * no-argument callback.
             */
            public final void invokeLink(String termKey, String url) {
                Intrinsics.f(termKey, "$noName_0");
                Intrinsics.f(url, "$noName_1");
                TermsListController.this.onProviderTermsLinkClick.invoke();
            }

            @Override
            public Object invoke(Object p0, Object p1) {
                invokeLink((String) p0, (String) p1);
                return Unit.INSTANCE;
            }
        }
        final class ProviderSpanAction extends Lambda<String> implements Function1<TextUrlSpan, String> {
            ProviderSpanAction() {
                super(1);
            }

            @Override
            public final String invoke(TextUrlSpan span) {
                Intrinsics.f(span, "it");

                // Every span in the provider row resolves to the fixed provider URL, and the
                // span's own URL is not consulted.
                return TermsListController.this.providerTermsDeepLinkUrl;
            }
        }

        TermGroup providerTermsGroup = TermGroupsKt.createAllMspGroup(context, providerTermsDeepLinkUrl);
        // createAllMspGroup may return null, and then no provider row object is built at all.
        TermGroupAdapter.Item providerTermGroup = providerTermsGroup == null ? null : new TermGroupAdapter.Item(providerTermsGroup, providerTermsAccepted, new ProviderClickAction(), new ProviderLinkAction(), new ProviderSpanAction());
        // appendIf receives the flag and the possibly null provider row. The sequence is then
        // copied into a list before submitItems gets it.
        submitItems(SequencesKt.toList(SequenceUtils.appendIf(mergeWithStandaloneTerms, showProviderTerms, providerTermGroup)));
    }

    /**
     * Holds the entry it was made for, so each group row's tap reports its own group to
     * onGroupClick.
     */
    final class GroupClickAction extends Lambda implements Function0 {
        private final TermGroupWithState entry;

        GroupClickAction(TermGroupWithState entry) {
            super(0);
            this.entry = entry;
        }

        /**
         * Function0's invoke has to return an object, so Unit.INSTANCE is returned after the
         * callback has run.
         */
        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
        public final void invokeAction() {
            TermsListController.this.onGroupClick.invoke(entry);
        }
    }

    /**
     * Forwards the term key and URL of a tapped link in a group row unchanged to onLinkClick.
     */
    final class GroupLinkAction extends Lambda implements Function2 {
        GroupLinkAction() {
            super(2);
        }

        public final void invokeLink(String termKey, String url) {
            Intrinsics.f(termKey, "termKey");
            Intrinsics.f(url, "url");
            TermsListController.this.onLinkClick.invoke(termKey, url);
        }

        @Override
        public Object invoke(Object p0, Object p1) {
            invokeLink((String) p0, (String) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Rewrites each span's URL through termsDeepLinkUrl; TermSpanAction does exactly the same for
     * standalone rows.
     */
    final class GroupSpanAction extends Lambda<String> implements Function1<TextUrlSpan, String> {
        GroupSpanAction() {
            super(1);
        }

        @Override
        public final String invoke(TextUrlSpan textUrlSpan) {
            Intrinsics.f(textUrlSpan, "span");

            String url = TermsListController.this.termsDeepLinkUrl.invoke(textUrlSpan.getUrl());
            return url;
        }
    }

    /**
     * Bound to one standalone term, so that row's tap passes that Term to onClick.
     */
    final class TermClickAction extends Lambda implements Function0 {
        private final Term term;

        TermClickAction(Term term) {
            super(0);
            this.term = term;
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }
        public final void invokeAction() {
            TermsListController.this.onClick.invoke(term);
        }
    }

    /**
     * Forwards exactly as GroupLinkAction does, so group rows and standalone rows share the single
     * onLinkClick callback.
     */
    final class TermLinkAction extends Lambda implements Function2 {
        TermLinkAction() {
            super(2);
        }

        public final void invokeLink(String termKey, String url) {
            Intrinsics.f(termKey, "termKey");
            Intrinsics.f(url, "url");

            TermsListController.this.onLinkClick.invoke(termKey, url);
        }

        @Override
        public Object invoke(Object p0, Object p1) {
            invokeLink((String) p0, (String) p1);
            return Unit.INSTANCE;
        }
    }

    final class TermSpanAction extends Lambda<String> implements Function1<TextUrlSpan, String> {
        TermSpanAction() {
            super(1);
        }

        @Override
        public final String invoke(TextUrlSpan textUrlSpan) {
            Intrinsics.f(textUrlSpan, "span");

            String url = TermsListController.this.termsDeepLinkUrl.invoke(textUrlSpan.getUrl());
            return url;
        }
    }
}
