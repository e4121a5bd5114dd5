package com.vallato.feedback;

import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.rs1;

/**
 * Unboxes the Integer score and forwards it to the wrapped one-argument callback.
 */
final class ScoreSelectListener extends rs1 implements j11<Integer, qm4> {
    final j11<Integer, qm4> $onScoreSelect;

    ScoreSelectListener(j11<? super Integer, qm4> function1) {
        super(1);
        this.$onScoreSelect = (j11<Integer, qm4>) function1;
    }

    @Override
    public qm4 invoke(Integer num) {
        // A null score would throw a NullPointerException here.
        invoke(num.intValue());
        return qm4.a;
    }

    public final void invoke(int i) {
        this.$onScoreSelect.invoke(Integer.valueOf(i));
    }
}
