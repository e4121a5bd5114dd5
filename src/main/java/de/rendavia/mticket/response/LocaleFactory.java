/*
 * A function object that builds a Locale from three non-null strings, passed on in the same order.
 * LocaleRepository uses it to zip its language arrays.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Locale;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class LocaleFactory extends Lambda<Locale> implements Function3<String, String, String, Locale> {
    public static final LocaleFactory INSTANCE = new LocaleFactory();

    @Override
    public final Locale invoke(String p1, String p2, String p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        Intrinsics.checkNotNullParameter(p3, "p2");
        return new Locale(p1, p2, p3);
    }

    LocaleFactory() {
        // 3 is the function's arity.
        super(3);
    }
}
