/*
 * An AsyncValue of T that can also test a value of T, returning a boolean.
 */
package de.rendavia.mticket.response;

public interface FilterPredicate<T> extends AsyncValue<T> {
    boolean test(T t);
}
