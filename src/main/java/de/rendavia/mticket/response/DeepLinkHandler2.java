/*
 * Callback contract that takes an Android Intent and answers with a boolean.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

public interface DeepLinkHandler2 {
    boolean handleIntent(Intent intent);
}
