/*
 * Immutable snapshot of a ticket selection, price information and loading and error flags, with
 * one shared empty instance reachable statically or through Companion. Equality is not overridden,
 * so two states compare by identity.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentState {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same shared EMPTY object each time, not a new state.
         */
        public final PaymentState getEmpty() {
            return PaymentState.getEmpty();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Both object fields null and both flags false; mask 8 makes the constructor replace the
     * passed hasError with false.
     */
    private static final PaymentState EMPTY = new PaymentState(null, null, false, false, 8, null);
    private final NullabilityQualifier ticketSelection;
    private final AccessMode priceInfo;
    private final boolean isLoading;
    private final boolean hasError;

    public static final PaymentState getEmpty() {
        return EMPTY;
    }

    /**
     * Nothing is checked, so both object fields may be null and any flag combination is accepted.
     */
    public PaymentState(NullabilityQualifier ticketSelection, AccessMode accessMode, boolean isLoading, boolean hasError) {
        this.ticketSelection = ticketSelection;
        this.priceInfo = accessMode;
        this.isLoading = isLoading;
        this.hasError = hasError;
    }

    public final AccessMode getPriceInfo() {
        return this.priceInfo;
    }

    public final NullabilityQualifier getTicketSelection() {
        return this.ticketSelection;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean hasError() {
        return this.hasError;
    }

    // Bit 8 of the mask means hasError was omitted and defaults to false.
    public PaymentState(NullabilityQualifier nullabilityQualifier, AccessMode accessMode, boolean isLoading, boolean hasError, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(nullabilityQualifier, accessMode, isLoading, (i & 8) != 0 ? false : hasError);
    }
}
