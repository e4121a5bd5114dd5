/*
 * Abstract event holding an optional numeric code, a payload and a transport Priority. of() wraps
 * a payload with no code and VERY_LOW priority.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedEvent<T> {
  @Nullable
  public abstract Integer getCode();

  public abstract T getPayload();

  public abstract Priority getPriority();

  public static <T> PrioritizedEvent<T> of(T payload) {
    return new PrioritizedEventImpl<>(null, payload, Priority.VERY_LOW);
  }
}
