/*
 * Holds terms, provider terms and term groups as immutable state. `reduce` answers each event with
 * a new copy rather than changing the current one. Toggle events flip acceptance. The save events
 * stamp terms with a timestamp and put an outcome in `effect` for the caller to act on.
 * `toViewState` derives the group statuses and flags from the same lists. Instances are built
 * through `Factory.create`, which sorts the terms first.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.ProviderTermGroup
import com.vallato.core.model.ProviderTerms
import com.vallato.core.model.Term
import com.vallato.core.model.TermGroup
import com.vallato.core.model.TermGroupsResponse
import com.vallato.terms.group.TermsGroupStatus
import de.rendavia.mticket.response.GroupedTermsAction as GroupedTermsEvent

/**
 * `effect` carries an outcome for the caller and stays set until a `DismissedState` event clears
 * it. `savingTerms` turns true when a save starts and false when a `SaveTermsState` result
 * arrives.
 */
internal data class GroupedTermsState(
    private val terms: List<Term>,
    private val providerTerms: List<ProviderTerms>,
    private val termGroups: List<TermGroup>,
    private val providerTermGroups: List<ProviderTermGroup>,
    private val termKeysShownInSettings: List<String>,
    private val savingTerms: Boolean = false,
    val effect: ProviderTermsState? = null
) : Reducer<GroupedTermsState, GroupedTermsEvent> {

    /**
     * A term counts as ungrouped when no group lists its key.
     */
    private fun Term.isUngrouped(): Boolean =
        termGroups.none { key in it.termKeys }

    /**
     * Hidden means the key is absent from `termKeysShownInSettings`.
     */
    private fun Term.isHiddenInSettings(): Boolean =
        termKeysShownInSettings.none { it == key }

    override fun reduce(event: GroupedTermsEvent): GroupedTermsState = when (event) {
        is GroupedTermsEvent.TermGroupState -> {
            val groupTerms = event.group.termKeys
                .mapNotNull { key -> terms.find { it.key == key } }
            // This is true when any term in the group is still unaccepted, so the whole group
            // toggles together. With a accepted and b not, both become accepted; with both
            // accepted, both become unaccepted. Keys with no matching term are skipped.
            val accepted = groupTerms.any { term ->
                !term.accepted
            }
            copy(
                terms = terms.map { term ->
                    groupTerms.find { it.key == term.key }
                        ?.copy(accepted = accepted)
                        ?: term
                }
            )
        }
        is GroupedTermsEvent.TermState -> copy(
            terms = terms.map {
                if (event.term.key == it.key) {
                    // This negates the acceptance carried by the event's term, not the stored
                    // term's value.
                    it.copy(accepted = !event.term.accepted)
                } else {
                    it
                }
            }
        )
        is GroupedTermsEvent.UrlState -> copy(
            effect = ProviderTermsState.UrlTerms(event.url)
        )
        GroupedTermsEvent.AcceptedState -> {
            // This is the same toggle as for a group, applied across every provider. Any
            // unaccepted provider term makes all of them accepted; otherwise all are cleared.
            val accepted = providerTerms.any { provider ->
                provider.terms.any { !it.accepted }
            }
            copy(
                providerTerms = providerTerms.map { termProvider ->
                    termProvider.copy(
                        terms = termProvider.terms.map { term ->
                            term.copy(
                                accepted = accepted
                            )
                        }
                    )
                }
            )
        }
        GroupedTermsEvent.DeclinedState -> copy(
            effect = ProviderTermsState.ProviderTermsList(providerTerms)
        )
        is GroupedTermsEvent.ProviderTermsState -> copy(providerTerms = event.providerTerms)
        is GroupedTermsEvent.SaveTimestampsState -> if (areRequiredTermsAccepted()) {
            // This branch is reached only when every required term is accepted. Otherwise the
            // state comes back unchanged and no save starts.
            copy(
                savingTerms = true,
                effect = ProviderTermsState.TermsWithProviders(
                    this.terms.map { term ->
                        if (term.isUngrouped() && !term.isHiddenInSettings()) {
                            term
                        } else {
                            term.withLastActionAtMillis(event.timestamp)
                        }
                    },
                    providerTerms.map { termProvider ->
                        termProvider.copy(
                            terms = termProvider.terms.map { term ->
                                term.withLastActionAtMillis(event.timestamp)
                            }
                        )
                    }
                )
            )
        } else {
            this
        }
        is GroupedTermsEvent.SaveTermsState -> when (val result = event.result) {
            is Result.Success -> copy(
                savingTerms = false,
                effect = ProviderTermsState.TermsOnly(event.savedTerms)
            )
            is Result.Failure ->
                copy(
                    savingTerms = false,
                    effect = if (result.status.isCanceled) {
                        // A canceled failure keeps whatever effect was already set instead of
                        // reporting an error.
                        effect
                    } else {
                        ProviderTermsState.ErrorState(result.status)
                    }
                )
        }
        GroupedTermsEvent.DismissedState -> copy(effect = null)
    }

    /**
     * This is true when there are no terms or none of them is required.
     */
    private fun areRequiredTermsAccepted(): Boolean = terms.all { term ->
        !term.required || term.accepted
    }

    val providerTermKeys: List<String> get() = providerTerms.termKeys

    fun toViewState(): GroupedTermsViewState = GroupedTermsViewState(
        mainTerms = termGroups.map { group ->
            val groupTerms = group.termKeys.mapNotNull { key -> terms.find { it.key == key } }
            TermGroupWithState(
                group,
                when {
                    // An empty group, or one whose keys match no term, reports `Accepted` because
                    // `all` is true on an empty list.
                    groupTerms.all { it.accepted } -> TermsGroupStatus.Accepted
                    groupTerms.any { it.accepted } -> TermsGroupStatus.PartiallyAccepted
                    else -> TermsGroupStatus.Declined
                }
            )
        },
        ungroupedTerms = terms.filter { term ->
            term.isUngrouped() && term.isHiddenInSettings()
        },
        hasProviderTerms = providerTerms.isNotEmpty(),
        providerTermsStatus = when {
            // This gives `Accepted` when every provider has all its terms accepted, and also when
            // the list is empty.
            providerTerms.all { provider -> provider.terms.all { term -> term.accepted } } ->
                TermsGroupStatus.Accepted
            // This gives `PartiallyAccepted` only if at least one provider is fully accepted.
            // Providers with just some accepted terms do not count toward it.
            providerTerms.any { provider -> provider.terms.all { term -> term.accepted } } ->
                TermsGroupStatus.PartiallyAccepted
            else -> TermsGroupStatus.Declined
        },
        termsRequired = areRequiredTermsAccepted() && !savingTerms,
        savingTerms = savingTerms
    )

    /**
     * Sorts the terms, and each provider's terms, with `sortedByOrder`. A null groups response
     * becomes empty group lists.
     */
    companion object Factory {
        fun create(
            terms: List<Term>,
            providerTerms: List<ProviderTerms>,
            termGroups: TermGroupsResponse?,
            termKeysShownInSettings: List<String>
        ): GroupedTermsState =
            GroupedTermsState(
                terms = terms.sortedByOrder(),
                providerTerms = providerTerms.map { termProvider ->
                    termProvider.copy(
                        terms = termProvider.terms.sortedByOrder()
                    )
                },
                termGroups = termGroups?.groups ?: emptyList(),
                providerTermGroups = termGroups?.providerGroups ?: emptyList(),
                termKeysShownInSettings = termKeysShownInSettings
            )
    }
}

/**
 * Flattens the keys in provider order, keeping duplicates.
 */
internal val List<ProviderTerms>.termKeys: List<String>
    get() = flatMap { provider -> provider.terms.map { it.key } }
