/*
 * Holder for a context, two ConfigStore values and a non-null key; create returns ResultConfigImpl
 * as the concrete type.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ResultConfig {
    public static ResultConfig create(Context context, ConfigStore first, ConfigStore second, String key) {
        return new ResultConfigImpl(context, first, second, key);
    }

    public abstract ConfigStore getFirst();

    public abstract ConfigStore getSecond();

    public abstract Context getContext();

    @NonNull
    public abstract String getKey();
}
