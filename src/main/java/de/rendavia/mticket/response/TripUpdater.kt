package de.rendavia.mticket.response

import android.os.Handler
import android.os.Looper
import com.vallato.core.model.ActiveTripSteps
import com.vallato.core.model.UpdateActiveTripStepsRequest

/**
 * Keeps the stored active trip current while the app is in the foreground: each refresh sends the
 * trip id with the user's position and stores the steps that come back. A reply without steps
 * means the trip is over, so the stored trip is cleared.
 */
class TripUpdater(
    private val networkStateReceiver: NetworkMonitor,
    private val service: ActiveTripService,
    private val store: ActiveTripStore,
    private val locationProvider: LocationSource
) : ActivityCallbacks {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var refresh: RepeatingTask? = null

    override fun onStart() {
        refresh?.dispose()
        refresh = mainHandler.scheduleRefresh(networkStateReceiver, load = { updateCall() }) { result ->
            if (result is Result.Success) {
                val steps = result.value
                if (steps == null) store.clear() else store.steps = steps
            }
        }
    }

    override fun onStop() {
        refresh?.dispose()
        refresh = null
    }

    // With no active trip there is nothing to update, and the round ends without a call.
    private fun updateCall(): ResponseCall<ActiveTripSteps?>? {
        val steps = store.steps ?: return null
        return service.updateActiveTrip(UpdateActiveTripStepsRequest(steps.activeTripId, locationProvider.latLng))
    }
}
