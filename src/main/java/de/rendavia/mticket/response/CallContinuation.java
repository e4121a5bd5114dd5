/*
 * Bridges a callback-style HTTP call to a suspended coroutine. A response resumes the continuation
 * with that response, and an I/O failure resumes it with the exception. Invoking the object as a
 * one-argument function cancels the underlying call, which lets it serve as a cancellation
 * handler.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class CallContinuation implements ResponseCallback, Function1 {
    private final HttpCall call;
    private final CancellableContinuation<Response> continuation;
    
    public CallContinuation(HttpCall call, CancellableContinuation<? super Response> continuationC) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(continuationC, "continuation");
        this.call = call;
        this.continuation = (CancellableContinuation<Response>) continuationC;
    }
    
    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        // A failure that arrives after the call was cancelled is dropped, so the I/O error caused
        // by cancelling is not delivered to the coroutine as a failure.
        if (!call.isCanceled()) {
            Continuation result = this.continuation;
            Result2.Companion boxed = Result2.Companion;
            // The exception is wrapped as a failure result, so the suspended caller sees it thrown
            // when it resumes.
            Object obj = ResultFailure.createFailure(iOException);
            result.resumeWith(Result2.box(obj));
        }
    }
    
    @Override
    public void onResponse(HttpCall call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Continuation result = this.continuation;
        Result2.Companion boxed = Result2.Companion;
        result.resumeWith(Result2.box(response));
    }
    
    public void cancelCall(Throwable throwable) {
        HttpCall call;
        try {
            call = this.call;
            // Any exception from cancelling is swallowed so this handler never throws; the
            // throwable argument is not used.
            call.cancel();
        } catch (Throwable ignored) {
        }
    }
    
    @Override
    public Object invoke(Object throwable) {
        // Function1 entry point: the argument is cast to Throwable before cancelling, and Unit is
        // returned as the function result.
        this.cancelCall((Throwable)throwable);
        return Unit.INSTANCE;
    }
}
