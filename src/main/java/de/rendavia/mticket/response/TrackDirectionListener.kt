package de.rendavia.mticket.response

import com.vallato.core.model.TrackWithStops

/** The parent of ChangeTrackDirectionModal: it gets the direction picked in the modal. */
interface TrackDirectionListener {
    fun onTrackDirectionSelected(track: TrackWithStops)
}
