/*
 * Wraps a MarkerRenderer, delegating all its members to model, and adds two caches so icon work on
 * defaultDispatcher runs only when needed. buildIcons walks old/new marker pairs and caches icons
 * by snippet, while buildClusterIcon caches cluster icons by cluster title.
 */
package de.rendavia.mticket.response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.Pair

class CachedIconFactory<M>(
    private val model: MarkerRenderer<M>,
    private val defaultDispatcher: CoroutineDispatcher,
    private val iconFactory: IconFactory,
    private val iconCache: KeyValueStore,
    private val clusterIconCache: IconCache
) : MarkerRenderer<M> by model {

    /**
     * Snippets double as iconCache keys, so a pair whose snippet is unchanged is treated as
     * needing no new icon.
     */
    private fun differsByKey(oldValue: M, newValue: M) = getSnippet(oldValue) != getSnippet(newValue)

    suspend fun buildIcons(markers: List<Pair<M?, M>>): Map<String, Any> = withContext(
        defaultDispatcher
    ) {
        val icons: MutableMap<String, Any> = HashMap(markers.size)
        for ((oldValue, newValue) in markers) {
            // don't rebuild the icon if its key equals the previous state's
            if (oldValue != null && !differsByKey(oldValue, newValue)) {
                continue
            }
            val cachedIcon = iconCache[getSnippet(newValue)]
            // loadIcon runs only on a cache miss; a null result is neither returned nor cached.
            val icon: Any? = cachedIcon ?: loadIcon(newValue, iconFactory)
            if (icon != null) {
                // The map is keyed by label and the cache by snippet, so markers sharing a snippet
                // reuse one icon.
                icons[getLabel(newValue)] = icon
                iconCache.put(getSnippet(newValue), icon)
            }
        }
        icons
    }

    suspend fun buildClusterIcon(clusters: List<M>): Pair<Any, Pair<Float, Float>>? {
        val cacheKey = getClusterTitle(clusters)
        // A null title skips both lookup and storing, so the icon is rebuilt on every call.
        val cachedIcon = cacheKey?.let { clusterIconCache[it] }
        if (cachedIcon != null) {
            return cachedIcon
        }
        val icon = withContext(defaultDispatcher) { createIcons(clusters, iconFactory) }
        if (icon != null && cacheKey != null) {
            clusterIconCache.put(cacheKey, icon)
        }
        return icon
    }
}
