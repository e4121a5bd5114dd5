package de.rendavia.mticket.response;

/**
 * A read-only property whose current value is available through get() or through its Getter.
 */
public interface ValueGetter<V> extends KProperty<V>, ValueProvider<V> {
    ValueGetter.Getter<V> getGetter();

    V get();

    public static interface Getter<V> extends KProperty.Getter<V>, ValueProvider<V>{
    }
}
