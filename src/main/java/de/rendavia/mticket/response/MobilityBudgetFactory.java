package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethodType;

/**
 * Maps the add-budget callback to a MOBILITY_BUDGET add row with no placeholder text.
 */
final class MobilityBudgetFactory extends Lambda implements Function1 {
	public static final MobilityBudgetFactory INSTANCE = new MobilityBudgetFactory();

	MobilityBudgetFactory() {
		super(1);
	}

	public final Object invoke(ValueProvider<UnitValue> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new PaymentMethodItem(PaymentMethodType.MOBILITY_BUDGET, it, null, 4, null);
	}

	@Override
	public Object invoke(Object obj) {
		return invoke((ValueProvider) obj);
	}
}
