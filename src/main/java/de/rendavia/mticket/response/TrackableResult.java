/*
 * A javax.inject Provider under another name; it adds nothing.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public interface TrackableResult<T> extends Provider<T> {
}
