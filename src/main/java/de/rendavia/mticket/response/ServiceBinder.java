package de.rendavia.mticket.response;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Binder that is its own IInterface, returning itself from asBinder.
 */
public class ServiceBinder extends Binder implements IInterface
{
    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
