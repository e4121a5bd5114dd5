package de.rendavia.mticket.response

/**
 * The user store's listener under the name its older callers use: a [UserSessionListener] whose
 * sign-in and sign-out callbacks are also told as [onLogin] and [onLogout]; each callback does
 * nothing unless overridden.
 */
interface UserStoreListener : UserSessionListener {
    fun onLogin() {}

    fun onLogout() {}

    override fun onUserLoggedIn() = onLogin()

    override fun onUserLoggedOut() = onLogout()
}
