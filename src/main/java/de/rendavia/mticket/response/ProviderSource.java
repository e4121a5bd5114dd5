/*
 * Contract for something that resolves an ErrorType on request. NoOpProviderSource is a single
 * shared instance whose resolve() always returns null.
 */
package de.rendavia.mticket.response;

public interface ProviderSource {

    public static final class NoOpProviderSource implements ProviderSource {
        public static final NoOpProviderSource INSTANCE = new NoOpProviderSource();

        @Override // de.rendavia.mticket.response.ProviderSource
        public ErrorType resolve() {
            return null;
        }

        /**
         * A private constructor keeps INSTANCE the only instance.
         */
        private NoOpProviderSource() {
        }
    }

    ErrorType resolve();
}
