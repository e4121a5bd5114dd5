/*
 * Wraps an ErrorType delegate; withDelegate returns a new forwarder around the given type rather
 * than changing this one, and isReusable always answers false.
 */
package de.rendavia.mticket.response;

final class DelegatingForwarder extends DelegatingSimpleType {
    @Override
    public DelegatingForwarder withDelegate(ErrorType errorType) {
        Intrinsics.checkNotNullParameter(errorType, "delegate");
        return new DelegatingForwarder(errorType);
    }

    public DelegatingForwarder(ErrorType delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public boolean isReusable() {
        return false;
    }
}
