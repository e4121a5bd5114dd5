package de.rendavia.mticket.response

import com.vallato.core.model.StopWithSchedulesWithDepartures
import com.vallato.pt.nearbystops.NearbyStopsState as NearbyStopsErrorType

/** What the nearby stops list shows. */
sealed class NearbyStopsUi {
    object LoadingUi : NearbyStopsUi()

    class ErrorUi(val type: NearbyStopsErrorType) : NearbyStopsUi()

    /** [id] is the realtime response id that analytics reports. */
    class LoadedUi(val id: String, val items: List<StopWithSchedulesWithDepartures>) : NearbyStopsUi()
}
