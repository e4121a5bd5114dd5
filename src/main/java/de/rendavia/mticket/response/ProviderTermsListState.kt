/*
 * Holds the terms-consent screen as an immutable state, where every event yields a new copy
 * through reduce. Providers' terms and the term groups from the backend are combined by
 * buildTermsStates. For each provider, it lists its groups with an aggregate status, plus the
 * terms that belong to none of those groups. The effect field carries one-shot actions, such as
 * opening a URL or confirming. It stays set until an EffectHandled event clears it.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.ProviderTermGroup
import com.vallato.core.model.ProviderTerms
import com.vallato.core.model.TermGroupsResponse
import com.vallato.terms.group.TermsGroupStatus
import de.rendavia.mticket.response.ProviderTermsIntent as TermsEvent

internal data class ProviderTermsListState(
    val providerTerms: List<ProviderTerms>,
    val providerTermGroups: List<ProviderTermGroup>,
    val effect: TermsState? = null
) : Reducer<ProviderTermsListState, TermsEvent> {
    /**
     * A null response gives an empty group list, so every term then appears ungrouped.
     */
    constructor(
        providerTerms: List<ProviderTerms>,
        response: TermGroupsResponse?
    ) : this(providerTerms, response?.providerGroups.orEmpty())

    val providerIds: List<String>
        get() = providerTerms.toProviderIds()

    /**
     * Group keys with no matching term in that provider's list are dropped. For example, a group
     * with keys a, b and c, where the provider has a (accepted) and b (declined), gets
     * PartiallyAccepted.
     */
    fun buildTermsStates(): List<ProviderTermGroupsAndTerms> = providerTerms.map { providerTerms ->

        val termGroups = providerTermGroups
            .filter { it.providerId == providerTerms.providerId }
            .map { it.group }
            .map { termGroup ->
                val terms = termGroup.termKeys
                    .mapNotNull { termKey ->
                        providerTerms.terms.find { it.key == termKey }
                    }

                TermGroupWithState(
                    termGroup,
                    when {
                        // A group with no matching terms has an empty list, and all() on an empty
                        // list is true, so that group reports Accepted.
                        terms.all { it.accepted } -> TermsGroupStatus.Accepted
                        terms.any { it.accepted } -> TermsGroupStatus.PartiallyAccepted
                        else -> TermsGroupStatus.Declined
                    }
                )
            }

        // A term leaves the ungrouped list as soon as its key appears in any of this provider's
        // groups.
        val terms = providerTerms.terms
            .filterNot { term -> termGroups.any { it.termGroup.termKeys.contains(term.key) } }

        ProviderTermGroupsAndTerms(providerTerms.providerId, termGroups, terms)
    }

    override fun reduce(event: TermsEvent): ProviderTermsListState {
        // TermToggled sets the matching term to the opposite of event.term.accepted, the event's
        // own copy, rather than flipping the stored value. Other providers are returned unchanged.
        return when (event) {
            is TermsEvent.TermToggled ->
                copy(
                    providerTerms = providerTerms.map { providerTerms ->
                        providerTerms.takeIf { event.providerId == it.providerId }?.copy(
                            terms = providerTerms
                                .terms
                                .map { term ->
                                    term.takeIf { event.term.key != it.key }
                                        ?: term.copy(accepted = !event.term.accepted)
                                }
                        ) ?: providerTerms
                    }
                )

            is TermsEvent.GroupToggled -> {
                copy(
                    providerTerms = providerTerms.map { providerTerms ->
                        providerTerms.takeIf { event.providerId == it.providerId }?.let {
                            val groupTerms = event.group.termKeys
                                .mapNotNull { key ->
                                    providerTerms.terms.find { term -> term.key == key }
                                }
                            // If any term in the group is declined, the whole group becomes
                            // accepted; only a fully accepted group is declined. For example,
                            // [true, false] gives all true, and [true, true] gives all false.
                            val acceptTerms = groupTerms.any { it.accepted.not() }

                            // Terms outside the group keep their value, and the list keeps its
                            // order.
                            val terms =
                                providerTerms.terms.map { term ->
                                    groupTerms
                                        .find { it.key == term.key }
                                        ?.copy(accepted = acceptTerms) ?: term
                                }

                            providerTerms.copy(terms = terms)
                        } ?: providerTerms
                    }
                )
            }

            is TermsEvent.OpenUrl -> {
                // Effects are one-shot; EffectHandled resets the effect to null so it is not handled
                // again.
                copy(effect = TermsState.TermsUrl(event.url))
            }

            TermsEvent.ConfirmClicked -> {
                // The effect hands out the current, possibly edited, terms for the caller to
                // submit.
                copy(effect = TermsState.ProviderTermsList(providerTerms))
            }

            TermsEvent.EffectHandled -> {
                copy(effect = null)
            }
        }
    }
}

/**
 * Order and duplicates of the list are kept.
 */
internal fun List<ProviderTerms>.toProviderIds(): List<String> = map { it.providerId }
