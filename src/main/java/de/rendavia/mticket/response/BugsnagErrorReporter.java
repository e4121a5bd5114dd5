/*
 * Reports each throwable given to this error callback to Bugsnag, after rejecting null.
 */
package de.rendavia.mticket.response;

public final class BugsnagErrorReporter implements ErrorCallback {
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        com.bugsnag.android.Bugsnag.notify(throwable);
    }
}
