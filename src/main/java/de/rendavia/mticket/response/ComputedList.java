/*
 * Storage-backed list whose elements come from the compute function passed to the parent together
 * with the storage manager; it overrides isEmpty so the list always reports itself as non-empty.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ComputedList extends StorageBackedList {
  public ComputedList(KotlinType2 storageManager, Function0<? extends List<? extends ComputedElement>> compute) {
    super(storageManager, compute);
    Intrinsics.f(storageManager, "storageManager");
    Intrinsics.f(compute, "compute");
  }

  @Override // de.rendavia.mticket.response.StorageBackedList
  public boolean isEmpty() {
    // The answer is false whatever the compute function yields, so callers cannot use isEmpty to
    // learn that the computed list has no elements.
    return false;
  }
}
