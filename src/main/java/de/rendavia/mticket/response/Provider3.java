/*
 * Supplies a value of type T on each call to get.
 */
package de.rendavia.mticket.response;

public interface Provider3<T>
{
	T get();
}
