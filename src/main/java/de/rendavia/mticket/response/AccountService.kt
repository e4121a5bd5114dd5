package de.rendavia.mticket.response

/**
 * The account calls of the backend (profile, verification, tokens, provider accounts, support
 * contacts) as the screens and Dagger (AccountModule: retrofit.create) name them: the calls of
 * [AuthApi].
 */
interface AccountService : AuthApi
