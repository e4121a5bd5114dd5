/*
 * Builds Dependency entries that supply a Listener2 for a request header. create fixes the value
 * at once. createWithContext defers it to a factory that, on resolve, takes the required Context
 * from the ServiceLocator2 and derives the value through the Extractor.
 */
package de.rendavia.mticket.response;

import android.content.Context;

public class ContextComponents {

    public interface Extractor<T> {
        String extract(T value);
    }

    public static Dependency<?> create(final String requestHeader, final String value) {
        return Dependency.of(Listener2.create(requestHeader, value), Listener2.class);
    }

    public static Dependency<?> createWithContext(final String requestHeader, final Extractor<Context> valueExtractor) {
        return Dependency.builder(Listener2.class)
                .dependsOn(DependencyDescriptor.required(Context.class))
                .factory(r -> resolve(requestHeader, valueExtractor, r))
                .build();
    }

    private static Listener2 resolve(final String requestHeader, final Extractor valueExtractor, final ServiceLocator2 serviceLocator) {
        // The value is read from the Context when the factory runs, not when createWithContext is
        // called.
        final Context context = serviceLocator.get(Context.class);
        return Listener2.create(requestHeader, valueExtractor.extract(context));
    }
}
