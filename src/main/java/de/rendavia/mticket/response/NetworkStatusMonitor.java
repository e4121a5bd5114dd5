/*
 * Reports connectivity state through a delegate chosen once at construction, and keeps any
 * exception that delegate throws away from callers. With no ConnectivityManager a no-op status is
 * used; on API level 24 and above a network-callback implementation is used and below that a
 * broadcast-based one, both given onChange. Each method wraps the delegate call in a Result-style
 * box and puts a fallback in place when the call fails.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NetworkStatusMonitor implements NetworkStatus {
    private final ConnectivityManager connectivityManager;
    private final NetworkStatus       statusDelegate;

    public NetworkStatusMonitor(
            Context context,
            Function2<? super Boolean, ? super String, Unit> onChange
    ) {
        Intrinsics.checkParameterIsNotNull( context, "context" );
        this.connectivityManager = ConnectivityUtils.getConnectivityManager( context );
        this.statusDelegate = this.connectivityManager != null ? ( Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackStatus( this.connectivityManager, onChange ) : new BroadcastNetworkStatus( context, this.connectivityManager, onChange ) ) : NoOpNetworkStatus.INSTANCE;
    }

    @Override
    public void refresh() {
        // Any throwable from refresh is caught and dropped; the boxed result is not used.
        try {
            Result2.Companion companion = Result2.Companion;
            this.statusDelegate.refresh();
            Result2.box( Unit.INSTANCE );
        } catch ( Throwable th ) {
            Result2.Companion companion = Result2.Companion;
            Result2.box( ResultFailure.createFailure( th ) );
        }

    }

    @Override
    public String getNetworkType() {
        Object result;
        try {
            Result2.Companion companion = Result2.Companion;
            result = Result2.box( this.statusDelegate.getNetworkType() );
        } catch ( Throwable th ) {
            Result2.Companion companion = Result2.Companion;
            result = Result2.box( ResultFailure.createFailure( th ) );
        }

        // When the delegate call failed, the network type is reported as "unknown".
        if ( Result2.exceptionOrNull( result ) != null ) {
            result = "unknown";
        }

        return (String) result;
    }

    @Override
    public boolean isConnected() {
        Object result;
        try {
            Result2.Companion companion = Result2.Companion;
            result = Result2.box( this.statusDelegate.isConnected() );
        } catch ( Throwable th ) {
            Result2.Companion companion = Result2.Companion;
            result = Result2.box( ResultFailure.createFailure( th ) );
        }

        // A failing check reports true, so the device is treated as connected.
        if ( Result2.exceptionOrNull( result ) != null ) {
            result = Boolean.TRUE;
        }

        return ( Boolean ) result;
    }
}
