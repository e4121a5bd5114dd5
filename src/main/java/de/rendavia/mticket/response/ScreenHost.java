package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The fragment a navigator currently shows: a {@link FragmentScreenHost} in the content
 * container, or a {@link FragmentBridge} in the overlay container.
 */
public abstract class ScreenHost {
    private final Fragment fragment;

    private ScreenHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public /* synthetic */ ScreenHost(Fragment fragment, DefaultConstructorMarker marker) {
        this(fragment);
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
