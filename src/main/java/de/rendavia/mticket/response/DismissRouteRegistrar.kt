package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.navigator.HeadlessFragment
import com.vallato.router.input.DismissAction
import kotlin.reflect.KClass

/**
 * Registers the keys by which a screen asks to be left ([NavigationScreenKeys.Dismiss],
 * [Destination.Close]): BACK goes back one screen, NONE leaves it. CLOSE and SKIP close a
 * [HeadlessFragment] that asks as its finish does, and go back from a shown screen that asks for
 * itself (resumed, not being removed); otherwise they, and the call [ExternalCall.Dismiss] (rental
 * and ride-hailing screens), go to the shown screen when it takes them ([ActionCallback]). The call
 * never goes back: the ride-hailing price screen asks at each resume for a paying provider, where
 * going back would close it before it is paid.
 */
class DismissRouteRegistrar(private val navigator: CompositeNavigator) : StationStore {

    override fun registerRoutes(registry: ActionRegistry) {
        registry.registerDestination(NavigationScreenKeys.Dismiss::class) { key: NavigationScreenKeys.Dismiss ->
            DismissScreen(navigator, key.dismissAction, key.targetFragment)
        }
        registry.registerDestination(Destination.Close::class) { key: Destination.Close ->
            DismissScreen(navigator, key.dismissAction, key.targetFragment)
        }
        registry.registerExternalCall(ExternalCall.Dismiss::class) { _: ExternalCall.Dismiss ->
            closeShownScreen(navigator)
            true
        }
    }

    /** Leaving a screen opens none, so the transaction steps change nothing. */
    private class DismissScreen(
        private val navigator: CompositeNavigator,
        private val dismissAction: DismissAction,
        private val asking: Fragment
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
                DismissAction.CLOSE, DismissAction.SKIP -> closeShownScreen(navigator, asking)
                DismissAction.NONE -> Unit
            }
        }
    }

    private companion object {
        fun closeShownScreen(navigator: CompositeNavigator, asking: Fragment? = null) {
            val shown = navigator.navigator?.fragment
            when {
                asking is HeadlessFragment -> asking.closeHeadless()
                shown is ActionCallback -> shown.onAction()
                shown != null && shown === asking && shown.isResumed && !shown.isRemoving -> navigator.navigateBack()
            }
        }
    }
}
