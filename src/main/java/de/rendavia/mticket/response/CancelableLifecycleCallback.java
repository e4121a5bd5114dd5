package de.rendavia.mticket.response;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * A {@link LifecycleCallback} that is also notified when a dialog is cancelled.
 **/

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback(LifecycleFragment fragment) {
        super(fragment);
    }
}
