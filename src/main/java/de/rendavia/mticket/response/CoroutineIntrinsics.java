package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine intrinsics under the name this package calls them by; each hands on to
 * {@link kotlin.coroutines.intrinsics.IntrinsicsKt}.
 */
public final class CoroutineIntrinsics {

    private CoroutineIntrinsics() {
    }

    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return (Continuation<T>) IntrinsicsKt.intercepted(continuation);
    }

    /** The value a suspending function returns when it has suspended. */
    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
