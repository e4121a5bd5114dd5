/*
 * Observable holder for the adapter's bound home-item list. After each assignment it asks the
 * adapter for the span counts of the old and new lists. It notifies every registered span-count
 * observer, but only when the two counts differ.
 */
package de.rendavia.mticket.response;

import java.util.Iterator;
import java.util.List;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class BoundItemsProperty extends ObservableProperty {
   final Object captured;
   final HomeAdapter adapter;

   public BoundItemsProperty(Object $captured, Object initialValue, HomeAdapter $adapter) {
      super(initialValue);
      this.captured = $captured;
      this.adapter = $adapter;
   }

   @Override
   protected void afterChange(KProperty property, Object oldValue, Object newValue) {
      Intrinsics.checkNotNullParameter(property, "property");
      List newItems = (List)newValue;
      List oldItems = (List)oldValue;
      int newSpanCount = HomeAdapter.access$getSpanCount(this.adapter, newItems);
      // Both counts use the adapter's span logic, where a null list gives 1. Going from null to a
      // list therefore notifies only if that list's count is not 1.
      if (HomeAdapter.access$getSpanCount(this.adapter, oldItems) != newSpanCount) {
         Iterator iterator = HomeAdapter.access$getSpanCountListeners$p(this.adapter).iterator();

         while (iterator.hasNext()) {
            ((SpanCountObserver)iterator.next()).onSpanCountChanged(newSpanCount);
         }
      }
   }
}
