/*
 * Runnable that reports failure to the owning SignInCoordinator's callbacks by handing them a new
 * ConnectionResult with status code 4; it holds no other state.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.ConnectionResult;

final class ErrorReportingRunnable implements Runnable {
    final SignInCoordinator owner;

    ErrorReportingRunnable(SignInCoordinator signInCoordinator) {
        this.owner = signInCoordinator;
    }

    @Override
    public final void run() {
        this.owner.callbacks.onConnectionResult(new ConnectionResult(4));
    }
}
