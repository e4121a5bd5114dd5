/*
 * Storage contract for transport events keyed by TransportContext. Events are persisted, loaded,
 * deleted or marked as failed, and each context also keeps a next-call time. The WorkerThread
 * annotation marks these methods for calls off the main thread, and since the interface extends
 * Closeable, implementations are closed after use.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.io.Closeable;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/** Reads and writes events within a storage. See {@link #loadEvents(TransportContext)}. */
@WorkerThread
public interface PendingEventStore extends Closeable {
	Iterable<PersistedEvent> loadEvents(TransportContext context);

	@Nullable
	PersistedEvent persistEvent(TransportContext context, EventInternal event);

	void deleteEvents(Iterable<PersistedEvent> events);

	void recordFailures(Iterable<PersistedEvent> events);

	void setNextCallTime(TransportContext context, long timeMillis);

	long getNextCallTime(TransportContext context);

	Iterable<TransportContext> loadContexts();

	boolean hasPendingEvents(TransportContext context);

	int countEvents();
}
