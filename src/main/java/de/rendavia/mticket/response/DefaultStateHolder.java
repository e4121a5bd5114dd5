/*
 * StateHolder over State whose constructor passes false to the parent.
 */
package de.rendavia.mticket.response;

/**
 * Default {@link StateHolder} implementation
 */
public final class DefaultStateHolder extends StateHolder<State> {
    public DefaultStateHolder() {
        super(false);
    }
}
