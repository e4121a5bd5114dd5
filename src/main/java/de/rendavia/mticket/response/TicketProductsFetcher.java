/*
 * Turns a callback-based product load into a suspending call. run wraps the caller's continuation,
 * asks TicketsManager to load products, and resumes the caller with Unit once either callback
 * fires. OnProductsLoaded and OnProductsFailed share one SafeContinuation, so the first callback
 * to run completes the wait. Success and failure look the same to the caller, which learns only
 * that the load ended.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketProductResponse;
import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Lambda;

@StabilityInferred(parameters = 0)
public final class TicketProductsFetcher implements FlagRefresher {
    private final TicketsManager manager;

    /**
     * Called with the failure status, which is checked for null and then dropped.
     */
    static final class OnProductsFailed extends Lambda<Unit> implements Function1<Status, Unit> {
        final Continuation<Unit> continuation;

        @Override
        public Unit invoke(Status status) {
            complete(status);
            return Unit.INSTANCE;
        }

        // A failed load still resumes the waiting coroutine with Unit.
        public final void complete(Status it) {
            Intrinsics.checkParameter(it, "");
            continuation.resumeWith(Unit.INSTANCE);
        }

        OnProductsFailed(Continuation<? super Unit> continuation) {
            super(1);
            this.continuation = (Continuation<Unit>) continuation;
        }
    }

    public TicketProductsFetcher(TicketsManager manager) {
        Intrinsics.checkParameter(manager, "manager");
        this.manager = manager;
    }

    /**
     * Called with the loaded response, which is checked for null and then dropped.
     */
    static final class OnProductsLoaded extends Lambda<Unit> implements Function1<TicketProductResponse, Unit> {
        final Continuation<Unit> continuation;

        @Override
        public Unit invoke(TicketProductResponse ticketProductResponse) {
            complete(ticketProductResponse);
            return Unit.INSTANCE;
        }

        public final void complete(TicketProductResponse it) {
            Intrinsics.checkParameter(it, "");
            continuation.resumeWith(Unit.INSTANCE);
        }

        OnProductsLoaded(Continuation<? super Unit> continuation) {
            super(1);
            this.continuation = (Continuation<Unit>) continuation;
        }
    }

    @Override
    public Object run(Continuation<? super Unit> continuation) {
        Continuation intercepted;
        Object coroutine_suspended;
        intercepted = CoroutineIntrinsics.intercepted(continuation);
        // Interception lets the resume run on the caller's dispatcher. SafeContinuation allows a
        // callback to resume either before or after getOrThrow is reached.
        SafeContinuation safeContinuation = new SafeContinuation(intercepted);
        this.manager.loadProducts(new OnProductsLoaded(safeContinuation), new OnProductsFailed(safeContinuation));
        // If a callback already fired inside loadProducts, this returns Unit. Otherwise it returns
        // the suspended marker, and the caller is resumed later by a callback.
        Object result = safeContinuation.getOrThrow();
        coroutine_suspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (result == coroutine_suspended) {
            // Notifies coroutine debug tooling that the caller is now suspended.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        if (result == coroutine_suspended) {
            return result;
        }
        // Reached when loadProducts completed synchronously, so the caller continues without
        // suspending.
        return Unit.INSTANCE;
    }
}
