package de.rendavia.mticket.response

import kotlin.Pair

/**
 * Draws the icon of a marker cluster on the map from the ids of the models it groups; the map
 * calls it for each cluster it shows and places the icon at the given anchor.
 */
interface ClusterArtist {
    fun drawCluster(modelIds: List<String>, onClusterRendered: (Any?, Pair<Float, Float>) -> Unit)
}
