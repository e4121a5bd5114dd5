/*
 * States of a ticket refund, each a nested implementation of this interface: Cancelled and
 * Completed as singletons, Failed carrying a Status, and Submitted built from a refund request.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketRefundRequest;
import com.vallato.networking.Status;

public interface TicketRefundState {

    @StabilityInferred(parameters = 0)
    public static final class Cancelled implements TicketRefundState {
        public static final Cancelled INSTANCE = new Cancelled();

        /**
         * Private constructors leave INSTANCE as the only object of Cancelled and Completed, so
         * identity checks are enough.
         */
        private Cancelled() {
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Completed implements TicketRefundState {
        public static final Completed INSTANCE = new Completed();

        private Completed() {
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Failed implements TicketRefundState {
        private final Status status;

        public Failed(Status status) {
            // A status is required, and a null one throws at construction.
            Intrinsics.checkNotNullParameter(status, "status");
            this.status = status;
        }

        public final Status getStatus() {
            return this.status;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Submitted implements TicketRefundState {
        public Submitted(TicketRefundRequest request) {
            Intrinsics.checkNotNullParameter(request, "request");
        }
    }
}
