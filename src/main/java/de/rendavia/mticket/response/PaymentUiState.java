/*
 * Immutable view state for a payment screen: button progress and enabled flags, the selected
 * payment state, whether the facelift payment cell shows, trip purpose, a list of map coordinates
 * and an offer countdown. equals and hashCode cover all seven fields, so a state built from the
 * same values equals the previous one.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.TripPurpose;
import com.vallato.ridehailing.options.OfferCountdown;

import java.util.List;

public final class PaymentUiState {
    private final boolean buttonInProgress;
    private final boolean buttonEnabled;
    private final PaymentSelectionState selectedPaymentState;
    private final boolean showPaymentFaceliftCell;
    private final TripPurpose tripPurpose;
    /**
     * The only field checked for null; it is stored as given, so changing the list afterwards
     * changes this state's equality and hash.
     */
    private final List<LatLng> poiLatLngs;
    private final OfferCountdown countdown;

    /**
     * selectedPaymentState, tripPurpose and countdown may be null.
     */
    public PaymentUiState(boolean buttonInProgress, boolean buttonEnabled, PaymentSelectionState selectedPaymentState, boolean showPaymentFaceliftCell, TripPurpose tripPurpose, List<LatLng> poiLatLngs, OfferCountdown countdown) {
        Intrinsics.checkNotNullParameter(poiLatLngs, "poiLatLngs");
        this.buttonInProgress = buttonInProgress;
        this.buttonEnabled = buttonEnabled;
        this.selectedPaymentState = selectedPaymentState;
        this.showPaymentFaceliftCell = showPaymentFaceliftCell;
        this.tripPurpose = tripPurpose;
        this.poiLatLngs = poiLatLngs;
        this.countdown = countdown;
    }

    public final boolean isButtonEnabled() {
        return this.buttonEnabled;
    }

    public final boolean isButtonInProgress() {
        return this.buttonInProgress;
    }

    public final OfferCountdown getCountdown() {
        return this.countdown;
    }

    public final List<LatLng> getPoiLatLngs() {
        return this.poiLatLngs;
    }

    public final PaymentSelectionState getSelectedPaymentState() {
        return this.selectedPaymentState;
    }

    public final boolean isShowPaymentFaceliftCell() {
        return this.showPaymentFaceliftCell;
    }

    public final TripPurpose getTripPurpose() {
        return this.tripPurpose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentUiState)) {
            return false;
        }
        PaymentUiState other = (PaymentUiState) o;
        // Fields are compared in declaration order and the first difference returns false;
        // areEqual treats two nulls as equal, and the list is compared element by element through
        // List.equals.
        if (this.buttonInProgress != other.buttonInProgress) {
            return false;
        }
        if (this.buttonEnabled != other.buttonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPaymentState, other.selectedPaymentState)) {
            return false;
        }
        if (this.showPaymentFaceliftCell != other.showPaymentFaceliftCell) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tripPurpose, other.tripPurpose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poiLatLngs, other.poiLatLngs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countdown, other.countdown)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, booleans as 1 or 0 and
        // nulls as 0. Example: all flags false, the three nullable fields null and an empty list
        // give 0 up to the list step, then (0*31+1)*31 = 31 because an empty List hashes to 1; the
        // null countdown adds 0, so the result is 31.
        int buttonInProgressInt = this.buttonInProgress ? 1 : 0;
        int result = (buttonInProgressInt != 0 ? 1 : buttonInProgressInt) * 31;
        int buttonEnabledInt = this.buttonEnabled ? 1 : 0;
        int result1 = (result + (buttonEnabledInt != 0 ? 1 : buttonEnabledInt)) * 31;
        PaymentSelectionState paymentSelectionState = this.selectedPaymentState;
        int result2 = (result1 + (paymentSelectionState == null ? 0 : paymentSelectionState.hashCode())) * 31;
        int showPaymentFaceliftCellInt = this.showPaymentFaceliftCell ? 1 : 0;
        int result3 = (result2 + (showPaymentFaceliftCellInt != 0 ? 1 : showPaymentFaceliftCellInt)) * 31;
        TripPurpose tripPurpose = this.tripPurpose;
        int result4 = (((result3 + (tripPurpose == null ? 0 : tripPurpose.hashCode())) * 31) + this.poiLatLngs.hashCode()) * 31;
        OfferCountdown offerCountdown = this.countdown;
        return result4 + (offerCountdown != null ? offerCountdown.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output starts with Ui( and lists every field.
        return "Ui(buttonInProgress=" + this.buttonInProgress + ", buttonEnabled=" + this.buttonEnabled + ", selectedPaymentState=" + this.selectedPaymentState + ", showPaymentFaceliftCell=" + this.showPaymentFaceliftCell + ", tripPurpose=" + this.tripPurpose + ", poiLatLngs=" + this.poiLatLngs + ", countdown=" + this.countdown + ")";
    }
}
