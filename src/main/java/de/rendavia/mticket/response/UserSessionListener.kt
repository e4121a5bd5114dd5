package de.rendavia.mticket.response

import com.vallato.core.model.User
import com.vallato.core.util.onceDisposable

/**
 * Told by UserSession when the session changes: any update of the user or the terms, a sign-in
 * and a sign-out. Every method does nothing unless overridden.
 */
interface UserSessionListener {

    fun onSessionUpdated() {}

    /** A user signed in; the no-argument form is for listeners that need no user. */
    fun onUserLoggedIn(user: User) {
        onUserLoggedIn()
    }

    fun onUserLoggedIn() {}

    fun onUserLoggedOut() {}

    fun onUserChanged(user: User?) {}
}

/** Calls onUser with the current user now and again on each session change, until disposed. */
fun UserSession.observeUser(onUser: (User?) -> Unit): Disposable {
    val listener = object : UserSessionListener {
        override fun onSessionUpdated() = onUser(user)
    }
    addListener(listener)
    onUser(user)
    return onceDisposable { removeListener(listener) }
}
