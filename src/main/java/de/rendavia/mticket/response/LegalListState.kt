package de.rendavia.mticket.response

/**
 * State of the legal list screen: whether the legal items are being fetched ([loading]), what the
 * list shows ([content]) and the navigation the screen still has to run ([event], one-shot until
 * [LegalItemEvent.Clear]).
 */
data class LegalListState(
    val loading: Boolean,
    val content: LegalState,
    val event: NavigationEvent? = null,
) : Reducer<LegalListState, LegalItemEvent> {

    override fun reduce(event: LegalItemEvent): LegalListState = when (event) {
        // Terms were accepted: fetch the items again, keeping the list shown meanwhile.
        is LegalItemEvent.Refresh -> copy(loading = true)
        is LegalItemEvent.Retry -> copy(loading = true, content = LegalState.LoadingState.INSTANCE)
        is LegalItemEvent.LocalLegalItemsChanged -> copy(loading = false, content = LegalState.LoadedState(event.items))
        is LegalItemEvent.LegalItemsFetched -> copy(loading = false, content = LegalState.LoadedState(event.items))
        // The fetch failed: the list shows the error with its retry link.
        is LegalItemEvent.Empty -> copy(loading = false, content = LegalState.EmptyState2.INSTANCE)
        is LegalItemEvent.LegalItemTapped -> copy(event = NavigationEvent.NavigateToLegalItem(event.item))
        // The open source licenses row.
        is LegalItemEvent.Dismiss -> copy(event = NavigationEvent.CloseAction.INSTANCE)
        // The imprint row.
        is LegalItemEvent.Reset -> copy(event = NavigationEvent.OpenAction.INSTANCE)
        is LegalItemEvent.Clear -> copy(event = null)
        else -> this
    }
}
