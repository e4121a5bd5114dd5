package de.rendavia.mticket.response

import com.vallato.core.model.User

class UserSync(
    private val accountService: AccountService,
    private val userStore: UserSession
) : SuspendTask {

    override suspend fun run() {
        // Skips the fetch entirely when no user is signed in, so a sync never creates a session on
        // its own.
        if (userStore.user == null) return

        val result = Callbacks.await(accountService.getProfile())
        // A null value leaves the stored user unchanged.
        val freshUser: User? = result.value

        // Only replace the stored user if it still belongs to the same account
        if (freshUser != null && userStore.user?.id == freshUser.id) {
            userStore.user = freshUser
        }
    }
}
