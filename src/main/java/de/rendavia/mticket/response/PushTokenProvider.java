/*
 * Supplies a push token: getToken may return null, requestToken returns a Play services Task for
 * one, and listeners can be added.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface PushTokenProvider {

    void addListener(TokenListener tokenListener);

    @Nullable
    String getToken();

    @NonNull
    Task<String> requestToken();

    interface TokenListener {
    }
}
