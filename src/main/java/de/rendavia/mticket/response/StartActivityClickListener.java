/*
 * A click listener that starts the stored intent from the stored context.
 */
package de.rendavia.mticket.response;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {
    final Intent intent;
    final Context context;

    StartActivityClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // If no activity can handle the intent, the exception is swallowed and the click does
            // nothing; other failures still propagate.
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }
}
