/*
 * Builds the rows of a history screen: a heading row, then for each period a label row followed by
 * one row per history entry. showTrips turns each HistoryItem into a row by testing its kinds in a
 * fixed order (ride hailing, vehicle sharing, rental, ticket, subscription, ticket activation) and
 * uses only the first one that is set, so an entry with none of them is dropped. Prices shown on
 * the rows are styled text built by formatPrice and formatOriginalPrice from the payment and its
 * purchase breakdown. Every row's click passes its raw entry object to the callback given at
 * construction. showEmptyState and showTrips each build a whole list and hand it to submitItems in
 * a single call.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.vallato.core.model.HistoryItem;
import com.vallato.core.model.HistoryPayment;
import com.vallato.core.model.HistoryPeriod;
import com.vallato.core.model.HistoryRentalItem;
import com.vallato.core.model.HistoryRideHailingItem;
import com.vallato.core.model.HistorySubscriptionItem;
import com.vallato.core.model.HistoryTicketActivationItem;
import com.vallato.core.model.HistoryTicketItem;
import com.vallato.core.model.HistoryVehicleSharingItem;
import com.vallato.core.model.PurchaseBreakdown;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Passes five row delegates to the base adapter; two of them receive the same image-loading
 * function as the constructor.
 */
public final class HistoryAdapter extends DelegateAdapter {
    private final Context context;
    /**
     * Typed as Object because it is handed several unrelated entry types: ride hailing, vehicle
     * sharing, rental, ticket, subscription and ticket activation items.
     */
    private final Function1<Object, Unit> tripClickListener;
    /**
     * Built once from the screen-title string and reused as the first row of both the empty-state
     * list and the trip list.
     */
    private final HeadingDelegate.HeadingItem headerItem;

