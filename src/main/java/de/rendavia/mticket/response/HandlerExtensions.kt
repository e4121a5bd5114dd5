@file:JvmName("HandlerExtensions")

package de.rendavia.mticket.response

import android.os.Handler

/** Posts [task] after [delay] milliseconds; disposing the result removes the task if it is still pending. */
fun Handler.postDelayedTask(delay: Long = 0L, task: () -> Unit): Disposable =
    HandlerExtensionsKt.postDelayedTask(this, delay, task)
