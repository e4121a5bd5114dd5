package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import com.vallato.navigator.HeadlessFragment;

/**
 * Base of the navigators that start a headless flow for a screen; the flow reports back to that
 * screen, its target.
 */
public abstract class FragmentNavigator<T extends HeadlessFragment> {
    private final CompositeNavigator navigator;

    public FragmentNavigator(CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    public final CompositeNavigator getNavigator() {
        return this.navigator;
    }

    /** Adds the flow with target as the fragment that hears its outcome. */
    protected final void navigateTo(T fragment, Fragment target) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(target, "target");
        fragment.attachTarget(target, 0);
        this.navigator.addHeadless(fragment, false);
    }
}