    public HistoryAdapter(Context context, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Function1<Object, Unit> onTripClick) {
        super(new HeadingDelegate(), new DefaultDelegate(), new ImageTripDelegate(loadImage), new SubscriptionItemDelegate(loadImage), new LabelDelegate());

        // Each check throws if its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(onTripClick, "onTripClick");
        this.context = context;
        this.tripClickListener = onTripClick;
        String string = context.getString(com.vallato.history.R.string.MY_HISTORY_SCREEN_TITLE);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.MY_HISTORY_SCREEN_TITLE)");
        // Only the title string and the leading 0 vary here; every other heading option is passed
        // as a fixed value.
        this.headerItem = new HeadingDelegate.HeadingItem(string, 0, false, null, null, null, null, false, 254, null);
    }

    /**
     * Static accessor that reads the click callback from an adapter passed in explicitly, rather
     * than from this.
     */
    public static final Function1 getTripClickListener(HistoryAdapter historyAdapter) {
        return historyAdapter.tripClickListener;
    }

    /**
     * Styles a pre-discount amount in three steps: dark3 colour, then an absolute size of 4.2
     * converted to pixels and cast to int (fractions truncated), then strikethrough. It returns
     * null when the input is null or when the colour or size step returns null, and the row then
     * gets no original price.
     */
    private final CharSequence formatOriginalPrice(String item) {
        SpannableString spannableText;
        SpannableString applySizeAndStyle = null;
        // The assignment inside the condition stores the coloured text and also checks it for
        // null, so the sizing step runs only on a non-null result.
        if (item != null && (spannableText = SpannableTextFactory.colorWithDefaults(item, ContextCompat.getColor(this.context, com.vallato.history.R.color.dark3), null, 2, null)) != null) {
            SpannableString applySize = SpannableTextFactory.absoluteSizeWithDefaults(spannableText, null, (int) DimensionUtils.toPixels(this.context, 4.2f), 1, null);
            applySizeAndStyle = applySize != null ? SpannableTextFactory.strikethroughWithDefaults(applySize, null, 1, null) : null;
        }
        return applySizeAndStyle;
    }

    /**
     * Without a purchase breakdown the plain payment price is returned, or null when there is no
     * payment at all. With a breakdown it fills a two-slot array with the total and a smaller,
     * dark2-coloured suffix, then passes both slots to joinNonBlank with a newline separator. For
     * example, a total and a suffix that are both present give the total on one line and the
     * styled suffix below it.
     */
    private final CharSequence formatPrice(HistoryPayment item) {
        CharSequence string = null;
        // A null payment also passes this test, and the inner branch then returns null.
        if ((item != null ? item.getPurchaseBreakdown() : null) == null) {
            if (item != null) {
                return item.getPrice();
            }
            return null;
        }
        CharSequence[] historyItemsCharSequence = new CharSequence[2];
        PurchaseBreakdown purchaseBreakdown = item.getPurchaseBreakdown();
        // The total may be null; it is still placed in the first slot.
        historyItemsCharSequence[0] = purchaseBreakdown != null ? purchaseBreakdown.getTotal() : null;
        PurchaseBreakdown purchaseBreakdown2 = item.getPurchaseBreakdown();
        if (purchaseBreakdown2 != null) {
            String suffix = purchaseBreakdown2.getSuffix();
            if (suffix != null) {
                SpannableString spannableText = SpannableTextFactory.colorWithDefaults(suffix, ContextCompat.getColor(this.context, com.vallato.history.R.color.dark2), null, 2, null);
                SpannableString applySize = spannableText != null ? SpannableTextFactory.absoluteSizeWithDefaults(spannableText, null, (int) DimensionUtils.toPixels(this.context, 3.5f), 1, null) : null;
                // string stays null when there is no suffix or when styling returns null, so the
                // second slot is null.
                string = applySize;
            }
        }
        historyItemsCharSequence[1] = string;
        return CharSequenceJoinKt.joinNonBlank(historyItemsCharSequence, "\n");
    }

    /**
     * Null provider icon and provider name become empty strings. Every other value passes through
     * unchanged, including a null price, null refund or charge flags and a null original price.
     * Note that the view model takes title and date first, unlike this method's parameter order.
     */
    private final TripHistoryItemViewModel createTripRow(String providerColor, String providerAccentColor, String providerIcon, String providerName, String title, String date, CharSequence price, Boolean hasRefund, Boolean hasAdditionalCharge, CharSequence originalPrice, Function0<Unit> onClick) {
        TripHistoryItemViewModel tripHistoryItemViewModel = new TripHistoryItemViewModel(title, date, providerIcon == null ? "" : providerIcon, providerName == null ? "" : providerName, providerColor, providerAccentColor, price, hasRefund, hasAdditionalCharge, originalPrice, onClick);
        return tripHistoryItemViewModel;
    }

    /**
     * Replaces the content with exactly two entries: the shared heading and an empty-state block
     * wrapping the given content.
     */
    public final void showEmptyState(NonInstantiableBase emptyStateContent) {
        Intrinsics.checkNotNullParameter(emptyStateContent, "emptyStateContent");
        this.submitItems(CollectionUtils.arrayToList(new Object[]{this.headerItem, new EmptyStateContent(emptyStateContent, false, false, false, false, 30, null)}));
    }

    /**
     * Produces one flat list: the heading, then for each period its label followed by that
     * period's rows, and submits it in one call. For example, two periods with 3 and 0 usable
     * entries give 1 + (1 + 3) + (1 + 0) = 6 items.
     */
    public final void showTrips(List<HistoryPeriod> tripListItems) {
        Intrinsics.checkNotNullParameter(tripListItems, "trips");
        List singletonList = CollectionUtils.singletonList(this.headerItem);
        // Only a capacity hint; the list holds one sub-list per period.
        List<List<Object>> list = new ArrayList<List<Object>>(CollectionUtils.collectionSizeOrDefault(tripListItems, 10));
        // Index of the current period; it decides the label flag below and grows by one per
        // period.
        int n = 0;

        for (HistoryPeriod historyPeriod : tripListItems) {
            // n turns negative only after more than Integer.MAX_VALUE periods, and
            // throwIndexOverflow is called at that point instead of carrying on with a wrapped
            // index.
            if (n < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            // The third argument is false only for the first period's label and true for every
            // later label.
            List<Object> objectList = CollectionUtils.singletonList(new LabelItem(
                    historyPeriod.getLabel(),
                    null,
                    n != 0,
                    0,
                    0,
                    false,
                    58, null));
            // Collects this period's rows in the same order as the period's items.
            List<Object> tripRows = new ArrayList<>();

            // Only the first non-null kind, in the order tested below, becomes a row, even if an
            // entry carries several kinds.
            for (HistoryItem historyItem : historyPeriod.getItems()) {
                HistoryRideHailingItem rideHailing = historyItem.getRideHailing();
                HistoryVehicleSharingItem vehicleSharing = historyItem.getVehicleSharing();
                HistoryRentalItem rental = historyItem.getRental();
                HistoryTicketItem ticket = historyItem.getTicket();
                HistorySubscriptionItem subscription = historyItem.getSubscription();
                HistoryTicketActivationItem ticketActivation = historyItem.getTicketActivation();
                Object item = null;

                // Ride hailing, vehicle sharing and rental build the same full row: the formatted
                // price, refund and additional-charge flags from the breakdown, and a
                // struck-through original price.
                if (rideHailing != null) {
                    // The anonymous class captures the effectively final local, so each row's
                    // click reports its own entry and not the loop's last one.
                    final Function0<Unit> rideHailingClick = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            HistoryAdapter.this.tripClickListener.invoke(rideHailing);
                            return Unit.INSTANCE;
                        }
                    };

                    // The refund and additional-charge flags are null, not false, when the payment
                    // or its breakdown is missing; formatOriginalPrice then receives null and the
                    // row shows no original price.
                    TripHistoryItemViewModel tripRow = this.createTripRow(
                            rideHailing.getProviderColor(),
                            rideHailing.getProviderAccentColor(),
                            rideHailing.getProviderIcon(),
                            rideHailing.getProviderName(),
                            rideHailing.getTitle(),
                            rideHailing.getDate(),
                            this.formatPrice(rideHailing.getPayment()),
                            rideHailing.getPayment() != null && rideHailing.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasRefund(rideHailing.getPayment().getPurchaseBreakdown()) : null,
                            rideHailing.getPayment() != null && rideHailing.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasAdditionalCharge(rideHailing.getPayment().getPurchaseBreakdown()) : null,
                            this.formatOriginalPrice(
                                    rideHailing.getPayment() != null && rideHailing.getPayment().getPurchaseBreakdown() != null ?
                                            rideHailing.getPayment().getPurchaseBreakdown().getOriginal() : null
                            ),
                            rideHailingClick
                    );

                    // The row is keyed by the entry's own id.
                    item = new HistoryRow(rideHailing.getId(), tripRow);
                } else {
                    // Same mapping as ride hailing, using the vehicle-sharing entry's fields and
                    // id.
                    if (vehicleSharing != null) {
                        final Function0<Unit> vehicleSharingClick = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                HistoryAdapter.this.tripClickListener.invoke(vehicleSharing);
                                return Unit.INSTANCE;
                            }
                        };

                        TripHistoryItemViewModel tripRow = this.createTripRow(
                                vehicleSharing.getProviderColor(),
                                vehicleSharing.getProviderAccentColor(),
                                vehicleSharing.getProviderIcon(),
                                vehicleSharing.getProviderName(),
                                vehicleSharing.getTitle(),
                                vehicleSharing.getDate(),
                                this.formatPrice(vehicleSharing.getPayment()),
                                vehicleSharing.getPayment() != null && vehicleSharing.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasRefund(vehicleSharing.getPayment().getPurchaseBreakdown()) : null,
                                vehicleSharing.getPayment() != null && vehicleSharing.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasAdditionalCharge(vehicleSharing.getPayment().getPurchaseBreakdown()) : null,
                                this.formatOriginalPrice(vehicleSharing.getPayment() != null && vehicleSharing.getPayment().getPurchaseBreakdown() != null ?
                                        vehicleSharing.getPayment().getPurchaseBreakdown().getOriginal() : null),
                                vehicleSharingClick
                        );

                        item = new HistoryRow(vehicleSharing.getId(), tripRow);
                    } else {
                        // Same mapping again, using the rental entry's fields and id.
                        if (rental != null) {
                            final Function0<Unit> rentalClick = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    HistoryAdapter.this.tripClickListener.invoke(rental);
                                    return Unit.INSTANCE;
                                }
                            };

                            TripHistoryItemViewModel tripRow = this.createTripRow(
                                    rental.getProviderColor(),
                                    rental.getProviderAccentColor(),
                                    rental.getProviderIcon(),
                                    rental.getProviderName(),
                                    rental.getTitle(),
                                    rental.getDate(),
                                    this.formatPrice(rental.getPayment()),
                                    rental.getPayment() != null && rental.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasRefund(rental.getPayment().getPurchaseBreakdown()) : null,
                                    rental.getPayment() != null && rental.getPayment().getPurchaseBreakdown() != null ? PurchaseBreakdownKt.hasAdditionalCharge(rental.getPayment().getPurchaseBreakdown()) : null,
                                    this.formatOriginalPrice(rental.getPayment() != null && rental.getPayment().getPurchaseBreakdown() != null ?
                                            rental.getPayment().getPurchaseBreakdown().getOriginal() : null),
                                    rentalClick
                            );

                            item = new HistoryRow(rental.getId(), tripRow);
                        } else {
                            // Tickets skip the breakdown: they show the plain payment price, both
                            // flags false and no original price. ticket.getPayment() is
                            // dereferenced directly, so a ticket must carry a payment.
                            if (ticket != null) {
                                final String ticketId = ticket.getId();

                                final Function0<Unit> ticketClick = new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        HistoryAdapter.this.tripClickListener.invoke(ticket);
                                        return Unit.INSTANCE;
                                    }
                                };

                                TripHistoryItemViewModel tripRow = this.createTripRow(
                                        ticket.getProviderColor(),
                                        ticket.getProviderAccentColor(),
                                        ticket.getProviderIcon(),
                                        ticket.getProviderName(),
                                        ticket.getTitle(),
                                        ticket.getDate(),
                                        ticket.getPayment().getPrice(),
                                        false,
                                        false,
                                        null,
                                        ticketClick
                                );
                                item = new HistoryRow(ticketId, tripRow);
                            } else {
                                // Subscriptions use their own view model and row type rather than
                                // a trip row, with the fixed string "subscription" as the third
                                // argument. Their payment must also be non-null, since getPrice is
                                // called on it directly.
                                if (subscription != null) {
                                    final Function0<Unit> subscriptionClick = new Function0<Unit>() {
                                        @Override
                                        public Unit invoke() {
                                            HistoryAdapter.this.tripClickListener.invoke(subscription);
                                            return Unit.INSTANCE;
                                        }
                                    };

                                    HistorySubscriptionModel subscriptionViewModel = new HistorySubscriptionModel(subscription.getTitle(),
                                            subscription.getDate(),
                                            "subscription",
                                            subscription.getPayment().getPrice(),
                                            subscriptionClick);

                                    item = new HistorySubscriptionItem2(subscription.getId(), subscriptionViewModel);
                                } else {
                                    // Ticket activations carry no payment data: the price and
                                    // original price are null and both flags are false.
                                    if (ticketActivation != null) {
                                        final Function0<Unit> ticketActivationClick = new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                HistoryAdapter.this.tripClickListener.invoke(ticketActivation);
                                                return Unit.INSTANCE;
                                            }
                                        };

                                        TripHistoryItemViewModel tripRow = this.createTripRow(
                                                ticketActivation.getProviderColor(),
                                                ticketActivation.getProviderAccentColor(),
                                                ticketActivation.getProviderIcon(),
                                                ticketActivation.getProviderName(),
                                                ticketActivation.getTitle(),
                                                ticketActivation.getDate(),
                                                null,
                                                false,
                                                false,
                                                null,
                                                ticketActivationClick
                                        );
                                        item = new HistoryRow(ticketActivation.getId(), tripRow);
                                    }
                                }
                            }
                        }
                    }
                }

                // item is still null when no kind matched, and such entries add no row.
                if (item != null) {
                    tripRows.add(item);
                }
            }

            // The label goes before the period's rows, even when the period produced no rows.
            list.add(CollectionUtils.plus(objectList, tripRows));

            // n is incremented after the label is built, so only the first period's label sees 0.
            n++;
        }

        // The heading is prepended, and the per-period lists are flattened in period order.
        this.submitItems(CollectionUtils.plus(singletonList, CollectionUtils.flatten(list)));
    }

}
