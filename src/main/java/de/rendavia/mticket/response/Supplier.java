/*
 * Extends dagger.Lazy and redeclares get returning T, adding no other members.
 */
package de.rendavia.mticket.response;

public interface Supplier<T> extends dagger.Lazy<T> {
    T get();
}
