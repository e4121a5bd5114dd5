/*
 * Abstract ValueHolder2 whose constructor only hands the value to the superclass.
 */
package de.rendavia.mticket.response;

public abstract class ConstantValue<T> extends ValueHolder2<T> {

    protected ConstantValue(T value) {
        super(value);
    }
}
