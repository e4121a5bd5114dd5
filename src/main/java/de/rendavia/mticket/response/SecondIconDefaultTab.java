/*
 * A stateless callback, shared through INSTANCE, that WayAndClassAdapter hands to
 * ViewVisibility.afterLayout to mark tab index 1 of a SegmentedToggleIcons as its default.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedToggleIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SecondIconDefaultTab extends Lambda implements Function1 {
    public static final SecondIconDefaultTab INSTANCE = new SecondIconDefaultTab();

    SecondIconDefaultTab() {
        super(1);
    }

    public final void apply(SegmentedToggleIcons icons) {
        Intrinsics.checkNotNullParameter(icons, "$this$afterLayout");

        // Index 1 is the other_swap tab, used when the first way tab holds "round" and there is no
        // second tab.
        icons.setDefault(1);
    }

    @Override
    public Object invoke(Object o) {
        apply((SegmentedToggleIcons) o);
        return Unit.INSTANCE;
    }
}
