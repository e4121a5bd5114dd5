/*
 * Fills a delegate-based list adapter with the detail rows of one subscription. The rows come from
 * the summary label, benefit rows, purchase breakdown, an optional help row, payment rows,
 * optional trip-purpose rows, and the invoice rows added when an invoice is available. After
 * assembly, the divider just before the first help row is restyled and every label gets a bottom
 * margin. Later, replace swaps only the tracked invoice-file row by identity and resubmits the
 * list.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.HistorySubscriptionBenefit;
import com.vallato.core.model.HistorySubscriptionItem;
import com.vallato.core.model.SupportContact;
import com.vallato.core.model.TripPurpose;
import com.vallato.history.R;
import com.vallato.ui.molecule.SpacingStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the subscription detail rows once, at construction. Only the invoice file row is swapped
 * later, through replace.
 */
public final class SubscriptionDetailsAdapter extends DelegateAdapter implements InvoiceItemReplacer {
    /**
     * Kept only for applyTextStyle, which needs it to turn spacing units into pixels.
     */
    private final Context context;
    /**
     * Holds the invoice row currently shown, so replaceInvoiceFile can locate it by reference on
     * the next swap.
     */
    private Object invoiceFileItem;

    public SubscriptionDetailsAdapter(Context context, Function1<? super List<SupportContact>, Unit> onHelpClick, Function1<? super String, Unit> onDownloadInvoiceClick, HistorySubscriptionItem subscription, Object initialInvoiceFileItem) {
        // The seven delegates given to the superclass are the row renderers this adapter uses.
        super(new DividerItemDelegate(), new LabelDelegate(), new TextItemDelegate(), new SummaryItemDelegate(), new NavigatingSmallItemDelegate(), new PlaceItemDelegate(), new MobilityItemDelegate());
        Intrinsics.f(context, "context");
        Intrinsics.f(onHelpClick, "onHelpClick");
        Intrinsics.f(onDownloadInvoiceClick, "onDownloadInvoiceClick");
        Intrinsics.f(subscription, "subscription");
        Intrinsics.f(initialInvoiceFileItem, "initialInvoiceFileItem");
        this.context = context;
        this.invoiceFileItem = initialInvoiceFileItem;
        List purchaseBreakdownItems = PurchaseBreakdownKt.buildPurchaseBreakdownItems(context, subscription.getPayment().getPurchaseBreakdown());
        List paymentItems = PurchaseBreakdownKt.buildPaymentItems(context, subscription.getPayment().getMethod(), true);
        List<Object> benefitItems = buildBenefitItems(subscription.getProviderBenefits());
        String summaryLabel = context.getString(R.string.MY_HISTORY_SUMMARY_INFORMATION_LABEL);
        Intrinsics.e(summaryLabel, "context.getString(R.stri…UMMARY_INFORMATION_LABEL)");
        List summaryItems = CollectionUtils.H0(CollectionUtils.H0(CollectionUtils.d(new LabelItem(summaryLabel, null, false, 0, 0, false, 62, null)), benefitItems), purchaseBreakdownItems);
        // The help row is passed to plusIf with this flag, so whether it is added depends on the
        // subscription having at least one support contact.
        boolean hasSupportContacts = !subscription.getSupportContacts().isEmpty();
        String helpLabel = context.getString(R.string.ACCOUNTS_PROVIDERS_HELP);
        int helpIcon = R.drawable.help_help_s;
        SpacingStyle spacingStyle = SpacingStyle.CENTERED;
        Intrinsics.e(helpLabel, "getString(R.string.ACCOUNTS_PROVIDERS_HELP)");
        List itemsWithHelp = CollectionUtils.H0(CollectionUtilsKt.plusIf(summaryItems, hasSupportContacts, new NavigatingSmallItem(helpLabel, false, new SupportClickAction(onHelpClick, subscription), Integer.valueOf(helpIcon), true, spacingStyle)), paymentItems);
        TripPurpose tripPurpose = subscription.getPayment().getTripPurpose();
        // Trip-purpose rows are built only when a trip purpose exists. The download and invoice
        // rows go through plusAllIf together with isInvoiceAvailable, and the invoice rows are
        // built from initialInvoiceFileItem.
        List items = CollectionUtilsKt.plusAllIf(CollectionUtilsKt.plusAllNullable(itemsWithHelp, tripPurpose == null ? null : PurchaseBreakdownKt.buildTripPurposeItems(tripPurpose, context)), subscription.getPayment().isInvoiceAvailable(), CollectionUtils.H0(PurchaseBreakdownKt.buildDownloadInvoiceItems(context, subscription.getPayment().getInvoiceUrls(), onDownloadInvoiceClick), PurchaseBreakdownKt.buildInvoiceItems$default(context, initialInvoiceFileItem, 0, 4, null)));
        // Divider restyling runs before label styling, and the result becomes the adapter's first
        // submitted list.
        submitItems(applyTextStyle(updateInvoiceRow(items)));
    }

