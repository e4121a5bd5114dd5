/*
 * Activity lifecycle callbacks that give the notification handler the link handler only while the
 * activity is started. Each callback first runs the interface's default implementation. After
 * that, onCreate and onStart install linkHandler, and onStop passes null instead.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class LifecycleDelegate implements ActivityCallbacks {

    private final BookingService linkHandler;
    private final AppHandler notificationHandler;

    public LifecycleDelegate(BookingService linkHandler, AppHandler notificationHandler) {
        Intrinsics.checkNotNullParameter(linkHandler, "linkHandler");
        Intrinsics.checkNotNullParameter(notificationHandler, "notificationHandler");

        this.linkHandler = linkHandler;
        this.notificationHandler = notificationHandler;
    }


    @Override
    public void onDestroy() {
        ActivityCallbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onAttach(FragmentActivity fragmentActivity) {
        ActivityCallbacks.DefaultImpls.onAttach(this, fragmentActivity);
    }

    @Override
    public void onCreate() {
        ActivityCallbacks.DefaultImpls.onCreate(this);
        // The handler is set here as well as in onStart, so it is in place from creation on;
        // onStart restores it after an earlier onStop cleared it.
        notificationHandler.setLinkHandler(linkHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallbacks.DefaultImpls.onActivityResult(this, requestCode, resultCode, data);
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
        notificationHandler.setLinkHandler(linkHandler);
    }

    @Override
    public void onStop() {
        ActivityCallbacks.DefaultImpls.onStop(this);
        // Passing null undoes the assignment made in onCreate and onStart.
        notificationHandler.setLinkHandler(null);
    }
}
