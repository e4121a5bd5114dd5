package de.rendavia.mticket.response

import com.vallato.core.model.User

/**
 * Told by the user store when the signed-in user changes, signs in or signs out; each callback
 * does nothing unless overridden.
 */
interface UserStoreListener {
    fun onUserChanged(user: User?) {}

    fun onLogin() {}

    fun onLogout() {}
}
