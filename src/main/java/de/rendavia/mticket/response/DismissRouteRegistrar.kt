package de.rendavia.mticket.response

import com.vallato.router.input.DismissAction
import kotlin.reflect.KClass

/**
 * Registers the keys by which a screen asks to be left ([NavigationScreenKeys.Dismiss],
 * [Destination.Close]): BACK goes back one screen, NONE leaves it. CLOSE and SKIP, and the call
 * [ExternalCall.Dismiss] (rental and ride-hailing screens), go to the shown screen when it takes them
 * ([ActionCallback]) and never go back: the asking screen need not be the shown one (a car's screen
 * whose poll finds the car gone), and the ride-hailing price screen asks at each resume for a paying
 * provider, where going back would close it before it is paid.
 */
class DismissRouteRegistrar(private val navigator: CompositeNavigator) : StationStore {

    override fun registerRoutes(registry: ActionRegistry) {
        registry.registerDestination(NavigationScreenKeys.Dismiss::class) { key: NavigationScreenKeys.Dismiss ->
            DismissScreen(navigator, key.dismissAction)
        }
        registry.registerDestination(Destination.Close::class) { key: Destination.Close ->
            DismissScreen(navigator, key.dismissAction)
        }
        registry.registerExternalCall(ExternalCall.Dismiss::class) { _: ExternalCall.Dismiss ->
            closeShownScreen(navigator)
            true
        }
    }

    /** Leaving a screen opens none, so the transaction steps change nothing. */
    private class DismissScreen(
        private val navigator: CompositeNavigator,
        private val dismissAction: DismissAction
    ) : Action3 {
        override fun setCustomAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): Action3 = this
        override fun replace(destination: KClass<*>): Action3 = this
        override fun add(destination: KClass<*>): Action3 = this
        override fun addToBackStack(): Action3 = this
        override fun disallowAddToBackStack(): Action3 = this
        override fun commitNow(): Action3 = this
        override fun clearBackStack(): Action3 = this

        override fun execute() {
            when (dismissAction) {
                DismissAction.BACK -> navigator.navigateBack()
                DismissAction.CLOSE, DismissAction.SKIP -> closeShownScreen(navigator)
                DismissAction.NONE -> Unit
            }
        }
    }

    private companion object {
        fun closeShownScreen(navigator: CompositeNavigator) {
            (navigator.navigator?.fragment as? ActionCallback)?.onAction()
        }
    }
}
