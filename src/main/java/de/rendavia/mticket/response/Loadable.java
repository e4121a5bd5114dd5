/*
 * Gives Flow2 a second generic type name, adding no members.
 */
package de.rendavia.mticket.response;

public interface Loadable<T> extends Flow2<T> {
}
