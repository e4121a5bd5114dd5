/*
 * Marker interface with no members, parameterized by a binder interface type.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;

public interface ITypedRemoteInterface<T extends IInterface> {
}
