/*
 * Binder marker interface that adds no methods to IInterface.
 */
package de.rendavia.mticket.response;

import android.os.IInterface;

public interface IRemoteServiceBase extends IInterface {
}
