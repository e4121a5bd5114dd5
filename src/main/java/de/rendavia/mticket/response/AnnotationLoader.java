/*
 * Declares a loader that maps a reference and a callable descriptor to an optional value holder,
 * plus one shared no-op implementation that checks both arguments and yields nothing.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public interface AnnotationLoader {

    ValueHolder2<?> loadAnnotation(ConstructorRef field, CallableDescriptor descriptor);

    final class NoOpAnnotationLoader implements AnnotationLoader {

        public static final NoOpAnnotationLoader INSTANCE = new NoOpAnnotationLoader();

        private NoOpAnnotationLoader() {
        }

        @Override
        public ValueHolder2<?> loadAnnotation(ConstructorRef field, CallableDescriptor descriptor) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // Always null after the checks, so callers must handle a null result.
            return null;
        }
    }

}
