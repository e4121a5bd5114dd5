/*
 * A stateless callback, shared through INSTANCE, that WayAndClassAdapter hands to
 * ViewVisibility.afterLayout for a SegmentedToggle when the class selection has no tab data.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.molecule.SegmentedToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResetDefaultTextTab extends Lambda implements Function1 {
    public static final ResetDefaultTextTab INSTANCE = new ResetDefaultTextTab();

    ResetDefaultTextTab() {
        super(1);
    }

    public final void apply(SegmentedToggle toggle) {
        Intrinsics.checkNotNullParameter(toggle, "$this$afterLayout");

        // Passes -1, which lies outside the tab indices 0 and 1 that the other selectors use.
        toggle.setDefault(-1);
    }

    @Override
    public Object invoke(Object o) {
        apply((SegmentedToggle) o);
        return Unit.INSTANCE;
    }

}
