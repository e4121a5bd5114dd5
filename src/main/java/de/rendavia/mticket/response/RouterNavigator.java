package de.rendavia.mticket.response;

import android.content.Intent;

/**
 * A deep link handler that opens its screen through the navigator. Its implementations name the
 * method handle; the activity's deep link set asks every handler through handleIntent.
 */
public interface RouterNavigator extends DeepLinkHandler2 {
    boolean handle(Intent intent);

    @Override
    default boolean handleIntent(Intent intent) {
        return handle(intent);
    }
}
