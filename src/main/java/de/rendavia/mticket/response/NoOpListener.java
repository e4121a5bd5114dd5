package de.rendavia.mticket.response;

/**
 * Stateless singleton listener that ignores start and stop events.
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
}
