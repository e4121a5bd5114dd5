package de.rendavia.mticket.response;

/**
 * A marker renderer for one annotation model type. The delegating renderer hands a model to the
 * first Holder2 that can handle it; the optional members keep the {@link MarkerRenderer.DefaultImpls}
 * bodies.
 */
public interface Holder2<M> extends MarkerRenderer<M> {

    boolean canHandle(Object any);
}
