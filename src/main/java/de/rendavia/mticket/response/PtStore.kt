package de.rendavia.mticket.response

import android.content.Context

/**
 * What the public transport screens keep on this install: whether the track screen's info about
 * changing the track has been confirmed (it is shown until the user taps "got it", then never again).
 */
class PtStore(context: Context) {

    private val prefs = context.getSharedPreferences("pt_store.xml", Context.MODE_PRIVATE)

    var trackChangeInfoShown by prefs.booleanPreference("track_change_info_shown", false)
}
