/*
 * Turns a click callback into a credit-card PaymentMethodItem that carries the placeholder text
 * given at construction.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreditCardFactory extends Lambda implements Function1 {
	final String $placeholderText;

	CreditCardFactory(String str) {
		super(1);
		this.$placeholderText = str;
	}

	public final Object invoke(Function0<Unit> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new PaymentMethodItem(PaymentMethodType.CREDIT_CARD, it, this.$placeholderText);
	}

	@Override
	public Object invoke(Object obj) {
		return invoke((Function0) obj);
	}
}
