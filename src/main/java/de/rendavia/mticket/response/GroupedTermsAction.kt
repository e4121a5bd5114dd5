/*
 * Closed set of inputs for GroupedTermsState: the data classes carry a group, a term, a link,
 * provider terms, a timestamp or a save outcome, and the objects only signal accept, decline or
 * dismiss.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.EmptySuccessResponse
import com.vallato.core.model.ProviderTerms
import com.vallato.core.model.Term
import com.vallato.core.model.TermGroup

/** What the grouped terms screen asks of GroupedTermsState. */
sealed class GroupedTermsAction {
    data class TermGroupState(val group: TermGroup) : GroupedTermsAction()

    data class TermState(val term: Term) : GroupedTermsAction()

    data class UrlState(val url: String) : GroupedTermsAction()

    object AcceptedState : GroupedTermsAction()

    object DeclinedState : GroupedTermsAction()

    data class ProviderTermsState(val providerTerms: List<ProviderTerms>) : GroupedTermsAction()

    /**
     * The default is evaluated when the action is created, so each instance built without an
     * argument records its own moment.
     */
    data class SaveTimestampsState(val timestamp: Long = System.currentTimeMillis()) : GroupedTermsAction()

    data class SaveTermsState(val savedTerms: List<Term>, val result: Result<EmptySuccessResponse>) : GroupedTermsAction()

    object DismissedState : GroupedTermsAction()
}
