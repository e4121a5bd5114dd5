/*
 * Fetches suggested locations and stores them; a response without data leaves the store as it was.
 */
package de.rendavia.mticket.response

class SuggestedLocationsSyncer(
    private val service: LocationService,
    private val store: SuggestedLocationsStore
) : SuspendTask {
    override suspend fun run() {
        val response = awaitResult(service.getSuggestedLocations())
        response.data?.let {
            store.setSuggestedLocations(it)
        }
    }
}