    /**
     * helpIndex ends as the position of the first NavigatingSmallItem, or -1 if there is none. For
     * example, with the help row at index 5, dividerIndex is 4. With no help row, dividerIndex is
     * -2, and with the help row first, it is -1. Only a DividerItem found at that position is
     * swapped for its copy.
     */
    private final List<Object> updateInvoiceRow(List<? extends Object> list) {
        Iterator<? extends Object> iterator = list.iterator();
        int helpIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                helpIndex = -1;
                break;
            } else if (iterator.next() instanceof NavigatingSmallItem) {
                break;
            } else {
                helpIndex++;
            }
        }
        // the divider directly above the help row gets restyled
        int dividerIndex = helpIndex - 1;
        Object previousItem = CollectionUtils.k0(list, dividerIndex);
        if (previousItem != null && (previousItem instanceof DividerItemDelegate.DividerItem)) {
            List mutableList = CollectionUtils.a1(list);
            mutableList.set(dividerIndex, DividerItemDelegate.DividerItem.copy$default((DividerItemDelegate.DividerItem) previousItem, null, false, false, false, 11, null));
            list = mutableList;
        }
        return (List<Object>) list;
    }

    /**
     * Supplies the divider that buildBenefitItems passes along with the benefit rows.
     */
    private final DividerItemDelegate.DividerItem createInvoiceHeader() {
        return new DividerItemDelegate.DividerItem(null, true, true, false, 9, null);
    }

    /**
     * This is the InvoiceItemReplacer entry point; the new item must be non-null.
     */
    @Override
    public void replace(Object invoiceItem) {
        Intrinsics.f(invoiceItem, "invoiceItem");
        replaceInvoiceFile(invoiceItem);
    }

    /**
     * An empty benefit list returns early, so neither benefit rows nor the header divider are
     * produced. Otherwise, each benefit becomes one SummaryItem built from its key and value.
     */
    private final List<Object> buildBenefitItems(List<HistorySubscriptionBenefit> list) {
        if (list.isEmpty()) {
            return CollectionUtils.i();
        }
        List benefitItems = new ArrayList(CollectionUtils.t(list, 10));
        for (HistorySubscriptionBenefit historySubscriptionBenefit : list) {
            benefitItems.add(new SummaryItem(historySubscriptionBenefit.getKey(), null, null, null, historySubscriptionBenefit.getValue(), 0, 44, null));
        }
        return CollectionUtils.I0(benefitItems, createInvoiceHeader());
    }

    /**
     * Rows are matched with ==, not equals, so only the exact instance recorded in invoiceFileItem
     * is swapped. The field is updated after submitting, so the next call targets the new
     * instance. If the old instance is not in the list, nothing changes on screen, but the field
     * still moves to invoiceItem.
     */
    private final void replaceInvoiceFile(Object invoiceItem) {
        Iterable iterable = getItems();
        ArrayList updatedItems = new ArrayList(CollectionUtils.t(iterable, 10));
        for (Object item : iterable) {
            if (item == this.invoiceFileItem) {
                item = invoiceItem;
            }
            updatedItems.add(item);
        }
        submitItems(updatedItems);
        this.invoiceFileItem = invoiceItem;
    }

    /**
     * A new list is returned in the same order; non-label rows pass through unchanged.
     */
    private final List<Object> applyTextStyle(List<? extends Object> list) {
        List styledItems = new ArrayList(CollectionUtils.t(list, 10));
        for (Object item : list) {
            if (item instanceof LabelItem) {
                // Gives every label row, including the summary label, a bottom margin of three
                // spacing units.
                item = LabelItem.copy$default((LabelItem) item, null, null, false, DimensionUtils.pixelSize(this.context, 3), 0, false, 55, null);
            }
            styledItems.add(item);
        }
        return styledItems;
    }
}
