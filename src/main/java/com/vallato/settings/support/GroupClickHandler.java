/*
 * A zero-argument callback that binds one support group to a one-argument group handler, so a row
 * can fire it without knowing which group it shows. invoke runs the handler with the stored group
 * and returns Unit.
 */
package com.vallato.settings.support;

import com.vallato.core.model.SupportContactGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GroupClickHandler extends Lambda implements Function0 {
    final Function1<SupportContactGroup, Unit> onGroupClick;
    final SupportContactGroup group;

    @Override
    public Object invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }

    public final void invokeClick() {
        onGroupClick.invoke(group);
    }

    GroupClickHandler(Function1<? super SupportContactGroup, Unit> function1, SupportContactGroup supportContactGroup) {
        // super(0) declares this function's arity as zero.
        super(0);
        // The cast drops the wildcard so the stored handler can be invoked with a group.
        this.onGroupClick = (Function1<SupportContactGroup, Unit>) function1;
        this.group = supportContactGroup;
    }
}
