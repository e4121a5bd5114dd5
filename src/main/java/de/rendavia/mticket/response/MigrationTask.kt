package de.rendavia.mticket.response

/**
 * A start-up migration told by its done flag and run step; the splash screen runs it as a
 * Migration (ready once migrated, its status the result of run).
 */
interface MigrationTask : Migration {
    val isMigrated: Boolean

    suspend fun run(): Migration.Status

    override fun isReady() = isMigrated

    override suspend fun awaitStatus(): Migration.Status = run()
}
