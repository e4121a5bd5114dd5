/*
 * Runs a one-time migration of the user's handled platform terms and records that it finished in a
 * private preferences file. isReady reports true only after awaitStatus has run.
 */
package de.rendavia.mticket.response

import android.content.Context
import com.vallato.core.util.HandledTerm
import de.rendavia.mticket.response.Migration.Status

class VersionMigration(context: Context,
                       private val userStore: UserSession) : Migration, ActionHandler {

    private val prefs = context.getSharedPreferences("interacted_version_migration.xml", Context.MODE_PRIVATE)

    /**
     * Backed by the "migrated" key through booleanPreference, defaulting to false.
     */
    private var migrated by prefs.booleanPreference("migrated", false)

    override suspend fun awaitStatus(): Status {
        // Migrate the data, then mark the migration as done to avoid migrating again
        userStore.handledPlatformTerms?.let {
            if (it.isNotEmpty()) {
                // Map existing values to new ones
                val migratedValues = it.map { handledTerm ->
                    handledTerm.copy(
                            version = handledTerm.version
                    )
                }
                userStore.handledPlatformTerms = migratedValues
            }
        }

        // Set even when the terms are null or empty, so those cases also count as migrated.
        migrated = true
        return Status.SUCCESS
    }

    override fun isReady() = migrated
}
