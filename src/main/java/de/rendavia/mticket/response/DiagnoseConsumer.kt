package de.rendavia.mticket.response

import com.vallato.diagnose.StoredEvent
import com.vallato.diagnose.StoredParam

/**
 * Keeps the latest analytics events that the trackers forward, oldest first, so they can be
 * looked at while diagnosing the app.
 */
class DiagnoseConsumer {

    private val storedEvents = ArrayDeque<StoredEvent>()

    val events: List<StoredEvent>
        @Synchronized get() = storedEvents.toList()

    @Synchronized
    fun logEvent(name: String, attributes: Map<String, String>) {
        storedEvents.addLast(StoredEvent(name, attributes.map { (key, value) -> StoredParam(key, value) }))
        while (storedEvents.size > MAX_EVENTS) {
            storedEvents.removeFirst()
        }
    }

    private companion object {
        const val MAX_EVENTS = 200
    }
}
