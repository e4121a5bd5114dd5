/*
 * Builds the terms screen's list for an adapter that delegates to term, label, spacer and
 * analytics-cell row types. bindTerms splits the terms into required, promotion, analysis and
 * other groups. It wraps each term in a TermViewModel whose click and link callbacks forward that
 * term to the constructor's handlers. It then submits one flat list: required rows, then promotion
 * rows, then analysis rows, then other rows, with labels and the analytics cell added through
 * plusIf under their conditions. Only required rows receive requiredFlag; all rows receive
 * commonFlag.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Term;
import com.vallato.core.model.TermType;
import com.vallato.terms.R;
import com.vallato.terms.TermsVisibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TermsListAdapter extends DelegatingAdapter {
    private final Context context;
    private final Function1<Term, Unit> onClick;
    private final Function2<Term, String, Unit> onLinkClick;

    public TermsListAdapter(Context context, Function1<? super Term, Unit> onClick, Function2<? super Term, ? super String, Unit> onLinkClick, Function1<? super Boolean, Unit> onAnalyticCellClick) {
        // The analytics cell handler goes only to AnalyticCellDelegate and is not stored in this
        // class.
        super(new TermItemDelegate(), new LabelDelegate(), new SpacerAdapterDelegate(), new AnalyticCellDelegate(onAnalyticCellClick));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        Intrinsics.checkNotNullParameter(onAnalyticCellClick, "onAnalyticCellClick");
        this.context = context;
        // The casts narrow the wildcard types so the handlers can be called with a Term directly;
        // generics are erased, so the casts cannot fail at runtime.
        this.onClick = (Function1<Term, Unit>) onClick;
        this.onLinkClick = (Function2<Term, String, Unit>) onLinkClick;
    }

    /**
     * A term can fall into more than one group. For example, a required PROMOTION term shows up
     * both among the required rows and among the promotion rows, built once with requiredFlag and
     * once with false. Another example: [A required, B PROMOTION, C of another type] with any
     * state but Hide gives A, marketing label, B, other label, C, analytics label, analytics cell.
     */
    public final void bindTerms(List<Term> terms, boolean requiredFlag, boolean commonFlag, TermsVisibility analyticsCellState) {
        Intrinsics.checkNotNullParameter(terms, "terms");
        Intrinsics.checkNotNullParameter(analyticsCellState, "analyticsCellState");
        List<Term> requiredTerms = new ArrayList<>();
        for (Term term : terms) {
            if (term.getRequired()) {
                requiredTerms.add(term);
            }
        }
        List<Term> promotionTerms = new ArrayList<>();
        for (Term term : terms) {
            if (term.getType() == TermType.PROMOTION) {
                promotionTerms.add(term);
            }
        }
        List<Term> analysisTerms = new ArrayList<>();
        for (Term term : terms) {
            if (term.getType() == TermType.ANALYSIS) {
                analysisTerms.add(term);
            }
        }
        // The other group alone excludes terms already placed, so other rows never repeat a term
        // shown above them.
        List<Term> otherTerms = CollectionUtils.minus(CollectionUtils.minus(CollectionUtils.minus(terms, requiredTerms), promotionTerms), analysisTerms);
        List emptyList = CollectionUtils.emptyList();
        Collection requiredItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(requiredTerms, 10));
        for (Term term : requiredTerms) {
            requiredItems.add(new TermViewModel(term, requiredFlag, new TermClick(term), new TermLinkClick(term), commonFlag));
        }
        List required = CollectionUtils.plus(emptyList, (Iterable) requiredItems);
        // The marketing label depends only on promotion terms. With analysis terms but no
        // promotions, analysis rows follow the required rows with no label before them.
        boolean hasPromotions = !promotionTerms.isEmpty();
        String marketingLabel = this.context.getString(R.string.TERMS_GROUP_LABEL_MARKETING);
        Intrinsics.checkNotNullExpressionValue(marketingLabel, "context.getString(R.stri…MS_GROUP_LABEL_MARKETING)");
        List marketing = CollectionUtilsKt.plusIf(required, hasPromotions, new LabelItem(marketingLabel, null, false, 0, 0, false, 62, null));
        Collection promotionItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(promotionTerms, 10));
        for (Term term : promotionTerms) {
            promotionItems.add(new TermViewModel(term, false, new TermClick(term), new TermLinkClick(term), commonFlag));
        }
        List promotions = CollectionUtils.plus(marketing, (Iterable) promotionItems);
        Collection analysisItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(analysisTerms, 10));
        for (Term term : analysisTerms) {
            analysisItems.add(new TermViewModel(term, false, new TermClick(term), new TermLinkClick(term), commonFlag));
        }
        List analytics = CollectionUtils.plus(promotions, (Iterable) analysisItems);
        // The other label is added only when at least one term is left outside the three groups.
        boolean hasOtherTerms = !otherTerms.isEmpty();
        String otherLabel = this.context.getString(R.string.TERMS_GROUP_LABEL_OTHER);
        Intrinsics.checkNotNullExpressionValue(otherLabel, "context.getString(R.stri…g.TERMS_GROUP_LABEL_OTHER)");
        List other = CollectionUtilsKt.plusIf(analytics, hasOtherTerms, new LabelItem(otherLabel, null, false, 0, 0, false, 62, null));
        Collection otherItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(otherTerms, 10));
        for (Term term : otherTerms) {
            otherItems.add(new TermViewModel(term, false, new TermClick(term), new TermLinkClick(term), commonFlag));
        }
        List state = CollectionUtils.plus(other, (Iterable) otherItems);
        TermsVisibility hide = TermsVisibility.Hide;
        // Every state except Hide shows both the analytics label and the cell.
        boolean showAnalyticsLabel = analyticsCellState != hide;
        String analyticsLabel = this.context.getString(R.string.TERMS_GROUP_LABEL_ANALYTICS);
        Intrinsics.checkNotNullExpressionValue(analyticsLabel, "context.getString(R.stri…MS_GROUP_LABEL_ANALYTICS)");
        List analytic = CollectionUtilsKt.plusIf(state, showAnalyticsLabel, new LabelItem(analyticsLabel, null, false, 0, 0, false, 62, null));
        boolean showAnalyticCell = analyticsCellState != hide;
        // Only ShowEnabled marks the cell as enabled; any other visible state builds it disabled.
        boolean analyticsEnabled = analyticsCellState == TermsVisibility.ShowEnabled;
        submitItems(CollectionUtilsKt.plusIf(analytic, showAnalyticCell, new AnalyticCellItem(analyticsEnabled)));
    }

    // Forwards a click on a term row to onClick.
    private final class TermClick extends Lambda implements Function0 {
        /**
         * Each row gets its own instance, so a click reports the term of that row rather than a
         * shared one.
         */
        private final Term term;

        TermClick(Term term) {
            super(0);
            this.term = term;
        }

        @Override
        public Object invoke() {
            onClick.invoke(term);
            return Unit.INSTANCE;
        }
    }

    // Forwards a click on a link inside a term row to onLinkClick.
    private final class TermLinkClick extends Lambda implements Function1 {
        /**
         * Each row captures its own term, and the clicked link text is forwarded together with it.
         */
        private final Term term;

        TermLinkClick(Term term) {
            super(1);
            this.term = term;
        }

        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
        }

        public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            onLinkClick.invoke(term, it);
        }
    }
}
