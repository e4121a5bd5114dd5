/*
 * Keeps a context and two ConfigStores so callers can build a ResultConfig from just a client id.
 * create passes all four values to ResultConfig.create.
 */
package de.rendavia.mticket.response;

import android.content.Context;

class ClientFactory {

    private final Context context;
    private final ConfigStore storage;
    private final ConfigStore cache;

    ClientFactory(Context context, ConfigStore storage, ConfigStore cache) {
        this.context = context;
        this.storage = storage;
        this.cache = cache;
    }

    ResultConfig create(String clientId) {
        return ResultConfig.create(this.context, this.storage, this.cache, clientId);
    }
}
