/*
 * A cancellation exception that carries the Job it came from and can duplicate itself through
 * Copyable.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class CopyableCancellationException extends CancellationException implements Copyable<CopyableCancellationException> {
    /**
     * Holds the Job, which is separate from the Throwable cause that initCause sets. It is null
     * when the one-argument constructor is used.
     */
    public final Job cause;

    public CopyableCancellationException(String str) {
        this(str, null);
    }

    public CopyableCancellationException(String str, Job job) {
        super(str);
        this.cause = job;
    }

    @Override
    public CopyableCancellationException copy() {
        // A null message becomes the empty string. The copy keeps the same Job, and initCause
        // records this instance as the copy's cause, linking it back to the original.
        String message = getMessage();
        if (message == null) {
            message = "";
        }
        CopyableCancellationException copyableCancellationException = new CopyableCancellationException(message, this.cause);
        copyableCancellationException.initCause(this);
        return copyableCancellationException;
    }
}
