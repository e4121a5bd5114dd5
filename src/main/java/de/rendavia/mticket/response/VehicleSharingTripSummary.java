/*
 * Builds the item list of a vehicle-sharing trip summary once, in the constructor, and hands it to
 * the inherited delegate adapter through submitItems; the delegates given to the superclass render
 * the item kinds used here. Items follow a fixed order: information label, from and to locations,
 * a divider, purchase breakdown, notes, plate number with its divider, FAQ and support entries,
 * payment method, trip purpose and, when allowed, invoice items. After that only the invoice file
 * item changes, through replace, which swaps it in place and resubmits the whole list.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Faq;
import com.vallato.core.model.HistoryPayment;
import com.vallato.core.model.HistoryVehicleSharingItem;
import com.vallato.core.model.Location;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.TripPurpose;
import com.vallato.history.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleSharingTripSummary extends DelegateAdapter implements InvoiceItemReplacer {
    /**
     * The invoice file item currently in the submitted list; replaceInvoiceItem finds it by
     * identity, so it must be the exact object that was submitted.
     */
    private Object invoiceFileItem;

    public VehicleSharingTripSummary(Context context, boolean useChristmasItems, Function1<? super Faq, Unit> onFaqClick, Function1<? super String, Unit> onCallSupportClick, Function1<? super String, Unit> onDownloadInvoiceClick, HistoryVehicleSharingItem trip, Object initialInvoiceFileItem) {
        super(new DividerItemDelegate(), new LabelDelegate(), new TextItemDelegate(), new SummaryItemDelegate(), new NavigatingSmallItemDelegate(), new PlateNumberDelegate(), new PlaceItemDelegate(), new MobilityItemDelegate(), new SimpleTextDelegate());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onFaqClick, "onFaqClick");
        Intrinsics.checkNotNullParameter(onCallSupportClick, "onCallSupportClick");
        Intrinsics.checkNotNullParameter(onDownloadInvoiceClick, "onDownloadInvoiceClick");
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(initialInvoiceFileItem, "initialInvoiceFileItem");
        this.invoiceFileItem = initialInvoiceFileItem;
        Location start = trip.getStart();
        String displayName = start != null ? LocationKt.getDisplayName(start) : null;
        Location end = trip.getEnd();
        String displayName2 = end != null ? LocationKt.getDisplayName(end) : null;
        // false only when both the start and the end name are missing or blank
        boolean hasLocations = !((displayName == null || kotlin.text.StringsKt.isBlank(displayName)) && (displayName2 == null || kotlin.text.StringsKt.isBlank(displayName2)));
        HistoryPayment payment = trip.getPayment();
        List purchaseBreakdownItems = PurchaseBreakdownKt.buildPurchaseBreakdownItems(context, payment == null ? null : payment.getPurchaseBreakdown());
        List notesItems = PurchaseBreakdownKt.toAdditionalChargeNotes(trip.getNotes());
        Collection faqAndSupportItems = PurchaseBreakdownKt.buildFaqAndSupportItems(trip.getFaq(), trip.getSupportInfo(), onFaqClick, onCallSupportClick);
        // The label heads the information block whenever there is something to show in it: a
        // location name, a plate number or at least one FAQ or support item.
        boolean showInformationLabel = hasLocations || trip.getPlateNumber() != null || !faqAndSupportItems.isEmpty();
        // The drawable id chosen here is given to both location factories as their int argument,
        // which they pass on into each TextItem.
        int locationIcon = useChristmasItems ? R.drawable.christmas_location_places_point_of_interest : R.drawable.location_places_point_of_interest;
        String informationLabel = context.getString(R.string.MY_HISTORY_SUMMARY_INFORMATION_LABEL);
        // Builds label, from item, to item and divider in that order; each location factory
        // receives its display name, and the divider follows only when hasLocations is true.
        List locationItems = CollectionUtilsKt.plusIf(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusIf(CollectionUtils.emptyList(), showInformationLabel, new LabelItem(informationLabel, null, false, 0, 0, false, 62, null)), displayName, new FromLocationItemFactory(context, locationIcon)), displayName2, new ToLocationItemFactory(context, locationIcon)), hasLocations, createDivider());
        List plus = CollectionUtils.plus(CollectionUtils.plus(locationItems, purchaseBreakdownItems), notesItems);
        // The plate-number item comes from PlateNumberItemFactory, and its divider is added only
        // when the trip's plate number is non-null.
        List plus2 = CollectionUtils.plus(CollectionUtilsKt.plusIf(CollectionUtilsKt.plusMappedNotNull(plus, trip.getPlateNumber(), new PlateNumberItemFactory(trip)), trip.getPlateNumber() != null, createDivider()), faqAndSupportItems);
        HistoryPayment payment1 = trip.getPayment();
        List items = CollectionUtils.plus(plus2, PurchaseBreakdownKt.buildPaymentItems$default(context, payment1 == null ? null : payment1.getMethod(), false, 4, null));
        HistoryPayment payment2 = trip.getPayment();
        TripPurpose tripPurpose;
        // Trip purpose items exist only when both the payment and its purpose are non-null;
        // otherwise null goes on to plusAllNullable.
        List tripPurposeItems = payment2 != null && (tripPurpose = payment2.getTripPurpose()) != null ? PurchaseBreakdownKt.buildTripPurposeItems(tripPurpose, context) : null;
        List plusAllNullable = CollectionUtilsKt.plusAllNullable(items, tripPurposeItems);
        HistoryPayment payment3 = trip.getPayment();
        // Invoices show unless a payment exists and reports none available, so a trip without any
        // payment still gets the invoice items.
        boolean showInvoice = !(payment3 != null && !payment3.isInvoiceAvailable());
        HistoryPayment payment4 = trip.getPayment();
        // Download items for the invoice URLs come before the items built from
        // initialInvoiceFileItem.
        List invoiceItems = CollectionUtils.plus(PurchaseBreakdownKt.buildDownloadInvoiceItems(context, payment4 == null ? null : payment4.getInvoiceUrls(), onDownloadInvoiceClick), PurchaseBreakdownKt.buildInvoiceItems$default(context, initialInvoiceFileItem, 0, 4, null));
        submitItems(CollectionUtilsKt.plusAllIf(plusAllNullable, showInvoice, invoiceItems));
    }

    /**
     * Each call makes a new divider object, so the two dividers in the list are distinct
     * instances.
     */
    private final DividerItemDelegate.DividerItem createDivider() {
        return new DividerItemDelegate.DividerItem(null, false, false, false, 15, null);
    }

    /**
     * Maps each current item to itself, except items identical to invoiceFileItem, which become
     * newItem, then resubmits and only afterwards records newItem so the next call matches the new
     * one. If nothing is identical, for example when invoice items were left out, the list is
     * resubmitted unchanged but the field still moves to newItem.
     */
    private final void replaceInvoiceItem(Object newItem) {
        Iterable items = getItems();
        Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            if (item == this.invoiceFileItem) {
                item = newItem;
            }
            arrayList.add(item);
        }
        submitItems((List) arrayList);
        this.invoiceFileItem = newItem;
    }

    @Override
    public void replace(Object invoiceItem) {
        Intrinsics.checkNotNullParameter(invoiceItem, "invoiceItem");
        replaceInvoiceItem(invoiceItem);
    }
}
