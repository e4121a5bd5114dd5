/*
 * A hierarchy of value objects, one per payment-screen outcome. The nested types cover going back,
 * opening a summary or a booking, starting a payment, showing an error, listing provider payment
 * methods, and dismissing. The base constructor is private, and every subclass reaches it through
 * the public overload, passing null as the marker. Each subclass that carries data bases equals
 * and hashCode on all of its fields, so two effects with the same values are equal. Dismiss has no
 * fields and is used only through its single INSTANCE.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RideHailingBooking;
import com.vallato.networking.Status;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PaymentEffect {

    private PaymentEffect() {
    }

    /**
     * The marker argument is ignored. This overload only forwards to the private constructor.
     */
    public PaymentEffect(final DefaultConstructorMarker marker) {
	this();
    }

    public static final class NavigateBack extends PaymentEffect {
	/**
	 * This flag is the only state of NavigateBack, so equality, hash and text all depend on it
	 * alone.
	 */
	private final boolean delayed;

	public NavigateBack(final boolean delayed) {
	    super(null);
	    this.delayed = delayed;
	}

	public final boolean isDelayed() {
	    return this.delayed;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof NavigateBack)) {
		return false;
	    }
	    final NavigateBack o = (NavigateBack) other;
	    return this.delayed == o.delayed;
	}

	@Override
	public int hashCode() {
	    // true hashes to 1 and false hashes to 0, so the two possible values get distinct hashes.
	    int hash = this.delayed ? 1 : 0;
	    if (hash != 0) {
		hash = 1;
	    }
	    return hash;
	}

	@Override
	public String toString() {
	    return "NavigateBack(delayed=" + this.delayed + ")";
	}
    }

    /**
     * Holds a non-null booking. Equal bookings give equal effects, and the hash is the booking's
     * own hash.
     */
    public static final class OpenSummary extends PaymentEffect {
	private final RideHailingBooking booking;

	public OpenSummary(final RideHailingBooking booking) {
	    super(null);
	    Intrinsics.checkNotNullParameter(booking, "booking");
	    this.booking = booking;
	}

	public final RideHailingBooking getBooking() {
	    return this.booking;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof OpenSummary)) {
		return false;
	    }
	    final OpenSummary o = (OpenSummary) other;
	    if (!Intrinsics.areEqual(this.booking, o.booking)) {
		return false;
	    }
	    return true;
	}

	@Override
	public int hashCode() {
	    return this.booking.hashCode();
	}

	@Override
	public String toString() {
	    return "OpenSummary(booking=" + this.booking + ")";
	}
    }

    /**
     * Same shape as OpenSummary but a separate final type. equals tests the exact class, so an
     * OpenSummary and an OpenRideHailingBooking for the same booking are never equal.
     */
    public static final class OpenRideHailingBooking extends PaymentEffect {
	private final RideHailingBooking booking;

	public OpenRideHailingBooking(final RideHailingBooking booking) {
	    super(null);
	    Intrinsics.checkNotNullParameter(booking, "booking");
	    this.booking = booking;
	}

	public final RideHailingBooking getBooking() {
	    return this.booking;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof OpenRideHailingBooking)) {
		return false;
	    }
	    final OpenRideHailingBooking o = (OpenRideHailingBooking) other;
	    if (!Intrinsics.areEqual(this.booking, o.booking)) {
		return false;
	    }
	    return true;
	}

	@Override
	public int hashCode() {
	    return this.booking.hashCode();
	}

	@Override
	public String toString() {
	    return "OpenRideHailingBooking(booking=" + this.booking + ")";
	}
    }

    /**
     * bookingId and providerId are required. paymentId, amount and currency may be null, and each
     * of them still takes part in equals and hashCode.
     */
    public static final class PayRequest extends PaymentEffect {
	private final String bookingId;
	private final String providerId;
	private final String paymentId;
	/**
	 * A boxed Double, so the amount can be absent.
	 */
	private final Double amount;
	private final String currency;

	public PayRequest(final String bookingId, final String providerId, final String paymentId, final Double amount, final String currency) {
	    super(null);
	    Intrinsics.checkNotNullParameter(bookingId, "bookingId");
	    Intrinsics.checkNotNullParameter(providerId, "providerId");
	    this.bookingId = bookingId;
	    this.providerId = providerId;
	    this.paymentId = paymentId;
	    this.amount = amount;
	    this.currency = currency;
	}

	public final Double getAmount() {
	    return this.amount;
	}

	public final String getBookingId() {
	    return this.bookingId;
	}

	public final String getCurrency() {
	    return this.currency;
	}

	public final String getPaymentId() {
	    return this.paymentId;
	}

	public final String getProviderId() {
	    return this.providerId;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof PayRequest)) {
		return false;
	    }
	    final PayRequest o = (PayRequest) other;
	    if (!Intrinsics.areEqual(this.bookingId, o.bookingId)) {
		return false;
	    }
	    if (!Intrinsics.areEqual(this.providerId, o.providerId)) {
		return false;
	    }
	    if (!Intrinsics.areEqual(this.paymentId, o.paymentId)) {
		return false;
	    }
	    if (!Intrinsics.areEqual(this.amount, o.amount)) {
		return false;
	    }
	    if (!Intrinsics.areEqual(this.currency, o.currency)) {
		return false;
	    }
	    return true;
	}

	@Override
	public int hashCode() {
	    // Folds the fields in declaration order with multiplier 31, and a null optional counts as
	    // 0. For example, with all three optionals null the result is (bookingId.hashCode()*31 +
	    // providerId.hashCode())*31*31*31, with int overflow wrapping.
	    int result = this.bookingId.hashCode();
	    result = result * 31 + this.providerId.hashCode();
	    result = result * 31 + (paymentId == null ? 0 : this.paymentId.hashCode());
	    result = result * 31 + (amount == null ? 0 : this.amount.hashCode());
	    result = result * 31 + (currency == null ? 0 : this.currency.hashCode());
	    return result;
	}

	@Override
	public String toString() {
	    // The text label is "Pay", not the class name.
	    return "Pay(bookingId=" + this.bookingId + ", providerId=" + this.providerId + ", paymentId=" + this.paymentId + ", amount=" + this.amount + ", currency=" + this.currency + ")";
	}
    }

    public static final class ShowError extends PaymentEffect {
	/**
	 * Not final; the no-argument constructor leaves it null unless set elsewhere, and hashCode
	 * then folds it in as 0.
	 */
	private Status status;

	public final Status getStatus() {
	    return this.status;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof ShowError)) {
		return false;
	    }
	    final ShowError o = (ShowError) other;
	    if (!Intrinsics.areEqual(this.status, o.status)) {
		return false;
	    }
	    return true;
	}

	@Override
	public int hashCode() {
	    return this.status == null ? 0 : this.status.hashCode();
	}

	@Override
	public String toString() {
	    return "ShowError(status=" + this.status + ")";
	}

	/**
	 * Leaves status null. Such an instance equals any other ShowError whose status is null and
	 * hashes to 0.
	 */
	protected ShowError() {
	    super(null);
	}

	public ShowError(final Status status) {
	    super(null);
	    this.status = status;
	}
    }

    /**
     * Holds a non-null ProviderPaymentMethodState. Its toString label is
     * "ShowProviderPaymentMethodsModal", which differs from the class name.
     */
    public static final class ShowProviderPaymentMethods extends PaymentEffect {
	private final ProviderPaymentMethodState paymentMethodState;

	public ShowProviderPaymentMethods(final ProviderPaymentMethodState paymentMethodState) {
	    super(null);
	    Intrinsics.checkNotNullParameter(paymentMethodState, "paymentMethodState");
	    this.paymentMethodState = paymentMethodState;
	}

	public final ProviderPaymentMethodState getPaymentMethodState() {
	    return this.paymentMethodState;
	}

	@Override
	public boolean equals(final Object other) {
	    if (this == other) {
		return true;
	    }
	    if (!(other instanceof ShowProviderPaymentMethods)) {
		return false;
	    }
	    final ShowProviderPaymentMethods o = (ShowProviderPaymentMethods) other;
	    if (!Intrinsics.areEqual(this.paymentMethodState, o.paymentMethodState)) {
		return false;
	    }
	    return true;
	}

	@Override
	public int hashCode() {
	    return this.paymentMethodState.hashCode();
	}

	@Override
	public String toString() {
	    return "ShowProviderPaymentMethodsModal(paymentMethodState=" + this.paymentMethodState + ")";
	}
    }

    public static final class Dismiss extends PaymentEffect {
	/**
	 * This is the only instance, because the constructor is private. Dismiss does not override
	 * equals, so comparison is by identity, and one shared instance makes that enough.
	 */
	public static final Dismiss INSTANCE = new Dismiss();

	private Dismiss() {
	    super(null);
	}
    }
}
