/*
 * Zero-argument function that builds a new Moshi with JsonTypeAdapterFactory registered each time
 * invoke runs and returns its HistoryLinkContext adapter; DeepLinkParser passes INSTANCE to
 * LazyFactory for history links.
 */
package de.rendavia.mticket.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.vallato.core.model.HistoryLinkContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HistoryLinkAdapterProvider extends Lambda<JsonAdapter<HistoryLinkContext>> implements Function0<JsonAdapter<HistoryLinkContext>> {
    public static final HistoryLinkAdapterProvider INSTANCE = new HistoryLinkAdapterProvider();

    HistoryLinkAdapterProvider() {
        super(0);
    }

    @Override
    public final JsonAdapter<HistoryLinkContext> invoke() {
        return new Moshi.Builder().add(new JsonTypeAdapterFactory()).build().adapter(HistoryLinkContext.class);
    }
}
