package de.rendavia.mticket.response

import com.vallato.core.util.onceDisposable
import com.vallato.networking.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Work that follows a sign-in before the new session counts as ready: the platform terms that were
 * handled on this device while signed out are sent for the new user, with the new access token.
 */
class PostSignInActions(
    private val termsUpdater: TermsUpdater,
    private val termsService: LegalTermsApi,
    private val userStore: UserSession,
    private val coroutineContextOwner: CoroutineContextOwner
) {

    fun perform(
        onSuccess: () -> Unit,
        onErrorReceived: (Status) -> Unit,
        userId: String,
        accessToken: String
    ): Disposable {
        val job = CoroutineScope(coroutineContextOwner.coroutineContext).launch {
            val handledTerms = userStore.handledPlatformTerms
            if (!handledTerms.isNullOrEmpty()) {
                val result = termsUpdater.updateTerms(handledTerms.toVersionedTerms(), userId, accessToken)
                if (result is Result.Failure) {
                    onErrorReceived(result.status)
                    return@launch
                }
            }
            onSuccess()
        }
        return onceDisposable { job.cancel() }
    }
}
