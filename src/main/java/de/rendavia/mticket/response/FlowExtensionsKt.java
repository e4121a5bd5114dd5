/*
 * Static helpers that forward Kotlin flow operations to helper classes, passing their arguments on
 * unchanged. Each method that takes a Continuation and returns Object follows Kotlin's suspend
 * calling convention. The result is either the value or a suspension marker, and the continuation
 * is resumed later. Methods that return Flow2 only wrap the flow in a new one. The given lambdas
 * run when that flow is collected, started by collectFlow or launchIn.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class FlowExtensionsKt {

    public static final Object collectFlow(Flow2<?> flow, Continuation<? super Unit> $completion) {
        return FlowLaunchers.collect(flow, $completion);
    }

    public static final <T1, T2, R> Flow2<R> combineFlows(Flow2<? extends T1> flow, Flow2<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> transform2) {
        return FlowCombineKt.combine(flow, flow2, transform2);
    }

    public static final <T> Object awaitFirstMatch(Flow2<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> composableFunction2, Continuation<? super T> $completion) {
        return FlowAwaiters.awaitFirstMatch(flow, composableFunction2, $completion);
    }

    public static final <T> Flow2<T> createFlow(Function2<? super Emitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> transform2) {
        return FlowBuilders.buildFlow(transform2);
    }

    public static final <T1, T2, R> Flow2<R> zipFlows(Flow2<? extends T1> flow, Flow2<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> transform2) {
        // Delegates to combineImpl, whereas combineFlows delegates to combine.
        return FlowCombineKt.combineImpl(flow, flow2, transform2);
    }

    public static final <T> Job launchIn(Flow2<? extends T> flow, CoroutineContextOwner scope) {
        // Starts collection in the scope's context and returns the Job that controls it.
        return FlowLaunchers.launchIn(flow, scope);
    }

    public static final <T> Flow2<T> mapLatestFlow(Flow2<? extends T> flow, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> composableFunction2) {
        // Forwards to onEach, so the action runs for each element, which is then passed on.
        return FlowOnEachKt.onEach(flow, composableFunction2);
    }

    public static final <T> Flow2<T> takeFlow(Flow2<? extends T> flow, int limit) {
        return FlowOperators.take(flow, limit);
    }

    public static final <T> Flow2<T> takeWhileFlow(Flow2<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> composableFunction2) {
        return FlowOperators.takeWhile(flow, composableFunction2);
    }
}
