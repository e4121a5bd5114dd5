package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.history.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an end location name to a text row using the "to" placeholder string; the int passed in is
 * used as the row's colour.
 */
final class ToLocationItemFactory extends Lambda<Object> implements Function1<String, Object> {
    final Context context;
    final int color;

    ToLocationItemFactory(Context context, int i) {
        super(1);
        this.context = context;
        this.color = i;
    }

    @Override
    public final Object invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        // The name fills the placeholder's single format argument.
        String string = this.context.getString(R.string.MY_HISTORY_SUMMARY_LOCATION_TO_PLACEHOLDER, new Object[]{str});
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     … it\n                    )");
        return new TextItem(string, Integer.valueOf(this.color), null, null, null, 0, 60, null);
    }
}
