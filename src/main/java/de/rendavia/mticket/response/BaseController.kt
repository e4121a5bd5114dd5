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
        setCount(count + 1)
        call.enqueue(Callbacks.create({ value: T ->
            setCount(count - 1)
            onSuccess(value)
        }, { status: Status ->
            setCount(count - 1)
            if (status is Status.Unauthorized && userStore.isLoggedIn) {
                userStore.logout()
            }
            onError(status)
        }))
        return call
    }

    private val listeners = mutableListOf<BookingsCountListener>()

    /** The requests of this controller that are still running; the booking poller waits for them. */
    var count: Int = 0
        private set

    /** [count] under the name the booking screen contents read. */
    fun itemCount(): Int = count

    fun addListener(listener: BookingsCountListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BookingsCountListener) {
        listeners.remove(listener)
    }

    private fun setCount(value: Int) {
        count = value
        // A copy, so a listener may add or remove listeners while it is told.
        listeners.toList().forEach { it.onCountChanged() }
    }

    /**
     * The status a screen shows for a failed booking request. A cancelled request stays
     * cancelled, so the screens can leave it unreported.
     */
    fun mapStatus(status: Status): Status = status
}
