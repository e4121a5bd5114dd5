/*
 * Static helpers that create, cancel, join and check coroutine jobs on a CoroutineScope or a
 * CoroutineContext. The context versions look up the element stored under CoroutineScope.Key. If
 * it is missing they do nothing or report inactive, except requireJob, which throws. The $default
 * versions clear the arguments chosen by bits of the mask and then call CoroutineUtils.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposeOnCompletion;
import kotlinx.coroutines.DisposableHandle;

final class CoroutineJobUtilsKt {
    // Bit 0 of the mask selects the default (null) parent.
    public static ImageRequest2 createJob$default(CoroutineScope scope, int i, Object obj) {
        if ((i & 1) != 0) {
            scope = null;
        }
        ImageRequest2 job = CoroutineUtils.toDeferred(scope);
        return job;
    }

    public static final ImageRequest2 createJob(CoroutineScope $this$createJob) {
        return new CompletionState($this$createJob);
    }

	/**
	 * Bit 0 of the mask replaces the cause with null before the call.
	 */
	public static void cancelContextJob$default(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
		if ((i & 1) != 0) {
			cancellationException = null;
		}
		CoroutineUtils.cancelWith(coroutineContext, cancellationException);
	}

    /**
     * Does nothing when the context holds no element under CoroutineScope.Key.
     */
    public static final void cancelContextJob(CoroutineContext $this$cancelContextJob, CancellationException cause) {
        CoroutineScope job = $this$cancelContextJob.get(CoroutineScope.Key);
        if (job != null)
            job.cancel(cause);
    }

	/**
	 * Only bit 1 (value 2) is checked, and it resets the cause alone; the message is always passed
	 * as given.
	 */
	public static void cancelWithCause$default(CoroutineScope coroutineScope, String str, Throwable th, int i, Object obj) {
		if ((i & 2) != 0) {
			th = null;
		}
		CoroutineUtils.reportFailure(coroutineScope, str, th);
	}

    /**
     * Wraps the message and the cause into one CancellationException, so the job records both.
     */
    public static final void cancelWithCause(CoroutineScope $this$cancelWithCause, String message, Throwable cause) {
        $this$cancelWithCause.cancel(CancellationExceptionKt.createCancellationException(message, cause));
    }

    // Cancels the job, then waits for it to finish.
    public static final Object joinJob(CoroutineScope $this$joinJob, Continuation<? super Unit> continuation) {
        CoroutineScope.DefaultImpls.cancel$default($this$joinJob, null, 1, null);
        Object job = $this$joinJob.join(continuation);
        // If join suspended, its marker is returned so the caller is resumed later; otherwise the
        // join finished at once and Unit is the result.
        if (job == CoroutineUtilsKt.getSuspended())
            return job;
        return Unit.INSTANCE;
    }

    public static final DisposableHandle invokeOnCompletion(CoroutineScope $this$invokeOnCompletion, DisposableHandle handler) {
        // The handle is wrapped so that it is disposed once the job completes.
        return $this$invokeOnCompletion.invokeOnCompletion(new DisposeOnCompletion(handler));
    }

    /**
     * When the context has no job this does nothing; otherwise the job goes to
     * CoroutineUtils.closeScope.
     */
    public static final void ensureActive(CoroutineContext $this$ensureActive) {
        CoroutineScope job = $this$ensureActive.get(CoroutineScope.Key);
        if (job != null)
            CoroutineUtils.closeScope(job);
    }

    /**
     * Throws the job's own cancellation exception, so callers see the cause the job was cancelled
     * with.
     */
    public static final void ensureActive(CoroutineScope $this$ensureActive) {
        if (!$this$ensureActive.isActive())
            throw $this$ensureActive.getCancellationException();
    }

    /**
     * False both when the context holds no job and when its job is no longer active.
     */
    public static final boolean isActiveInContext(CoroutineContext $this$isActive) {
        CoroutineScope job = $this$isActive.get(CoroutineScope.Key);
        return !(job == null || !job.isActive());
    }

    /**
     * The message includes the context's text so the failing context can be identified.
     */
    public static final CoroutineScope requireJob(CoroutineContext $this$requireJob) {
        CoroutineScope job = $this$requireJob.get(CoroutineScope.Key);
        if (job == null) {
            String str = "Current context doesn't contain Job in it: ";
            throw new IllegalStateException(Intrinsics.stringPlus(str, $this$requireJob).toString());
        }
        return job;
    }
}
