/*
 * Static pass-throughs to CoroutineIntrinsics for creating an unintercepted coroutine,
 * intercepting a continuation and reading the suspended marker.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class CoroutineUtilsKt {
    public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> composableFunction2, R r, Continuation<? super T> completion) {
        return CoroutineIntrinsics.createCoroutineUnintercepted(composableFunction2, r, completion);
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        return CoroutineIntrinsics.intercepted(continuation);
    }

    public static Object getCoroutineSuspended() {
        return CoroutineIntrinsics.getCoroutineSuspended();
    }

    /**
     * This getter and getCOROUTINE_SUSPENDED both delegate to getCoroutineSuspended, so any of the
     * three names returns the same marker.
     */
    public static Object getSuspended() {
        return getCoroutineSuspended();
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return getCoroutineSuspended();
    }
}
