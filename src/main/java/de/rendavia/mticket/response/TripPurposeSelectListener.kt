package de.rendavia.mticket.response

import com.vallato.core.model.TripPurpose

/** Parent of the trip purpose picker: told which purpose the user picked. */
interface TripPurposeSelectListener {

    fun onTripPurposeSelected(tripPurpose: TripPurpose)
}
