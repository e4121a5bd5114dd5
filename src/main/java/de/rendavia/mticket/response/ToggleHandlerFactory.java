/*
 * Injection factory for ToggleHandler whose single shared instance is created lazily through the
 * holder class. Each get delegates to provide, which asks CellRepository.INSTANCE to create a
 * handler.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class ToggleHandlerFactory implements TrackableResult<ToggleHandler> {

    private static final class InstanceHolder {
        private static final ToggleHandlerFactory INSTANCE = new ToggleHandlerFactory();
    }

    public static ToggleHandlerFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ToggleHandler provide() {
        // Throws instead of returning null when the repository yields no handler.
        return (ToggleHandler) Preconditions.checkNotNullFromProvides(CellRepository.INSTANCE.createToggleHandler());
    }

    @Override
    public ToggleHandler get() {
        return provide();
    }
}
