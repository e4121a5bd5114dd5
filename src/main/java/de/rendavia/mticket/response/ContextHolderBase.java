package de.rendavia.mticket.response;

/**
 * Base of the holders that keep a context.
 */
public abstract class ContextHolderBase {
}
