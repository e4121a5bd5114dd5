/*
 * Describes the states of a ticket refund request as a fixed set of variants: Initial, Idle and
 * Loading are stateless singletons, while RefundResultReturned carries the Result of the refund
 * call holding a TicketRefundResponse.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketRefundResponse;

public interface RefundState {

    @StabilityInferred(parameters = 0)
    public static final class Idle implements RefundState {
        /**
         * Stateless variants are single shared instances, so they can be compared by identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading implements RefundState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class RefundResultReturned implements RefundState {
        private final Result<TicketRefundResponse> result;

        public RefundResultReturned(Result<TicketRefundResponse> result) {
            // Rejects a null result at construction, so getResult never returns null.
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<TicketRefundResponse> getResult() {
            return this.result;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Initial implements RefundState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
        }
    }
}
