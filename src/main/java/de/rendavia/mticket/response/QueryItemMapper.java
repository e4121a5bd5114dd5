package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shared single-argument function that wraps a non-null string in a title row item.
 */
final class QueryItemMapper extends Lambda<Object> implements Function1<String, Object> {
    public static final QueryItemMapper INSTANCE = new QueryItemMapper();

    QueryItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TitleModel.TitleModelItem(it, false, 2, (DefaultConstructorMarker) null);
    }
}
