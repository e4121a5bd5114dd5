package de.rendavia.mticket.response

/**
 * Told by the map controller which models the tapped cluster holds.
 */
interface MapCallback<M> {
    fun onModelsSelected(models: List<M>)
}
