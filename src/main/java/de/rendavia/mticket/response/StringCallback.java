/*
 * A callback interface that receives a single non-null String value.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onValueReceived(@NonNull String val);
}
