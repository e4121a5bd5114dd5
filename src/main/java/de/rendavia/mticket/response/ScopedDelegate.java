/*
 * Type wrapper around an error type that reports itself as denotable. withDelegate builds a new
 * wrapper instead of changing this one.
 */
package de.rendavia.mticket.response;

final class ScopedDelegate extends DelegatingSimpleType {
    @Override
    public boolean isDenotable() {
        return true;
    }

    public ScopedDelegate(ErrorType delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public ScopedDelegate withDelegate(ErrorType delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new ScopedDelegate(delegate);
    }
}
