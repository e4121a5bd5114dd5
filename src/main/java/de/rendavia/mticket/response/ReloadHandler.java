/*
 * Handles a reload call by restarting the activity and always reporting true.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReloadHandler extends Lambda<Boolean> implements Function1<ExternalCall.Reload, Boolean> {
    final MainActivity activity;

    ReloadHandler(MainActivity mainactivity) {
        super(1);
        activity = mainactivity;
    }

    @Override
    public final Boolean invoke(ExternalCall.Reload it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ActivityRestarter.restart(this.activity);
        return true;
    }
}
