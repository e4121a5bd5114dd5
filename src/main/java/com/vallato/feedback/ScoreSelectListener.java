/*
 * Wraps an Integer callback: the generic invoke unboxes the score, and the int overload re-boxes
 * it with Integer.valueOf before calling $onScoreSelect, returning Unit.INSTANCE.
 */
package com.vallato.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ScoreSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    final Function1<Integer, Unit> $onScoreSelect;

    ScoreSelectListener(Function1<? super Integer, Unit> function1) {
        super(1);
        this.$onScoreSelect = (Function1<Integer, Unit>) function1;
    }

    @Override
    public Unit invoke(Integer num) {
        // A null num throws NullPointerException on unboxing.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        this.$onScoreSelect.invoke(Integer.valueOf(i));
    }
}
