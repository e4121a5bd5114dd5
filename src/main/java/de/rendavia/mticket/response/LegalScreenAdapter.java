/*
 * Builds and submits the rows of a legal-information screen to a delegating adapter that renders
 * headings, navigating rows and default content. showLegalItems produces the title heading, one
 * navigating row per LegalItem, an open-source licences row and, when a boolean resource allows
 * it, an imprint row. showEmptyState replaces everything with the title and an empty-state block.
 * Row clicks are routed back to the three callbacks given to the constructor.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.LegalItem;
import com.vallato.terms.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LegalScreenAdapter extends DelegatingAdapter {
    private final HeadingDelegate.HeadingItem titleItem;
    private final Context context;
    private final Function1<LegalItem, Unit> legalItemClickListener;
    private final Function0<Unit> openSourceLicensesClickListener;
    private final Function0<Unit> imprintClickListener;

    public LegalScreenAdapter(Context context, Function1<? super LegalItem, Unit> onLegalItemClick, Function0<Unit> onOpenSourceLicensesClick, Function0<Unit> onImprintClick) {
        // Registers the delegates that render the heading, the navigating rows and the remaining
        // content types.
        super(new HeadingDelegate(), new NavigatingItemDelegate(null), new DefaultDelegate());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onLegalItemClick, "onLegalItemClick");
        Intrinsics.checkNotNullParameter(onOpenSourceLicensesClick, "onOpenSourceLicensesClick");
        Intrinsics.checkNotNullParameter(onImprintClick, "onImprintClick");
        this.context = context;
        this.legalItemClickListener = (Function1<LegalItem, Unit>) onLegalItemClick;
        this.openSourceLicensesClickListener = onOpenSourceLicensesClick;
        this.imprintClickListener = onImprintClick;
        String title = context.getString(R.string.TERMS_SCREEN_TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.TERMS_SCREEN_TITLE)");
        // The heading is created once here and reused at the top of every list this adapter
        // submits.
        this.titleItem = new HeadingDelegate.HeadingItem(title, 0, false, null, null, null, null, false, 254, null);
    }

    /**
     * Static accessor through which the local click class reaches the private listener.
     */
    public static final Function1 getLegalItemClickListener(LegalScreenAdapter adapter) {
        return adapter.legalItemClickListener;
    }

    public final void showLegalItems(List<LegalItem> legalItems) {
        Intrinsics.checkNotNullParameter(legalItems, "legalItems");
        // Each later step passes the list built so far to a CollectionUtils call together with the
        // next entry or entries: the heading first, then the legal rows, then the licences row.
        List titleList = CollectionUtils.minusElementCollection(CollectionUtils.emptyMutableList(), this.titleItem);
        // Sizes the row buffer from legalItems, with 10 as the fallback when no size is available.
        int capacity = CollectionUtils.collectionSizeOrDefault(legalItems, 10);
        Collection items = new ArrayList(capacity);
        Iterator<LegalItem> iterator = legalItems.iterator();
		while (true) {
			if (iterator.hasNext()) {
                LegalItem legalItem = iterator.next();
                String name = legalItem.getName();
                // Each legal item gets its own action object that captures that item, so a click
                // reports the item its row was built from.
                final class LegalItemClickAction extends Lambda implements Function0 {
					@Override
					public Object invoke() {
						onClick();
						return Unit.INSTANCE;
					}

					public final void onClick() {
						getLegalItemClickListener(LegalScreenAdapter.this).invoke(legalItem);
					}

					LegalItemClickAction() {
						super(0);
					}
				}
                LegalItemClickAction action = new LegalItemClickAction();
				// The row shows the item's name and runs the per-item action when clicked.
				items.add(new NavigatingItem(name, null, null, null, null, null, null, action, 126, null));
				continue;
			}
            List withLegalItems = CollectionUtils.minusCollection(titleList, items);
            String licensesTitle = this.context.getString(R.string.TERMS_OPEN_SOURCE_LICENSES_TITLE);
            Intrinsics.checkNotNullExpressionValue(licensesTitle, "context.getString(R.stri\u2026EN_SOURCE_LICENSES_TITLE)");
            Function0<Unit> openSourceLicensesClickListener = this.openSourceLicensesClickListener;
            List withLicenses = CollectionUtils.minusElementCollection(withLegalItems, new NavigatingItem(licensesTitle, null, null, null, null, null, null, openSourceLicensesClickListener, 126, null));
            // The flag is read on every call, so the imprint row follows the resource value
            // current at that time.
            boolean imprintEnabled = this.context.getResources().getBoolean(R.bool.terms_imprint_enabled);
            String imprintTitle = this.context.getString(R.string.TERMS_IMPRINT_TITLE);
            Intrinsics.checkNotNullExpressionValue(imprintTitle, "context.getString(R.string.TERMS_IMPRINT_TITLE)");
            Function0<Unit> imprintClick = this.imprintClickListener;
            // The imprint entry is appended only when enabled in resources
            submitItems(CollectionUtilsKt.plusIf(withLicenses, imprintEnabled, new NavigatingItem(imprintTitle, null, null, null, null, null, null, imprintClick, 126, null)));
            return;
        }
	}

    public final void showEmptyState(NonInstantiableBase emptyStateContent) {
        Intrinsics.checkNotNullParameter(emptyStateContent, "emptyStateContent");
        // The empty state drops all navigating rows and keeps only the heading above the
        // empty-state content.
        submitItems(CollectionUtils.listOfArray(this.titleItem, new EmptyStateContent(emptyStateContent, false, false, false, false, 30, null)));
    }
}
