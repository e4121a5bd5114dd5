/*
 * Runnable that, when run, hands its stored SignInResponse2 to SignInCoordinator.handleItem, so
 * that call can be deferred to whatever runs it.
 */
package de.rendavia.mticket.response;

final class DeferredCallback implements Runnable {

    final SignInCoordinator coordinator;
    final SignInResponse2 item;

    DeferredCallback(SignInCoordinator signInCoordinator, SignInResponse2 signInResponse2) {
        this.coordinator = signInCoordinator;
        this.item = signInResponse2;
    }

    @Override
    public final void run() {
        this.coordinator.handleItem(this.item);
    }
}
