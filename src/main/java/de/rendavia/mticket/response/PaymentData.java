/*
 * Immutable, parcelable value holding a trip purpose, a payment method and two flags: whether the
 * method can be changed and whether it is shown with the trip purpose. writeToParcel and
 * PaymentDataCreator.createFromParcel must use the same field order. equals and hashCode compare
 * all four fields and allow null for the two object fields.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.TripPurpose;

@StabilityInferred(parameters = 0)
public final class PaymentData implements Parcelable {
    private final TripPurpose tripPurpose;
    private final PaymentMethod paymentMethod;
    private final boolean canChangePaymentMethod;
    private final boolean showWithTripPurpose;
    /**
     * Android finds the creator through this public static field named CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<PaymentData> CREATOR = new PaymentDataCreator();

    public static final class PaymentDataCreator implements Parcelable.Creator<PaymentData> {
        @Override
        public final PaymentData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: trip purpose, payment method, then two ints where any nonzero
            // value becomes true; both objects may come back null because writeParcelable accepts
            // null.
            return new PaymentData((TripPurpose) parcel.readParcelable(PaymentData.class.getClassLoader()), (PaymentMethod) parcel.readParcelable(PaymentData.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    }

    /**
     * No null checks, so either object field may be null.
     */
    public PaymentData(TripPurpose tripPurpose, PaymentMethod paymentMethod, boolean canChangePaymentMethod, boolean showWithTripPurpose) {
        this.tripPurpose = tripPurpose;
        this.paymentMethod = paymentMethod;
        this.canChangePaymentMethod = canChangePaymentMethod;
        this.showWithTripPurpose = showWithTripPurpose;
    }

    public final boolean getCanChangePaymentMethod() {
        return this.canChangePaymentMethod;
    }

    public final PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public final boolean isShowWithTripPurpose() {
        return this.showWithTripPurpose;
    }

    public final TripPurpose getTripPurpose() {
        return this.tripPurpose;
    }

    @Override
    public int describeContents() {
        // No file descriptors are marked among the contents.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentData)) {
            return false;
        }
        PaymentData other = (PaymentData) o;
        // areEqual is null-safe, so two nulls compare equal.
        if (!Intrinsics.areEqual(this.tripPurpose, other.tripPurpose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, other.paymentMethod)) {
            return false;
        }
        if (this.canChangePaymentMethod != other.canChangePaymentMethod) {
            return false;
        }
        return this.showWithTripPurpose == other.showWithTripPurpose;
    }

    @Override
    public int hashCode() {
        TripPurpose tripPurpose = this.tripPurpose;
        int result = 0;
        int result2 = (tripPurpose == null ? 0 : tripPurpose.hashCode()) * 31;
        PaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            result = paymentMethod.hashCode();
        }
        int result3 = (result2 + result) * 31;
        int result4 = this.canChangePaymentMethod ? 1 : 0;
        int result5 = (result3 + result4) * 31;
        int result6 = this.showWithTripPurpose ? 1 : 0;
        return result5 + result6;
    }

    @Override
    public String toString() {
        return "PaymentData(tripPurpose=" + this.tripPurpose + ", selectedPaymentMethod=" + this.paymentMethod + ", canChangePaymentMethod=" + this.canChangePaymentMethod + ", showWithTripPurpose=" + this.showWithTripPurpose + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans are written as 1 or 0 ints; any change to this order or encoding must be
        // mirrored in createFromParcel.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.tripPurpose, flags);
        out.writeParcelable(this.paymentMethod, flags);
        out.writeInt(this.canChangePaymentMethod ? 1 : 0);
        out.writeInt(this.showWithTripPurpose ? 1 : 0);
    }
}
