@file:JvmName("TransitFunctionsKt")

package de.rendavia.mticket.response

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/*
 * Small helpers that the transit screens import from this package, handing on to the helpers
 * that hold the work.
 */

/** This value, or [defaultValue] when there is none. */
fun Int?.orDefault(defaultValue: Int): Int = this ?: defaultValue

/** True while a screen reader explores the screen by touch; false without a context. */
val Context?.isTouchExplorationEnabled: Boolean
    @JvmName("touchExplorationEnabledOrFalse")
    get() = this?.isTouchExplorationEnabled2() ?: false

fun isTouchExplorationEnabled(context: Context?): Boolean = context.isTouchExplorationEnabled

@JvmName("touchExplorationEnabled")
fun Context.isTouchExplorationEnabled(): Boolean = isTouchExplorationEnabled2()

/** "N min" for [minutes], as the departure and route screens show durations. */
fun formatMinutes(context: Context, minutes: Int): String = TimeFormatUtil.formatMinutes(context, minutes)

/** The clock time of [millis] in the device's time format. */
fun formatTime(millis: Long): String = TimeFormatUtil.formatTime(millis)

/** Hands each value of this LiveData to [onChanged] while [owner] is active. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner) { onChanged(it) }

/** Same as [observeWith], under the name the times tab uses. */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, onChanged: (T) -> Unit) = observeWith(owner, onChanged)

/** This list with each element that matches [predicate] replaced by [item]. */
fun <T> List<T>.replace(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }

/** Runs [call] and suspends until its result is in. */
suspend fun <T> awaitResult(call: ResponseCall<T>): Result<T> = call.await()

/** The value of a successful result under the name the sync tasks read; null when the request failed. */
val <T> Result<T>.data: T?
    get() = value
