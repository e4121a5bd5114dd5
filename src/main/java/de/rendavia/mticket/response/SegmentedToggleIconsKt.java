/*
 * Lets Kotlin code attach a lambda taking the segment index as the click listener of a
 * SegmentedToggleIcons.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedToggleIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SegmentedToggleIconsKt {
    public static final void bindSegmentClickListener(SegmentedToggleIcons segmentedToggleIcons, final Function1<? super Integer, Unit> function1) {
        Intrinsics.checkNotNullParameter((Object) segmentedToggleIcons, "<this>");
        Intrinsics.checkNotNullParameter((Object) function1, "listener");
        // The adapter boxes the int index into an Integer, because Function1 takes objects.
        segmentedToggleIcons.setOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(int i) {
                function1.invoke(Integer.valueOf(i));
            }
        });
    }
}
