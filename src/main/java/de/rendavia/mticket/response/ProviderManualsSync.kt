package de.rendavia.mticket.response

/**
 * Fetches the providers' manuals when the app opens and keeps them for the vehicle screens (a
 * language change empties them, so the next start fetches them in the new language).
 */
class ProviderManualsSync(
    private val service: SharingApi,
    private val store: ProviderManualsStore
) : SuspendTask {
    /**
     * A failed call is ignored and the stored manuals are left unchanged.
     */
    override suspend fun run() {
        service.getProviderManuals().awaitResult().getSuccess()?.let { store.setProviderManuals(it) }
    }
}
