/*
 * Callback that receives a result Bundle, which may be null, and integer state changes.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ResultListener {
    void onResultReceived(@Nullable Bundle resultData);

    void onStateChanged(int state);
}
