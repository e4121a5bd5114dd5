/*
 * Runs a function and can feed its result back through a merger to get the next input. The loop
 * stops when the count runs out or the merger returns null, and it returns the last result.
 */
package de.rendavia.mticket.response;

public final class RepeatingApplier {
    public static <TInput, TResult, TException extends Throwable> TResult applyRepeatedly(
            int additionalExecutions,
            TInput input,
            ThrowingFunction<TInput, TResult, TException> fn,
            Merger<TInput, TResult> andThen
    ) throws TException {
        // Zero or a negative count runs fn once and never calls the merger.
        if (additionalExecutions < 1) {
            return fn.apply(input);
        } else {
            TResult result;
            TInput lastInput = input;
            // Tracing a count of 2: the first pass decrements it to 1, and the second pass
            // decrements it to 0, so fn runs twice.
            do {
                result = fn.apply(lastInput);
                lastInput = andThen.merge(lastInput, result);
                // A null merge ends the loop early and returns the result just computed.
                if (lastInput == null) break;
                additionalExecutions--;
            } while (additionalExecutions >= 1);
            return result;
        }
    }
}
