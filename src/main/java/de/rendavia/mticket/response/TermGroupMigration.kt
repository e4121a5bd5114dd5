/*
 * A one-time migration that fetches term groups from the service and stores them, then records
 * completion in a private preferences file that backs isMigrated.
 */
package de.rendavia.mticket.response

import android.content.Context

internal class TermGroupMigration(
    context: Context,
    private val groupStore: TermGroupsStore,
    private val service: LegalTermsApi
) : MigrationTask, ScopeMarker {

    private val preferences = context.getSharedPreferences(
        "term_group_migration.xml", Context.MODE_PRIVATE
    )
    private var migrated by preferences.booleanPreference("migrated", false)

    override val isMigrated: Boolean get() = migrated

    override suspend fun run(): Migration.Status {
        val response = service.fetchTermGroups().await().getOrNull()
        if (response != null) {
            groupStore.setGroups(response)
        }

        // Set even when the fetch gave null, so isMigrated turns true and SUCCESS is returned even
        // though no groups were stored.
        migrated = true
        return Migration.Status.SUCCESS
    }
}
