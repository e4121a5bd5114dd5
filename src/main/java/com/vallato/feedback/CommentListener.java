package com.vallato.feedback;

import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.qm4;
import de.rendavia.mticket.response.rs1;
import de.rendavia.mticket.response.x11;

/**
 * Adapts the two-argument send callback so the boxed Boolean is unwrapped before being passed on.
 */
final class CommentListener extends rs1 implements x11<String, Boolean, qm4> {
    final x11<String, Boolean, qm4> $onSendFeedbackClick;

    CommentListener(x11<? super String, ? super Boolean, qm4> function2) {
        super(2);
        this.$onSendFeedbackClick = (x11<String, Boolean, qm4>) function2;
    }

    @Override
    public qm4 invoke(String str, Boolean bool) {
        // Unboxing a null Boolean here would throw a NullPointerException.
        invoke(str, bool.booleanValue());
        return qm4.a;
    }

    public final void invoke(String comment, boolean z) {
        bj1.f(comment, "comment");
        // Re-boxes the flag because the wrapped callback takes a Boolean.
        this.$onSendFeedbackClick.invoke(comment, Boolean.valueOf(z));
    }
}
