package de.rendavia.mticket.response

import android.content.Context
import de.rendavia.mticket.response.AbFlagProvider as RemoteConfigProvider
import de.rendavia.mticket.response.RemoteConfigVersionStore as RemoteConfigStore

/**
 * Migration that saves the current remote config version once A/B testing is enabled.
 *
 * @param remoteConfigProvider the remote config provider
 * @param remoteConfigStore the remote config store
 * @param context the context
 */
class RemoteConfigMigration(
        private val remoteConfigProvider: RemoteConfigProvider,
        private val remoteConfigStore: RemoteConfigStore,
        private val context: Context
) : Migration, SearchMarker {

    /**
     * Computed once at construction, so later changes to A/B availability or store freshness do
     * not affect isReady.
     */
    private val remoteConfigEnabled = remoteConfigProvider.isAbTestingAvailable() &&
            remoteConfigStore.isUpToDate()

    override suspend fun awaitStatus(): Migration.Status {
        // A failed override ends the migration as SUCCESS without saving, so it is not retried as
        // a failure.
        if (!remoteConfigProvider.setAbFlagOverride(true)) return Migration.Status.SUCCESS

        if (remoteConfigProvider.isAbTestingEnabled()) {
            remoteConfigStore.saveCurrentVersion()
        }

        return Migration.Status.SUCCESS
    }

    /**
     * Ready when online, or when A/B testing was available and the store up to date at
     * construction.
     */
    override fun isReady() = context.isOnline || remoteConfigEnabled
}
