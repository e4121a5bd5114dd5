package de.rendavia.mticket.response

import android.content.Context

/**
 * Migrates handled terms of the user to the remote.
 */
class DeviceTermsMigration(
    context: Context,
    private val userStore: UserSession,
    private val termsManager: TermsUpdater,
) : MigrationTask, BaseMarker {

    private val preferences = context.getSharedPreferences(
        "device_terms_migration.xml",
        Context.MODE_PRIVATE
    )

    // Set once the handled terms have been sent, or when there were none to send.
    private var migrated by preferences.booleanPreference("migrated", false)

    override val isMigrated: Boolean
        get() = migrated

    override suspend fun run(): Migration.Status {
        val handledTerms = userStore.handledPlatformTerms
        // A null or empty list counts as migrated, so the remote update is never called for users
        // with no handled terms.
        if (handledTerms.isNullOrEmpty()) {
            migrated = true
            return Migration.Status.SUCCESS
        }
        val handledVersionedTerms = handledTerms.toVersionedTerms()
        val result = termsManager.updateTerms(
            handledVersionedTerms
        )
        if (result is Result.Success) {
            migrated = true
            return Migration.Status.SUCCESS
        }
        // The flag stays false on failure, so the migration is attempted again on the next run.
        return Migration.Status.FAILURE
    }
}
