/*
 * Models the result of an operation as a success flag fixed at construction: SuccessOutcome and
 * FailureOutcome are shared singletons, and ErrorOutcome is built per error.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Outcome {
    private final boolean successful;

    public Outcome(boolean successful, DefaultConstructorMarker defaultConstructorMarker) {
        this(successful);
    }

    private Outcome(boolean successful) {
        this.successful = successful;
    }

    public final boolean isSuccessful() {
        return this.successful;
    }

    public static final class FailureOutcome extends Outcome {
        /**
         * Single shared instance, so callers can compare by identity as well as by isSuccessful.
         */
        public static final FailureOutcome INSTANCE = new FailureOutcome();

        private FailureOutcome() {
            super(false, null);
        }
    }

    public static final class SuccessOutcome extends Outcome {
        public static final SuccessOutcome INSTANCE = new SuccessOutcome();

        private SuccessOutcome() {
            super(true, null);
        }
    }

    public static final class ErrorOutcome extends Outcome {
        /**
         * Requires a non-null error message and always reports isSuccessful as false, like
         * FailureOutcome.
         */
        public ErrorOutcome(String error) {
            super(false, null);
            Intrinsics.checkNotNullParameter(error, "error");
        }
    }
}
