/*
 * Adapts a call-support callback into a no-argument action by capturing the SupportInfo, so a list
 * item can trigger a call without holding the phone number itself.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SupportInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class SupportCallInvoker implements Function0 {
    final Function1<String, Unit> onCallSupportClick;
    final SupportInfo supportInfo;

    SupportCallInvoker(Function1<? super String, Unit> function1, SupportInfo supportInfo) {
        this.onCallSupportClick = (Function1<String, Unit>) function1;
        this.supportInfo = supportInfo;
    }

    public void invokeClick() {
        // The phone number is read from supportInfo at click time, not when the invoker is
        // created.
        this.onCallSupportClick.invoke(this.supportInfo.getPhoneNumber());
    }

    @Override
    public Unit invoke() {
        invokeClick();
        return Unit.INSTANCE;
    }
}
