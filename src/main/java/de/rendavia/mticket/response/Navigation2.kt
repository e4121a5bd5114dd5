package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.StoreFileResponse
import com.vallato.router.input.DismissAction
import com.vallato.routesearch.model.RouteWaypoint

/**
 * Navigation keys under the names some screens use, and the listener of the photo confirmation
 * screen. The keys are those of [NavigationScreenKeys], so the registry routes them alike.
 */
object Navigation2 {

    fun Dismiss(targetFragment: Fragment, dismissAction: DismissAction): NavigationScreenKeys =
        NavigationScreenKeys.Dismiss(targetFragment, dismissAction)

    fun Destination(targetFragment: Fragment, dismissAction: DismissAction): NavigationScreenKeys =
        NavigationScreenKeys.Dismiss(targetFragment, dismissAction)

    fun RouteSearch(origin: RouteWaypoint?, destination: RouteWaypoint?): NavigationScreenKeys =
        NavigationScreenKeys.RouteSearch(origin, destination)

    interface Screen {

        /** What the photo confirmation screen reports to the screen that opened it. */
        interface Listener {
            fun onPhotoUploaded(result: StoreFileResponse)

            fun onCloseRequested()
        }
    }
}
