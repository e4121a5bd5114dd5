package de.rendavia.mticket.response

import android.view.View
import android.view.ViewGroup

/**
 * Builds the info window shown above a selected marker; null shows none.
 */
interface MarkerViewController<M> {
    fun createInfoView(markerId: String, parent: ViewGroup): View?
}
