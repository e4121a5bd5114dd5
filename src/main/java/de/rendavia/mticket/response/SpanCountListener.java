/*
 * Adapts a Kotlin function to SpanCountObserver, so a lambda registered with HomeAdapter receives
 * each new span count.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanCountListener implements SpanCountObserver {
   final Function1<Integer, Unit> onSpanCountChanged;

   SpanCountListener(Function1<? super Integer, Unit> $onSpanCountChanged) {
      this.onSpanCountChanged = (Function1<Integer, Unit>)$onSpanCountChanged;
   }

   @Override
   public void onSpanCountChanged(int spanCount) {
      this.onSpanCountChanged.invoke(spanCount);
   }
}
