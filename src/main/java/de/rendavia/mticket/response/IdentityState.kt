package de.rendavia.mticket.response

import java.util.UUID

/**
 * Where the mParticle identity stands against the app user. A new [requestIdentity] starts one
 * identity sync; [isReady] tells that mParticle's user matches, so queued user properties and
 * consent can be applied. While not ready, [runTimer] is set and one timeout is posted, after
 * which the state is taken as ready anyway.
 */
data class IdentityState(
    val requestIdentity: String?,
    val isReady: Boolean,
) : Reducer<IdentityState, IdentityEvent> {

    /** For Java callers, with Kotlin's default-argument convention: bit 0 and bit 1 of [mask]. */
    constructor(requestIdentity: String?, isReady: Boolean, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else requestIdentity,
        if (mask and 2 != 0) false else isReady,
    )

    val runTimer: Unit?
        get() = if (isReady) null else Unit

    override fun reduce(event: IdentityEvent): IdentityState = when (event) {
        IdentityEvent.IdentifySuccess -> copy(isReady = true)
        // The start-up identify failed: sync the identity once more.
        IdentityEvent.IdentifyFailure -> copy(requestIdentity = newRequest(), isReady = false)
        IdentityEvent.UserChange -> copy(requestIdentity = newRequest(), isReady = false)
        IdentityEvent.SyncSuccess -> copy(requestIdentity = null, isReady = true)
        // A failed sync is not retried until the user changes again.
        IdentityEvent.SyncFailure -> copy(requestIdentity = null, isReady = true)
        IdentityEvent.TimerExpired -> copy(isReady = true)
    }

    private fun newRequest() = UUID.randomUUID().toString()
}

/**
 * What happens to the mParticle identity: the start-up identify result, a change of the app
 * user, an identity sync result, or the wait for one running out.
 */
sealed class IdentityEvent {
    object IdentifySuccess : IdentityEvent()
    object IdentifyFailure : IdentityEvent()
    object UserChange : IdentityEvent()
    object SyncSuccess : IdentityEvent()
    object SyncFailure : IdentityEvent()
    object TimerExpired : IdentityEvent()
}
