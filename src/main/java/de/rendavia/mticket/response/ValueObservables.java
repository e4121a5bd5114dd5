/*
 * Each call to just wraps value in a new InitializedValue, returned as a ValueHolder3.
 */
package de.rendavia.mticket.response;

class ValueObservables extends LazyFactory2 {
  public static<T>ValueHolder3<T> just(T value)  {
    return new InitializedValue<>(value);
  }
}
