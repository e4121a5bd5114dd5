package de.rendavia.mticket.response

/**
 * A start-up migration told by its done flag and run step; the splash screen runs it as a
 * StatusSource (ready once migrated, its status the result of run).
 */
interface MigrationTask : StatusSource {
    val isMigrated: Boolean

    suspend fun run(): StatusSource.Status

    override fun isReady() = isMigrated

    override suspend fun awaitStatus(): StatusSource.Status = run()
}
