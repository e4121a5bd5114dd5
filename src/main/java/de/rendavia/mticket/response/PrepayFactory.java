package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethodType;

/**
 * Maps the add-voucher callback to a PREPAY add row with no placeholder text.
 */
final class PrepayFactory extends Lambda implements Function1 {
	public static final PrepayFactory INSTANCE = new PrepayFactory();

	PrepayFactory() {
		super(1);
	}

	public final Object invoke(ValueProvider<UnitValue> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new PaymentMethodItem(PaymentMethodType.PREPAY, it, null, 4, null);
	}

	@Override
	public Object invoke(Object obj) {
		return invoke((ValueProvider) obj);
	}
}
