/*
 * Delegate adapter that turns per-provider terms data into a flat list of rows. The list starts
 * with one description header, followed, for each provider, by its term groups and then its
 * standalone terms. Both kinds become TermGroupAdapter.Item rows; a standalone term is converted
 * to a group, and its accepted flag becomes Accepted or Declined. Every row's click, link and
 * deep-link callbacks capture the provider id, so the constructor's callbacks learn which provider
 * a tap belongs to. submitTermGroups hands the finished list to submitItems.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Color;

import com.vallato.core.model.Term;
import com.vallato.core.model.TermGroup;
import com.vallato.core.model.TextUrlSpan;
import com.vallato.terms.group.TermsGroupStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class TermsAdapter extends DelegateAdapter {
    private final Context context;
    /**
     * Maps a URL found in term text to the URL to open. Every row's deep-link callback applies it
     * to a span's URL.
     */
    private final Function1<String, String> termsDeepLinkUrl;
    /**
     * Called with the provider id and the Term when a standalone term row is tapped.
     */
    private final Function2<String, Term, Unit> onClick;
    /**
     * Called with the provider id and the group, together with its state, when a group row is
     * tapped.
     */
    private final Function2<String, TermGroupWithState, Unit> onGroupClick;
    /**
     * Called with the provider id, the term key and the URL when a link inside a row is tapped.
     */
    private final Function3<String, String, String, Unit> onLinkClick;

    public TermsAdapter(Context context, Function1<? super String, String> termsDeepLinkUrl,
                        Function2<? super String, ? super Term, Unit> onClick,
                        Function2<? super String, ? super TermGroupWithState, Unit> onGroupClick,
                        Function3<? super String, ? super String, ? super String, Unit> onLinkClick) {
        // Registers the two row delegates with the base adapter. The parameters are null-checked
        // only after this call.
        super(new TermGroupAdapter(), new PaymentItemAdapter(null, 1, null));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(termsDeepLinkUrl, "termsDeepLinkUrl");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onGroupClick, "onGroupClick");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");

        this.context = context;
        this.termsDeepLinkUrl = (Function1<String, String>) termsDeepLinkUrl;
        this.onClick = (Function2<String, Term, Unit>) onClick;
        this.onGroupClick = (Function2<String, TermGroupWithState, Unit>) onGroupClick;
        this.onLinkClick = (Function3<String, String, String, Unit>) onLinkClick;
    }

    public final void submitTermGroups(List<ProviderTermGroupsAndTerms> providerTermGroupsAndTerms) {
        Intrinsics.checkNotNullParameter(providerTermGroupsAndTerms, "providerTermGroupsAndTerms");
        // The header starts empty and gains exactly one text row, so the submitted list is never
        // empty; with no providers it holds only this description.
        Sequence header = SequencesKt.emptySequence();
        String string = context.getString(com.vallato.terms.R.string.TERMS_MSP_SCREEN_DESCRIPTION);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026S_MSP_SCREEN_DESCRIPTION)");
        header = SequencesKt.plus(header,
                new TextRowItem(string, Integer.valueOf(Color.parseColor("#8A8A8A")), false, null, null,
                        null, 0, false, false, 508, null));


        List termItems = new ArrayList();
        Iterator<ProviderTermGroupsAndTerms> providers = providerTermGroupsAndTerms.iterator();

        while(providers.hasNext()) {
            ProviderTermGroupsAndTerms providerTerms = providers.next();
            // Captured by every callback built for this provider, which is why it is final.
            final String providerKey = providerTerms.getProviderId();
            Iterable termGroups = providerTerms.getGroups();
            Iterable terms = providerTerms.getStandaloneTerms();
            int groupCount = CollectionUtils.collectionSizeOrDefault(termGroups, 10);
            Collection groupItems = new ArrayList(groupCount);
            Iterator groupIterator = termGroups.iterator();

            while(groupIterator.hasNext()) {
                // Each group keeps its own accepted state, taken from its TermGroupWithState
                // wrapper.
                final TermGroupWithState groupStatus = (TermGroupWithState) groupIterator.next();
                TermGroup group = groupStatus.getTermGroup();
                TermsGroupStatus status = groupStatus.getAcceptedState();
                Function0 groupClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Passes the whole wrapper rather than the unwrapped group, so the handler
                        // also sees the accepted state.
                        onGroupClick.invoke(providerKey, groupStatus);
                        return Unit.INSTANCE;
                    }
                };

                Function2 groupLinkClick = new Function2<String, String, Unit>() {
                    @Override
                    public Unit invoke(String termKey, String url) {
                        Intrinsics.checkNotNullParameter(termKey, "termKey");
                        Intrinsics.checkNotNullParameter(url, "url");
                        onLinkClick.invoke(providerKey, termKey, url);

                        return Unit.INSTANCE;
                    }
                };

                Function1 groupDeepLinkUrl = new Function1<TextUrlSpan, String>() {
                    @Override
                    public String invoke(TextUrlSpan span) {
                        Intrinsics.checkNotNullParameter(span, "span");

                        // Only the span's URL is passed to termsDeepLinkUrl, and its result
                        // becomes the link target for this row.
                        return termsDeepLinkUrl.invoke(span.getUrl());
                    }
                };

                TermGroupAdapter.Item groupItem = new TermGroupAdapter.Item(group, status, groupClick, groupLinkClick,
                        groupDeepLinkUrl);
                groupItems.add(groupItem);
            }

            int termCount = CollectionUtils.collectionSizeOrDefault(terms, 10);
            Collection singleTermItems = new ArrayList(termCount);
            Iterator termIterator = terms.iterator();

            while(termIterator.hasNext()) {
                final Term term = (Term) termIterator.next();
                TermGroup group = TermGroupsKt.toTermGroup(term);
                // A standalone term has only a boolean: true maps to Accepted and false to
                // Declined.
                TermsGroupStatus status = term.getAccepted() ? TermsGroupStatus.Accepted : TermsGroupStatus.Declined;
                Function0 termClick = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Uses the static accessor, which returns the same onClick field that the
                        // group callbacks use directly.
                        TermsAdapter.getOnClick(TermsAdapter.this).invoke(providerKey, term);
                        return Unit.INSTANCE;
                    }
                };

                Function2 termLinkClick = new Function2<String, String, Unit>() {
                    @Override
                    public Unit invoke(String termKey, String url) {
                        Intrinsics.checkNotNullParameter(termKey, "termKey");
                        Intrinsics.checkNotNullParameter(url, "url");
                        TermsAdapter.getOnLinkClick(TermsAdapter.this).invoke(providerKey, termKey, url);

                        return Unit.INSTANCE;
                    }
                };

                Function1 termDeepLinkUrl = new Function1<TextUrlSpan, String>() {
                    @Override
                    public String invoke(TextUrlSpan span) {
                        Intrinsics.checkNotNullParameter(span, "span");

                        return termsDeepLinkUrl.invoke(span.getUrl());
                    }
                };

                TermGroupAdapter.Item termItem = new TermGroupAdapter.Item(group, status, termClick, termLinkClick,
                        termDeepLinkUrl);
                singleTermItems.add(termItem);
            }


            // Within a provider, groups come before standalone terms, and providers keep their
            // input order. Example: P1 with two groups and one term, then P2 with only two terms,
            // gives the rows P1g1, P1g2, P1t1, P2t1, P2t2.
            CollectionUtils.addAll(termItems, CollectionUtils.plus(groupItems, singleTermItems));
        }

        // The header comes first, so the example above submits six rows in all.
        submitItems(SequencesKt.toList(SequencesKt.plus(header, (Iterable) termItems)));
    }

    /**
     * Static accessors that give the anonymous callbacks above access to the callback fields; each
     * returns its field unchanged.
     */
    public static final Function2 getOnClick(TermsAdapter this$0) {
        return this$0.onClick;
    }

    public static final Function2 getOnGroupClick(TermsAdapter this$0) {
        return this$0.onGroupClick;
    }

    public static final Function3 getOnLinkClick(TermsAdapter this$0) {
        return this$0.onLinkClick;
    }

    public static final Function1 getTermsDeepLinkUrl(TermsAdapter this$0) {
        return this$0.termsDeepLinkUrl;
    }

}
