package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketProductResponse;
import com.vallato.networking.Status;

@StabilityInferred(parameters = 0)
public final class TicketProductsFetcher implements FlagRefresher {
    private final TicketsManager manager;

    static final class OnProductsFailed extends KotlinLambda implements UnaryFunction<Status, UnitValue> {
        final SuspendContinuation<UnitValue> continuation;

        @Override
        public UnitValue invoke(Status status) {
            complete(status);
            return UnitValue.INSTANCE;
        }

        // A failed load still resumes the waiting coroutine with Unit.
        public final void complete(Status it) {
            RuntimeChecks.checkParameter(it, "");
            continuation.resumeWith(Result2.box(UnitValue.INSTANCE));
        }

        OnProductsFailed(SuspendContinuation<? super UnitValue> continuation) {
            super(1);
            this.continuation = (SuspendContinuation<UnitValue>) continuation;
        }
    }

    public TicketProductsFetcher(TicketsManager manager) {
        RuntimeChecks.checkParameter(manager, "manager");
        this.manager = manager;
    }

    static final class OnProductsLoaded extends KotlinLambda implements UnaryFunction<TicketProductResponse, UnitValue> {
        final SuspendContinuation<UnitValue> continuation;

        @Override
        public UnitValue invoke(TicketProductResponse ticketProductResponse) {
            complete(ticketProductResponse);
            return UnitValue.INSTANCE;
        }

        public final void complete(TicketProductResponse it) {
            RuntimeChecks.checkParameter(it, "");
            continuation.resumeWith(Result2.box(UnitValue.INSTANCE));
        }

        OnProductsLoaded(SuspendContinuation<? super UnitValue> continuation) {
            super(1);
            this.continuation = (SuspendContinuation<UnitValue>) continuation;
        }
    }

    @Override
    public Object fetchProducts(SuspendContinuation<? super UnitValue> continuation) {
        SuspendContinuation intercepted;
        Object coroutine_suspended;
        intercepted = CoroutineIntrinsics.intercepted(continuation);
        SingleResumeContinuation safeContinuation = new SingleResumeContinuation(intercepted);
        this.manager.loadProducts(new OnProductsLoaded(safeContinuation), new OnProductsFailed(safeContinuation));
        Object result = safeContinuation.getResult();
        coroutine_suspended = CoroutineIntrinsics.getCoroutineSuspended();
        if (result == coroutine_suspended) {
            CoroutineDebugProbes.probeCoroutineSuspended(continuation);
        }
        if (result == coroutine_suspended) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
