package de.rendavia.mticket.response;

/**
 * A marker renderer for one annotation model type. The delegating renderer hands a model to the
 * first MapIconDelegate that can handle it; the optional members keep the {@link MarkerRenderer.DefaultImpls}
 * bodies.
 */
public interface MapIconDelegate<M> extends MarkerRenderer<M> {

    boolean canHandle(Object any);
}
