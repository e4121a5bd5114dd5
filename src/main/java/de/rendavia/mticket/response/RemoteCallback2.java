/*
 * Binder interface type that adds no methods of its own.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;

public interface RemoteCallback2 extends IInterface {}
