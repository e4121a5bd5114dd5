package de.rendavia.mticket.response

import com.vallato.core.model.ColorfulTrack

/** The map annotations of a transport's track: its line, in the track's colour. */
object TrackAnnotations {

    @JvmStatic
    fun fromTrack(track: ColorfulTrack): List<Any> = listOf(TrackShapeItem(track.color, track.shape))
}
