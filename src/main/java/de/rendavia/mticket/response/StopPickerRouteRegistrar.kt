package de.rendavia.mticket.response

import com.vallato.pt.search.SearchFragment

/**
 * Registers the stop picker the ticket screens open with [Destination.Prompt]: the stop search as
 * a picker whose stop goes to the asking fragment ([StopPickerListener]).
 */
class StopPickerRouteRegistrar(private val navigator: CompositeNavigator) : StationStore {

    override fun registerRoutes(registry: ActionRegistry) {
        registry.registerDestination(Destination.Prompt::class) { key: Destination.Prompt ->
            navigator.navigateTo(SearchFragment.create(key.dismissListener, key.contentTextRes, key.dismissObject), null)
        }
    }
}
