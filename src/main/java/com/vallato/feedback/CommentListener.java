/*
 * Adapts a two-argument callback: the generic invoke unboxes the Boolean and calls the primitive
 * overload, which checks the comment and forwards it with the flag re-boxed to
 * $onSendFeedbackClick, then returns Unit.INSTANCE.
 */
package com.vallato.feedback;

import de.rendavia.mticket.response.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

final class CommentListener extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    final Function2<String, Boolean, Unit> $onSendFeedbackClick;

    CommentListener(Function2<? super String, ? super Boolean, Unit> function2) {
        super(2);
        this.$onSendFeedbackClick = (Function2<String, Boolean, Unit>) function2;
    }

    @Override
    public Unit invoke(String str, Boolean bool) {
        // A null bool throws NullPointerException here on unboxing, before the wrapped callback is
        // reached.
        invoke(str, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String comment, boolean z) {
        Intrinsics.f(comment, "comment");
        this.$onSendFeedbackClick.invoke(comment, Boolean.valueOf(z));
    }
}
