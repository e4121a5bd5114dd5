package de.rendavia.mticket.response

import com.vallato.pt.nearbystops.NearbyStopsFragment
import com.vallato.pt.search.SearchFragment

/**
 * Registers the stop pickers the ticket screens open: with [Destination.Prompt] the stop search, and
 * with [Destination.DepartureStopPicker] the nearby stops (whose search button opens the stop
 * search), each as a picker whose stop goes to the asking fragment ([StopPickerListener]); and the
 * destination search of [Destination.ShowDestinationSearch], the stop search as a picker whose stop goes
 * to its callback fragment (the tickets home, which opens the ticket search to that stop).
 */
class StopPickerRouteRegistrar(private val navigator: CompositeNavigator) : StationStore {

    override fun registerRoutes(registry: ActionRegistry) {
        registry.registerDestination(Destination.Prompt::class) { key: Destination.Prompt ->
            navigator.navigateTo(SearchFragment.create(key.dismissListener, key.contentTextRes, key.dismissObject), null)
        }
        registry.registerDestination(Destination.DepartureStopPicker::class) { key: Destination.DepartureStopPicker ->
            navigator.navigateTo(NearbyStopsFragment.newInstance(key.dismissButton, key.title, key.promptText, key.fragment), null)
        }
        registry.registerDestination(Destination.ShowDestinationSearch::class) { key: Destination.ShowDestinationSearch ->
            val listener = key.callbackFragment
            if (listener is StopPickerListener) {
                navigator.navigateTo(SearchFragment.create(true, key.hintRes, listener), null)
            } else {
                null
            }
        }
    }
}
