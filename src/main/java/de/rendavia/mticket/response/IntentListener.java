/*
 * Callback that receives a batch of intents together with an IntentResultHandler for them.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import java.util.List;

public interface IntentListener {
    void onIntents(List<Intent> intents, IntentResultHandler handler);
}
