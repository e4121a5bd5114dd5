package de.rendavia.mticket.response

import com.vallato.core.model.Term
import com.vallato.terms.group.TermsGroupStatus

/** What the grouped terms screen shows, made by GroupedTermsState.toViewState. */
internal data class GroupedTermsViewState(
    val mainTerms: List<TermGroupWithState>,
    val ungroupedTerms: List<Term>,
    val hasProviderTerms: Boolean,
    val providerTermsStatus: TermsGroupStatus,
    val termsRequired: Boolean,
    val savingTerms: Boolean,
)
