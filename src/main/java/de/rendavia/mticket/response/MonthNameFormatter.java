/*
 * Turns a month wheel index into a short month name from a string array resource.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.View;

import com.vallato.account.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MonthNameFormatter extends Lambda<String> implements Function1<Integer, String> {

    final View view;

    MonthNameFormatter(View view) {
        super(1);
        this.view = view;
    }

    public final String format(int i) {
        Context context = view.getContext();
        // The index is used directly, so 0 gives the first entry, and the array needs at least 12
        // entries for the 0..11 wheel.
        String str = context.getResources().getStringArray(R.array.account_months_short)[i];
        Intrinsics.checkNotNullExpressionValue(str, "context.resources.getStr…account_months_short)[it]");
        return str;
    }

    @Override
    public String invoke(Integer num) {
        return format(num.intValue());
    }
}
