/*
 * Turns a ride-hailing booking into the item list of a delegating adapter. bindBooking builds a
 * new list on every call and passes it to submitItems. A REQUESTING booking gets a loading entry
 * followed by its provider's FAQ entries; any other status gets an optional driver-and-car entry,
 * an optional contact entry, then the FAQ entries. Item clicks run ContactDriverCallback,
 * FaqClickCallback or FaqItemClickCallback, which reach the constructor's handlers through
 * getOnContactClick and getOnFaqClick.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import com.vallato.core.model.Driver;
import com.vallato.core.model.Faq;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.RideHailingBookingStatus;
import com.vallato.ridehailing.R;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RideHailingDriverAdapter extends DelegatingAdapter {
    private final Context context;
    /**
     * Stored with exact types through unchecked casts; they are only invoked with a Driver or a
     * Faq.
     */
    private final Function1<Driver, Unit> onContactClick;
    private final Function1<Faq, Unit> onFaqClick;

    public RideHailingDriverAdapter(Context context, Function1<? super Driver, Unit> onContactClick, Function1<? super Faq, Unit> onFaqClick, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadDriverImage) {
        super(new NavigatingSmallItemDelegate(), new DefaultDelegate(), new BookingActionButtonDelegate(loadDriverImage));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onContactClick, "onContactClick");
        Intrinsics.checkNotNullParameter(onFaqClick, "onFaqClick");
        Intrinsics.checkNotNullParameter(loadDriverImage, "loadDriverImage");
        this.context = context;
        this.onContactClick = (Function1<Driver, Unit>) onContactClick;
        this.onFaqClick = (Function1<Faq, Unit>) onFaqClick;
    }

    /**
     * These static accessors let the separate callback classes read the private handler fields.
     */
    public static final Function1 getOnContactClick(RideHailingDriverAdapter adapter) {
        return adapter.onContactClick;
    }

    public static final Function1 getOnFaqClick(RideHailingDriverAdapter adapter) {
        return adapter.onFaqClick;
    }

    public final void bindBooking(RideHailingBooking rideHailingBooking) {
        List faqList;
        Intrinsics.checkNotNullParameter(rideHailingBooking, "booking");

        if (rideHailingBooking.getStatus() == RideHailingBookingStatus.REQUESTING) {
            EmptyStateLoading dialogFragment = new EmptyStateLoading(null, null, null, 7, null);
            final class RequestingFaqItemMapper extends Lambda<Object> implements Function1<Faq, Object> {
                @Override
                public final Object invoke(Faq faq) {
                    Intrinsics.checkNotNullParameter(faq, "it");
                    String label = faq.getLabel();
                    // Each FAQ becomes an item labelled with its text and the help icon; its click
                    // reports that FAQ through FaqClickCallback.
                    return new NavigatingSmallItem(label, true, new FaqClickCallback(RideHailingDriverAdapter.this, faq),
                            Integer.valueOf(R.drawable.help_help_s), false, null, 48, null);
                }

                RequestingFaqItemMapper() {
                    super(1);
                }
            }
            Object loadingTitle = new EmptyStateContent(dialogFragment, false, false, false, true, 10, null);
            // The loading entry is the base list; the FAQ entries produced by the mapper are added
            // to it.
            faqList = CollectionUtilsKt.plusMappedNotNull(CollectionsKt.listOf(loadingTitle),
                    rideHailingBooking.getProvider().getFaq(), new RequestingFaqItemMapper());
            submitItems(faqList);
            // Returning here keeps the driver and contact entries out of a REQUESTING list.
            return;
        }
        // The contact entry is shown only while the driver is on the way or waiting and has a phone or SMS number.
        boolean canContactDriver = (rideHailingBooking.getStatus() == RideHailingBookingStatus.DRIVER_ARRIVING ||
                rideHailingBooking.getStatus() == RideHailingBookingStatus.DRIVER_ARRIVED) &&
                (rideHailingBooking.getDriver() != null && (rideHailingBooking.getDriver().getPhoneNumber() != null &&
                        !StringsKt.isBlank(rideHailingBooking.getDriver().getPhoneNumber()) ||
                        rideHailingBooking.getDriver().getSmsNumber() != null &&
                                !StringsKt.isBlank(rideHailingBooking.getDriver().getSmsNumber())));
        // Example for the rule above: in DRIVER_ARRIVED, a blank phone number with a non-blank SMS
        // number still allows contact, while a driver whose numbers are both null or blank does
        // not.
        List items = CollectionsKt.emptyList();
        // True when either driver or car is present, so a booking with only a car still gets a
        // DriverItem, built with a null driver.
        boolean hasDriverOrCar = rideHailingBooking.getDriver() != null || rideHailingBooking.getCar() != null;
        DriverItem driverItem = new DriverItem(rideHailingBooking.getDriver(), rideHailingBooking.getCar());
        List withDriver = CollectionUtilsKt.plusIf(items, hasDriverOrCar, driverItem);
        // When clicked, the contact item reads the driver again through ContactDriverCallback
        // rather than reusing the value checked here.
        List withContact = CollectionUtilsKt.plusIf(withDriver, canContactDriver, new NavigatingSmallItem(this.context.getString(R.string.RIDE_HAILING_REQUESTED_CONTACT_DRIVER),
                false, new ContactDriverCallback(rideHailingBooking, this), Integer.valueOf(R.drawable.help_call_support_s), false, null, 48, null));
        final class FaqItemMapper extends Lambda<Object> implements Function1<Faq, Object> {
            @Override
            public final Object invoke(Faq faq) {
                Intrinsics.checkNotNullParameter(faq, "it");
                // Same mapping as in the REQUESTING branch, but clicks go through
                // FaqItemClickCallback.
                return new NavigatingSmallItem(faq.getLabel(), true, new FaqItemClickCallback(RideHailingDriverAdapter.this, faq),
                        Integer.valueOf(R.drawable.help_help_s), false, null, 48, null);
            }

            FaqItemMapper() {
                super(1);
            }
        }
        faqList = CollectionUtilsKt.plusMappedNotNull(withContact, rideHailingBooking.getProvider().getFaq(), new FaqItemMapper());
        submitItems(faqList);
    }
}
