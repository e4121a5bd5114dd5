/*
 * Turns an IBinder into a typed interface T through asInterface.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;

public interface BinderConverter<T> {
    T asInterface(IBinder iBinder);
}
