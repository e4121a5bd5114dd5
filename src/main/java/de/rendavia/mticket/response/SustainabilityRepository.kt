package de.rendavia.mticket.response

/**
 * Fetches the sustainability information when the app opens and stores it, where the route and
 * vehicle screens find the source of their sustainability figures.
 */
class SustainabilityRepository(
    private val api: SustainabilityApi,
    private val configStore: SustainabilityConfigStore
) : SuspendTask {
    /**
     * A failed call is ignored and the stored information is left unchanged.
     */
    override suspend fun run() {
        api.getSustainabilityInformation().awaitResult().getSuccess()?.let { configStore.sustainabilityConfig = it }
    }
}
