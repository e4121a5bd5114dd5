package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedControls;

public final class SegmentedControlsKt {
    public static final void bindSegmentClickListener(final SegmentedControls $this$bindSegmentClickListener, final j11<? super Integer, qm4> listener) {
        bj1.f($this$bindSegmentClickListener, "<this>");
        bj1.f(listener, "listener");
        $this$bindSegmentClickListener.setOnSegmentClickListener(new IndexCallback() {
            @Override
            public void onIndex(int i) {
                listener.invoke(i);
            }
        });
    }
}
