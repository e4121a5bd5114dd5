/*
 * Wraps Kotlin coroutine creation for a suspending function with a receiver. createCoroutine
 * returns an intercepted coroutine wrapped in SafeContinuation without running it. startCoroutine
 * creates, intercepts and starts the coroutine at once.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class CoroutineBuilders {
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> continuationChild, R child, Continuation<? super T> continuationParent) {
        Intrinsics.f(continuationChild, "$this$createCoroutine");
        Intrinsics.f(continuationParent, "completion");
        // The SafeContinuation starts in the suspended state from getSuspended, so the body runs
        // only when the returned continuation is resumed.
        return new SafeContinuation<>(CoroutineUtilsKt.intercepted(CoroutineUtilsKt.createCoroutine(continuationChild, child, continuationParent)), CoroutineUtilsKt.getSuspended());
    }

    public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function, R child, Continuation<? super T> completion) {
        Intrinsics.f(function, "$this$startCoroutine");
        Intrinsics.f(completion, "completion");
        Continuation continuation = CoroutineUtilsKt.intercepted(CoroutineUtilsKt.createCoroutine(function, child, completion));
        Unit value = Unit.INSTANCE;
        Result2.Companion companion = Result2.Companion;
        // Resuming with a boxed Unit result starts the body through the intercepted continuation,
        // whose dispatcher decides where it runs.
        continuation.resumeWith(Result2.box(value));
    }
}
