@file:JvmName("StatusFunctions")

package de.rendavia.mticket.response

import com.vallato.core.model.Error
import com.vallato.networking.Status

// The status helpers of StatusExtensionsKt in the function form the modals call.

/** The server's error body, for the statuses that carry one. */
fun Status.getError(): Error? = StatusExtensionsKt.getError(this)

fun Status.getErrorMessage(): String? = StatusExtensionsKt.getErrorMessage(this)

/** Null for the statuses that did not come from an HTTP response. */
fun Status.getHttpStatusCode(): Int? = StatusExtensionsKt.getHttpStatusCode(this)

/** True for a request that was canceled; such a status shows no error. */
fun Status.isCanceled(): Boolean = StatusExtensionsKt.isCanceled(this)
