/*
 * A stateless callback, shared through INSTANCE, that WayAndClassAdapter hands to
 * ViewVisibility.afterLayout to mark tab index 0 of a SegmentedToggle as its default.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FirstTextDefaultTab extends Lambda implements Function1 {
    public static final FirstTextDefaultTab INSTANCE = new FirstTextDefaultTab();

    FirstTextDefaultTab() {
        super(1);
    }

    public final void apply(SegmentedToggle toggle) {
        Intrinsics.checkNotNullParameter(toggle, "$this$afterLayout");

        // Index 0 is the tab showing the second class text, used when only "second_class" is
        // offered.
        toggle.setDefault(0);
    }

    @Override
    public Object invoke(Object o) {
        apply((SegmentedToggle) o);
        return Unit.INSTANCE;
    }

}
