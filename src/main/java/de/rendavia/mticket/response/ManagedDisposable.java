/*
 * Marker interface: it adds no members to Disposable, only a distinct type.
 */
package de.rendavia.mticket.response;

public interface ManagedDisposable extends Disposable {
}
