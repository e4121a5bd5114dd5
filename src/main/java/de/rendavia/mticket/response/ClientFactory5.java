/*
 * Supplies the client builder for a Google Play services Api, whose buildClient receives the
 * context, looper, client settings, options object and both connection callbacks.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;

final class ClientFactory5 extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        // A non-null options object of any other type fails this cast with ClassCastException.
        ClientOptions clientOptions = (ClientOptions) obj;
        int versionCode = Version.CODE;
        throw null;
    }
}
