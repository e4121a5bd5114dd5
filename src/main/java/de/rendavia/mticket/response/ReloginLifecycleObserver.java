/*
 * Links a relogin handler to an interceptor while an activity is started. onStart runs the default
 * start work and then installs the handler on the interceptor through onEnter. onStop clears it
 * back to null. The other lifecycle callbacks only forward to the interface's default
 * implementations. Both collaborators are fixed at construction and must be non-null.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;

import com.vallato.ondemand.account.relogin.ReloginInterceptor;

@StabilityInferred(parameters = 0)
public final class ReloginLifecycleObserver implements ActivityCallbacks {
    private final ReloginHandler handler;
    private final ReloginInterceptor interceptor;

    public ReloginLifecycleObserver(ReloginHandler reloginHandler, ReloginInterceptor reloginInterceptor) {
        Intrinsics.checkNotNullParameter(reloginHandler, "handler");
        Intrinsics.checkNotNullParameter(reloginInterceptor, "interceptor");
        handler = reloginHandler;
        interceptor = reloginInterceptor;
    }

    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onCreate(FragmentActivity owner) {
        ActivityCallbacks.DefaultImpls.onCreate(this, owner);
    }

    /** Called from onStart: ActivityCallbacks has no onEnter of its own (ForbiddenLifecycleObserver registers in onStart too). */
    public void onEnter() {
        interceptor.setRequirementsHandler(handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onPause() {
        ActivityCallbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ActivityCallbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        ActivityCallbacks.DefaultImpls.onStart(this);
        // Installs the handler on every start, so a stop followed by a restart registers it again.
        onEnter();
    }

    @Override
    public void onStop() {
        ActivityCallbacks.DefaultImpls.onStop(this);
        // Clearing it on stop keeps the interceptor from using this handler while the activity is
        // not started; the next onStart installs it again.
        interceptor.setRequirementsHandler(null);
    }
}
