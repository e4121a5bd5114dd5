package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EventInternal;

/**
 * A batch of events with optional extra data.
 */
public abstract class EventBatch {

  /** The events in this batch */
  public abstract Iterable<EventInternal> getEvents();

  /** Extra data attached to this batch, may be {@code null} */
  @Nullable
  public abstract byte[] getExtras();

  /** Creates a new {@link Builder} */
  public static Builder builder() {
    // The concrete builder lives in EventBatchImpl; this is the only shown way to get one.
    return new EventBatchImpl.Builder();
  }

  /** A Builder of {@link EventBatch} */
  public abstract static class Builder {

    /** Sets the events of this batch */
    public abstract Builder setEvents(Iterable<EventInternal> events);

    /** Sets the extra data of this batch */
    public abstract Builder setExtras(@Nullable byte[] bytes);

    /** Builds a new {@link EventBatch} */
    public abstract EventBatch build();
  }
}
