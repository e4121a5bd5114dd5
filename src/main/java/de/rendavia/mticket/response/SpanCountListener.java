package de.rendavia.mticket.response;

/**
 * Adapts a function into a SpanCountObserver so it can be kept in the adapter's listener list.
 */
public final class SpanCountListener implements SpanCountObserver {
   final SingleArgFunction<Integer, UnitValue> onSpanCountChanged;

   SpanCountListener(SingleArgFunction<? super Integer, UnitValue> $onSpanCountChanged) {
      this.onSpanCountChanged = (SingleArgFunction<Integer, UnitValue>)$onSpanCountChanged;
   }

   @Override
   public void onSpanCountChanged(int spanCount) {
      this.onSpanCountChanged.invoke(spanCount);
   }
}
