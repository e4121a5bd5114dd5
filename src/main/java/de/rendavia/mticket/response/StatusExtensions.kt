@file:JvmName("StatusKotlinExtensions")

package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.StringRes
import com.vallato.core.model.Error
import com.vallato.networking.Status

// The status helpers of StatusExtensionsKt as the Kotlin callers read them: properties and
// functions on the status itself.

val Status.isCanceled: Boolean
    get() = StatusExtensionsKt.isCanceled(this)

/** The server's error body, for the statuses that carry one. */
val Status.error: Error?
    get() = StatusExtensionsKt.getError(this)

val Status.errorMessage: String?
    get() = StatusExtensionsKt.getErrorMessage(this)

/** Null for the statuses that did not come from an HTTP response. */
val Status.httpStatusCode: Int?
    get() = StatusExtensionsKt.getHttpStatusCode(this)

fun Status.message(): String? = StatusExtensionsKt.getErrorMessage(this)

fun Status.getMessageOrResource(context: Context, @StringRes fallback: Int): String =
    StatusExtensionsKt.getMessageOrResource(this, context, fallback)
