/*
 * Fragment lifecycle hook that ties one ViewLifecycleListener to the navigator of each
 * StackFragment. The listener is registered when the fragment attaches and unregistered when it
 * detaches. Other fragment types, and stack fragments without a navigator, are ignored.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallato.navigator.multistack.StackFragment;

final class StackFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * The same instance is used on attach and on detach.
     */
    private final ViewLifecycleListener listener;

    public StackFragmentCallbacks(ViewLifecycleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
    }

    @Override
    public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context ctx) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Any fragment that is not a StackFragment yields null here and falls through with nothing
        // registered.
        StackFragment stackFragment = fragment instanceof StackFragment ? (StackFragment) fragment : null;
        if (stackFragment != null) {
            // The navigator is read at attach time and may be null, in which case no listener is
            // registered.
            FragmentRouting navigator = stackFragment.getNavigator();
            if (navigator != null) {
                navigator.registerListener(this.listener);
            }
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager manager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        StackFragment stackFragment = fragment instanceof StackFragment ? (StackFragment) fragment : null;
        if (stackFragment != null) {
            // The navigator is read again at detach, not remembered from attach, so the listener
            // is unregistered from whatever navigator the fragment reports at that point.
            FragmentRouting navigator = stackFragment.getNavigator();
            if (navigator != null) {
                navigator.unregisterListener(this.listener);
            }
        }
    }
}
