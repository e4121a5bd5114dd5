/*
 * Injects an activity's dependencies through a context that must implement AndroidInjectorHost and
 * return a non-null injector. If the host check fails it throws RuntimeException, and if the
 * injector is null it throws IllegalStateException; both messages name the context's class.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import dagger.android.AndroidInjector;

public final class ActivityInjectorKt {
    public static final void inject(Context context, Activity activity) {
        Intrinsics.checkParameter(context, "<this>");
        Intrinsics.checkParameter(activity, "activity");
        // The host check runs before the cast below, so the cast cannot fail. The message names
        // the context's canonical class and the required interface.
        if (!(context instanceof AndroidInjectorHost)) {
            StringCompanion stringCompanion = StringCompanion.INSTANCE;
            String format = String.format("%s does not implement %s", Arrays.copyOf(new Object[]{context.getClass().getCanonicalName(), AndroidInjectorHost.class.getCanonicalName()}, 2));
            Intrinsics.checkExpression(format, "java.lang.String.format(format, *args)");
            throw new RuntimeException(format);
        }
        AndroidInjector<Object> androidInjector = ((AndroidInjectorHost) context).androidInjector();
        // A null injector is reported as IllegalStateException here rather than surfacing later as
        // a NullPointerException at the call.
        if (androidInjector != null) {
            androidInjector.injectActivity(activity);
            return;
        }
        throw new IllegalStateException((String.valueOf(context.getClass()) + ".androidInjector() returned null").toString());
    }
}
