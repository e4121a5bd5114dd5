package de.rendavia.mticket.response

import android.view.ViewPropertyAnimator
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until the animation ends ([ViewPropertyAnimatorKt.awaitAnimation]); cancelling the
 * coroutine cancels the animation.
 */
suspend fun ViewPropertyAnimator.await() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        ViewPropertyAnimatorKt.awaitAnimation(this, continuation)
    }
}
