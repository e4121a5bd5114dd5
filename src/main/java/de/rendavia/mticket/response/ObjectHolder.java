package de.rendavia.mticket.response;

/**
 * Abstract, so subclasses must exist; it passes the object straight to ValueHolder2.
 */
public abstract class ObjectHolder<T> extends ValueHolder2<T> {
    protected ObjectHolder(T object) {
        super(object);
    }
}
