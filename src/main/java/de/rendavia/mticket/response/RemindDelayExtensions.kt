/*
 * Every member forwards its receiver or argument unchanged to the RemindOptionsKt function of the
 * same name, so behavior changes belong there. titleRes and subtitleRes are marked as string
 * resource ids for lint.
 */
package de.rendavia.mticket.response

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.vallato.home.activation.remind.RemindDelay

// Kotlin forms of the RemindDelay helpers in RemindOptionsKt.

fun RemindDelay.toDelayMillis(): Long = RemindOptionsKt.toDelayMillis(this)

fun RemindDelay.toAnalyticsKey(): String = RemindOptionsKt.toAnalyticsKey(this)

@get:StringRes
val RemindDelay.titleRes: Int
    get() = RemindOptionsKt.getTitleRes(this)

@get:StringRes
val RemindDelay.subtitleRes: Int
    get() = RemindOptionsKt.getSubtitleRes(this)

fun activationDeepLink(fragment: Fragment?): String = RemindOptionsKt.activationDeepLink(fragment)
