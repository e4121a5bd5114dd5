package com.vallato.support;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A ResultReceiver's send as Android runs it: on the receiver's handler when it has one (Robolectric's own
 * shadow calls onReceiveResult on the sending thread, which for the ticket library's services is a worker thread).
 */
@Implements(ResultReceiver.class)
public class ShadowResultReceiver {

    @RealObject
    private ResultReceiver receiver;

    @Implementation
    protected void send(int resultCode, Bundle resultData) {
        Handler handler = ReflectionHelpers.getField(receiver, "mHandler");
        Runnable deliver = () -> ReflectionHelpers.callInstanceMethod(receiver, "onReceiveResult",
                ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
        if (handler == null) {
            deliver.run();
        } else {
            handler.post(deliver);
        }
    }
}
