/*
 * Adapts a Kotlin Function1 listener to the IndexCallback that SegmentedControls accepts, so each
 * segment click forwards its int index, boxed as an Integer, to the listener.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SegmentedControlsKt {
    public static final void bindSegmentClickListener(final SegmentedControls $this$bindSegmentClickListener, final Function1<? super Integer, Unit> listener) {
        Intrinsics.f($this$bindSegmentClickListener, "<this>");
        Intrinsics.f(listener, "listener");
        $this$bindSegmentClickListener.setOnSegmentClickListener(new IndexCallback() {
            @Override
            public void onIndex(int i) {
                listener.invoke(i);
            }
        });
    }
}
