/*
 * Lazily builds one AppComponent on first request and caches it for the process.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public final class HttpClientProvider {
    private static AppComponent client;

    /**
     * Synchronized so concurrent first calls build a single instance; later calls ignore their
     * context argument.
     */
    static synchronized AppComponent getClient(Context context) {
        if (client == null) {
            AppComponentBuilder builder = new AppComponentBuilder(null);
            builder.setContextHolder(new ContextHolder(ApplicationContexts.getApplicationContext(context)));
            client = builder.build();
        }
        return client;
    }
}
