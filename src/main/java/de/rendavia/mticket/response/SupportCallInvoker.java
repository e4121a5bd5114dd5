package de.rendavia.mticket.response;

import com.vallato.core.model.SupportInfo;

final class SupportCallInvoker implements ValueProvider {
    final Function1<String, UnitValue> onCallSupportClick;
    final SupportInfo supportInfo;

    SupportCallInvoker(Function1<? super String, UnitValue> function1, SupportInfo supportInfo) {
        this.onCallSupportClick = (Function1<String, UnitValue>) function1;
        this.supportInfo = supportInfo;
    }

    public void invokeClick() {
        this.onCallSupportClick.invoke(this.supportInfo.getPhoneNumber());
    }

    @Override
    public UnitValue invoke() {
        invokeClick();
        return UnitValue.INSTANCE;
    }
}
