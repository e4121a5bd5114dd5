/*
 * Extends Loadable with a getter for a value of the same type T.
 */
package de.rendavia.mticket.response;

public interface ValueHolder5<T> extends Loadable<T> {
  T getValue();
}
