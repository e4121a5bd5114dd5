package de.rendavia.mticket.response

import android.content.Intent
import kotlinx.coroutines.flow.SharedFlow

/** Short names that the account, payment, settings and terms files use for existing types. */

/** The app configuration store that the settings and terms screens read. */
typealias NetworkConfig = TermsConfigStore

/** Hands incoming intents from the activity to the screens that listen for them. */
typealias IntentDispatcher = IntentEventBus

/** Emits the intent to the screens collecting [intents]; suspends until they have taken it. */
suspend fun IntentEventBus.dispatch(intent: Intent) {
    emitIntent(intent)
}

fun IntentEventBus.intents(): SharedFlow<Intent> = intentFlow

/** The settings screen hears the language picked in its single-choice modal. */
typealias SettingsEventListener = SingleChoiceCallback

/** The session store under the name the sign-in service uses. */
typealias MutableUserStore = UserSession

/** The invoice download state of the history screens. */
typealias InvoiceState = TripInvoiceState
