package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * Helpers of the account screens for backend calls and the loaded configuration.
 */

/** Runs the call with one callback for the response and one for the failure status. */
fun <T> ResponseCall<T>.enqueue(onSuccess: (T) -> Unit, onErrorReceived: (Status) -> Unit): Disposable =
    enqueue(Callbacks(onSuccess, onErrorReceived))

/** The app configuration, which must have been loaded. */
fun TermsConfigStore.requireConfig(): com.vallato.core.model.Config = ConfigExtensionsKt.requireConfig(this)
