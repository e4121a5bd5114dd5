package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * Base of the booking and ticket controllers: runs their requests and turns a failure into the
 * status that reaches the screens. A request refused as unauthorized, after the token refresh of
 * the client has already failed, ends the session of the signed-in user.
 */
open class BaseController(
    protected val userStore: UserSession,
    protected val accountService: AccountService,
) {

    /**
     * Enqueues call; onSuccess gets the body and onError the failure status. Returns the call so
     * the caller can cancel it.
     */
    fun <T> execute(
        call: ResponseCall<T>,
        onSuccess: (T) -> Unit,
        onError: (Status) -> Unit,
    ): ResponseCall<T> {
        call.enqueue(Callbacks.create(onSuccess, { status: Status ->
            if (status is Status.Unauthorized && userStore.isLoggedIn) {
                userStore.logout()
            }
            onError(status)
        }))
        return call
    }

    /**
     * The status a screen shows for a failed booking request. A cancelled request stays
     * cancelled, so the screens can leave it unreported.
     */
    fun mapStatus(status: Status): Status = status
}
