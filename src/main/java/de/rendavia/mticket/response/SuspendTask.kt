package de.rendavia.mticket.response

/**
 * A start-up sync: the splash screen runs every one of them side by side once the app proceeds.
 */
interface SuspendTask {
    suspend fun run()
}
