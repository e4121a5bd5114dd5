/*
 * Turns purchase data (price breakdown, notes, FAQ, support info, invoices, payment method and
 * trip purpose) into flat lists of display items for a purchase summary. Each builder starts from
 * an empty list and chains append helpers, so the order of the calls is the order of the rows on
 * screen. Tag checks on breakdown items drive formatting: a refund shows the original price struck
 * through beside the bold total, and items tagged as additional charges get a warning icon. Every
 * function is static and reads only its arguments and the context's resources.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.vallato.core.model.Faq;
import com.vallato.core.model.Notes;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.PurchaseBreakdown;
import com.vallato.core.model.PurchaseBreakdownItem;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.TripPurpose;
import com.vallato.history.R;
import com.vallato.ui.molecule.SpacingStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseBreakdownKt {
    /**
     * With a refund, the array holds the struck-through original (or null when there is none) and
     * the bold total, and joinNonBlank joins them with two spaces. For example, an original of
     * 12.00 and a total of 8.00 give "12.00  8.00" with the first part struck. Without a refund,
     * only the bold total is returned.
     */
    private static final CharSequence formatBreakdownTotal(PurchaseBreakdown purchaseBreakdown) {
        final CharSequence[] charSequenceArr;
        if (hasRefund(purchaseBreakdown)) {
            String original = purchaseBreakdown.getOriginal();
            charSequenceArr = new CharSequence[]{original != null ? SpannableTextFactory.strikethroughWithDefaults(original, null, 1, null) : null, SpannableTextFactory.boldWithDefaults(purchaseBreakdown.getTotal(), null, 1, null)};
        } else {
            charSequenceArr = null;
        }
        return charSequenceArr != null ? CharSequenceJoinKt.joinNonBlank(charSequenceArr, "  ") : SpannableTextFactory.boldWithDefaults(purchaseBreakdown.getTotal(), null, 1, null);
    }

    public static final boolean hasAdditionalCharge(PurchaseBreakdown purchaseBreakdown) {
        Intrinsics.checkNotNullParameter(purchaseBreakdown, "<this>");
        List<PurchaseBreakdownItem> purchaseBreakdownItems = purchaseBreakdown.getPurchaseBreakdownItems();
        // The emptiness shortcut applies only to Collection instances; otherwise the items are
        // scanned. Items with null tags are skipped, and the scan stops at the first item whose
        // tags contain exactly "AdditionalCharge".
        if (!(purchaseBreakdownItems instanceof Collection) || !purchaseBreakdownItems.isEmpty()) {
            Iterator<PurchaseBreakdownItem> it = purchaseBreakdownItems.iterator();
            while (it.hasNext()) {
                List<String> tags = it.next().getTags();
                if (tags != null && tags.contains("AdditionalCharge")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasRefund(PurchaseBreakdown purchaseBreakdown) {
        Intrinsics.checkNotNullParameter(purchaseBreakdown, "<this>");
        List<PurchaseBreakdownItem> purchaseBreakdownItems = purchaseBreakdown.getPurchaseBreakdownItems();
        // Same scan as hasAdditionalCharge, but for the exact tag "Refund". An empty item list
        // gives false.
        if (purchaseBreakdownItems instanceof Collection) {
            if (purchaseBreakdownItems.isEmpty()) {
                return false;
            }
        }
        Iterator<PurchaseBreakdownItem> it = purchaseBreakdownItems.iterator();
        while (it.hasNext()) {
            List<String> tags = it.next().getTags();
            if (tags != null && tags.contains("Refund")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only notes whose type equals "AdditionalCharges" and wraps each note's text in a
     * TextItem, in input order. For example, three notes with one of that type give a single-item
     * list.
     */
    public static final List<TextItem> toAdditionalChargeNotes(List<Notes> notes) {
        List list;
        List<TextItem> emptyList;
        if (notes != null) {
            List list2 = new ArrayList();
            for (Object obj : notes) {
                if (Intrinsics.areEqual(((Notes) obj).getType(), "AdditionalCharges")) {
                    list2.add(obj);
                }
            }
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list2, 10));
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                arrayList.add(new TextItem(((Notes) it.next()).getText()));
            }
            list = arrayList;
        } else {
            list = null;
        }
        // A null notes list yields an empty list rather than null. A non-null list returns the
        // mapped result, which may itself be empty.
        return (list == null && (emptyList = CollectionUtils.emptyList()) != null) ? emptyList : list;
    }

    /**
     * Appends the support-call item first and the FAQ item second. The fifth constructor argument
     * is true for the FAQ item, and true for the support item only when faq is null. The first
     * callback receives the FAQ that was clicked, and the second receives the support phone
     * number.
     */
    public static final List<Object> buildFaqAndSupportItems(Faq faq, SupportInfo supportInfo, Function1<? super Faq, Unit> function1, Function1<? super String, Unit> function12) {
        Intrinsics.checkNotNullParameter(function1, "");
        Intrinsics.checkNotNullParameter(function12, "onCallSupportClick");
        return CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtils.emptyList(), supportInfo, it -> new NavigatingSmallItem(it.getLabel(), false, new SupportCallInvoker(function12, it), Integer.valueOf(R.drawable.help_call_support_s), faq == null, SpacingStyle.CENTERED)),
                faq, it -> new NavigatingSmallItem(it.getLabel(), false, new FaqClickInvoker(function1, it), Integer.valueOf(R.drawable.help_help_s), true, SpacingStyle.CENTERED));
    }

    public static final List<Object> buildInvoiceItems(Context context, Object obj, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(obj, "invoiceItem");
        List emptyList = CollectionUtils.emptyList();
        String string = context.getString(R.string.MY_HISTORY_SUMMARY_INVOICE_LABEL);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026RY_SUMMARY_INVOICE_LABEL)");
        // The result is the invoice label followed by the caller's item; i becomes the label's
        // fourth constructor argument.
        return CollectionUtils.plusElement(CollectionUtils.plusElement(emptyList, new LabelItem(string, null, false, i, 0, false, 54, null)), obj);
    }

    public static List buildInvoiceItems$default(Context context, Object obj, int i, int i2, Object obj2) {
        // Bit 4 in the mask marks the third parameter as omitted, so i falls back to 0.
        if ((i2 & 4) != 0) {
            i = 0;
        }
        return buildInvoiceItems(context, obj, i);
    }

    /**
     * Builds an invoice label and one download button per entry in list. Each button's callback is
     * bound to its own string.
     */
    public static final List<Object> buildDownloadInvoiceItems(Context context, List<String> list, Function1<? super String, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onDownloadInvoiceClick");
        List emptyList = CollectionUtils.emptyList();
        boolean z = false;
        // The label is added only when there is at least one invoice, so a null or empty list adds
        // no label.
        if (list != null && (!list.isEmpty())) {
            z = true;
        }
        String string = context.getString(R.string.MY_HISTORY_SUMMARY_INVOICE_LABEL);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026RY_SUMMARY_INVOICE_LABEL)");
        List plusIf = CollectionUtilsKt.plusIf(emptyList, z, new LabelItem(string, null, false, 0, 0, false, 62, null));
        ArrayList arrayList = null;
        if (list != null) {
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            int i2 = 0;
            for (String str : list) {
                int number = i2 + 1;
                // The index turns negative only after int overflow, and the helper then throws
                // instead of numbering with negative values.
                if (i2 < 0) {
                    CollectionUtils.throwCountOverflow();
                }
                // The "#n" suffix is added only when there are two or more invoices. For example,
                // three invoices give the button text followed by "#1", "#2" and "#3", while a
                // single invoice shows the button text alone.
                CharSequence text = CharSequenceJoinKt.joinNonBlank(new CharSequence[]{context.getString(R.string.MY_HISTORY_SUMMARY_DOWNLOAD_INVOICE_BUTTON), list.size() > 1 ? Intrinsics.stringPlus("#", Integer.valueOf(number)) : null}, " ");
                arrayList.add(new InvoiceItem(text, R.drawable.other_download, () -> {
                    function1.invoke(str);
                    return Unit.INSTANCE;
                }));
                i2 = number;
            }
        }
        // When list is null, arrayList stays null, and the result is whatever plusIf produced.
        return CollectionUtilsKt.plusAllNullable(plusIf, arrayList);
    }

    public static final List<Object> buildPaymentItems(final Context context, PaymentMethod paymentMethod, final boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        // All three appends take paymentMethod as their source: a payment label, a summary row
        // with the method's display title and icon, and a divider whose second and third arguments
        // both take z.
        return CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtils.emptyList(), paymentMethod,
                it -> new LabelItem(context.getString(R.string.MY_HISTORY_SUMMARY_PAYMENT_LABEL), null, false, 0, 0, false, 62, null)),
                paymentMethod, method -> new SummaryItem(PaymentMethodExtensions.getDisplayTitle(method, context), Integer.valueOf(PaymentMethodExtensions.getDisplayIcon(method)), null, null, null, 0, 60, null)),
                paymentMethod, it -> new DividerItemDelegate.DividerItem(null, z, z, false, 9, null));
    }

    public static List buildPaymentItems$default(Context context, PaymentMethod paymentMethod, boolean z, int i, Object obj) {
        // Bit 4 in the mask marks the third parameter as omitted, so z defaults to false.
        if ((i & 4) != 0) {
            z = false;
        }
        return buildPaymentItems(context, paymentMethod, z);
    }

    private static final SummaryItem buildFinalPriceItem(Context context, PurchaseBreakdown purchaseBreakdown) {
        // The title array has one element, so joinWithDefaultSeparator has nothing to separate.
        // The formatted total becomes the row's fifth argument, beside the price icon.
        CharSequence[] charSequenceArr = {context.getString(R.string.TRIP_FINAL_PRICE)};
        return new SummaryItem(CharSequenceJoinKt.joinWithDefaultSeparator$default(charSequenceArr, null, 2, null), Integer.valueOf(R.drawable.vehicle_sharing_trip_price_s), null, null, formatBreakdownTotal(purchaseBreakdown), 0, 44, null);
    }

    public static final List<SummaryItem> buildPurchaseBreakdownItems(Context context, PurchaseBreakdown purchaseBreakdown) {
        List<SummaryItem> list;
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-null breakdown gives the final-price row first, followed by one row per breakdown
        // item. A null breakdown gives an empty list.
        if (purchaseBreakdown != null) {
            list = CollectionUtils.plusList(CollectionUtils.listOf(buildFinalPriceItem(context, purchaseBreakdown)), buildBreakdownItems(context, purchaseBreakdown.getPurchaseBreakdownItems()));
        } else {
            list = null;
        }
        return list == null ? CollectionUtils.emptyList() : list;
    }

    private static final List<SummaryItem> buildBreakdownItems(Context context, List<PurchaseBreakdownItem> list) {
        List<SummaryItem> list2;
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator<PurchaseBreakdownItem> it = list.iterator();
            while (it.hasNext()) {
                PurchaseBreakdownItem purchaseBreakdownItem = it.next();
                String prefix = purchaseBreakdownItem.getPrefix();
                String suffix = purchaseBreakdownItem.getSuffix();
                // The same color resource is resolved twice: through ContextCompat to color the
                // suffix span, and through ContextUtilsKt for the row's own color argument.
                int i = R.color.dark2;
                SpannableString coloredSuffix = SpannableTextFactory.colorWithDefaults(suffix, ContextCompat.getColor(context, i), null, 2, null);
                int color = ContextUtilsKt.getColor(context, i);
                Integer valueOf = Integer.valueOf(R.drawable.warning_warning_s);
                List<String> tags = purchaseBreakdownItem.getTags();
                // The warning icon is kept only for items tagged exactly "AdditionalCharge"; other
                // items, including those with null tags, get no icon.
                if (!(tags != null && tags.contains("AdditionalCharge"))) {
                    valueOf = null;
                }
                // The prefix is the row title, the colored suffix is its trailing text, and 6 dp
                // are converted to pixels for the current display.
                arrayList.add(new SummaryItem(prefix, null, valueOf, Integer.valueOf(color), coloredSuffix, DimensionUtils.dpToPx(context, 6)));
            }
            list2 = arrayList;
        } else {
            list2 = null;
        }
        return list2 == null ? CollectionUtils.emptyList() : list2;
    }

    public static final List<Object> buildTripPurposeItems(TripPurpose tripPurpose, Context context) {
        Intrinsics.checkNotNullParameter(tripPurpose, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Always three items in this order: the purpose label, the purpose name with 2 dp
        // converted to pixels as spacing, and a divider.
        Object[] objArr = new Object[3];
        String string = context.getString(R.string.TRIP_PURPOSE_LABEL);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.TRIP_PURPOSE_LABEL)");
        objArr[0] = new LabelItem(string, null, false, 0, 0, false, 62, null);
        String name = tripPurpose.getName();
        int i = 0;
        objArr[1] = new TextItem(name, null, false, null, Integer.valueOf(DimensionUtils.dpToPx(context, 2)), i, i, false, false, 462, null);
        objArr[2] = new DividerItemDelegate.DividerItem(null, false, false, false, 15, null);
        return CollectionUtils.listOfArray(objArr);
    }
}
