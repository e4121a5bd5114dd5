/*
 * Stateless singleton that wraps a click callback in a prepay PaymentMethodItem; the adapter uses
 * it for the add-voucher entry.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.PaymentMethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrepayFactory extends Lambda implements Function1 {
	public static final PrepayFactory INSTANCE = new PrepayFactory();

	PrepayFactory() {
		super(1);
	}

	public final Object invoke(Function0<Unit> it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return new PaymentMethodItem(PaymentMethodType.PREPAY, it, null, 4, null);
	}

	@Override
	public Object invoke(Object obj) {
		return invoke((Function0) obj);
	}
}
