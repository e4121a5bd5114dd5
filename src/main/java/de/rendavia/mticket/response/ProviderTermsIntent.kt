/*
 * Lists the requests the provider terms list can send: toggling one term or a whole term group of
 * a provider, opening a url, confirming, and marking an effect handled. The data classes compare
 * by value, and the two objects are single instances.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.Term
import com.vallato.core.model.TermGroup

/** What the provider terms list screen asks of ProviderTermsListState. */
sealed class ProviderTermsIntent {
    data class TermToggled(val providerId: String, val term: Term) : ProviderTermsIntent()

    data class GroupToggled(val providerId: String, val group: TermGroup) : ProviderTermsIntent()

    data class OpenUrl(val url: String) : ProviderTermsIntent()

    object ConfirmClicked : ProviderTermsIntent()

    object EffectHandled : ProviderTermsIntent()
}
