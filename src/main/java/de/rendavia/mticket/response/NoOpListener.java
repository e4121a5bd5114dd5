package de.rendavia.mticket.response;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Stateless singleton listener that ignores start, stop and destroy events.
 */
public final class NoOpListener implements LifecycleListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
