/*
 * Read-only set of annotation descriptors that can be looked up by qualified name. The companion
 * hands out instances: create wraps a non-empty list in an unmodifiable view, and an empty list
 * gets the shared EMPTY singleton. Name lookups go through AnnotationsDefaults, which walks the
 * iteration in order and returns the first descriptor whose name equals the requested one.
 * hasAnnotation is defined as findAnnotation giving a non-null result.
 */
package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface Annotations extends Iterable<AnnotationDescriptor>, KMappedMarker {
    public static final AnnotationsCompanion Companion = AnnotationsCompanion.INSTANCE;

    public static final class AnnotationsCompanion {
        /**
         * Never yields a descriptor: it iterates nothing, findAnnotation returns null after the
         * null check, and hasAnnotation therefore resolves to false.
         */
        private static final Annotations EMPTY = new Annotations() {
            @Override
            public boolean hasAnnotation(FqName fqName) {
                return Annotations.AnnotationsDefaults.hasAnnotation(this, fqName);
            }

            @Override
            public Iterator<AnnotationDescriptor> iterator() {
                return CollectionsKt.<AnnotationDescriptor>emptyList().iterator();
            }

            @Override
            public AnnotationDescriptor findAnnotation(FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            public String toString() {
                return "EMPTY";
            }
        };

        static final AnnotationsCompanion INSTANCE = new AnnotationsCompanion();

        private AnnotationsCompanion() {
        }

        /**
         * A non-empty list is wrapped in a list-backed instance; an empty one reuses the shared EMPTY
         * instance instead of allocating.
         */
        public final Annotations create(List<? extends AnnotationDescriptor> list) {
            Intrinsics.checkNotNullParameter(list, "annotations");
            return list.isEmpty() ^ true ? wrap(list) : empty();
        }

        private static Annotations wrap(List<? extends AnnotationDescriptor> list) {
            // The unmodifiable view blocks writes through the wrapper, but it still reflects later
            // changes made to the caller's list.
            final List<AnnotationDescriptor> items = Collections.unmodifiableList(list);
            return new Annotations() {
                @Override
                public AnnotationDescriptor findAnnotation(FqName fqName) {
                    return Annotations.AnnotationsDefaults.findAnnotation(this, fqName);
                }

                @Override
                public boolean hasAnnotation(FqName fqName) {
                    return Annotations.AnnotationsDefaults.hasAnnotation(this, fqName);
                }

                @Override
                public boolean isEmpty() {
                    return items.isEmpty();
                }

                @Override
                public Iterator<AnnotationDescriptor> iterator() {
                    return items.iterator();
                }

                public String toString() {
                    return items.toString();
                }
            };
        }

        public final Annotations empty() {
            return EMPTY;
        }
    }

    AnnotationDescriptor findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();

    public static final class AnnotationsDefaults {
        public static AnnotationDescriptor findAnnotation(Annotations annotations, FqName fqName) {
            Intrinsics.checkNotNullParameter(annotations, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            // First match wins: if descriptors A and B both carry the name x.Y, asking for x.Y
            // returns whichever comes first in iteration. With no match, or on an empty instance,
            // the loop ends and null is returned.
            for (AnnotationDescriptor annotation : annotations) {
                if (Intrinsics.areEqual(annotation.getFqName(), fqName)) {
                    return annotation;
                }
            }
            return null;
        }

        public static boolean hasAnnotation(Annotations annotations, FqName fqName) {
            Intrinsics.checkNotNullParameter(annotations, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            // This calls the instance's own findAnnotation, so an override such as EMPTY's
            // always-null one decides the answer here.
            return annotations.findAnnotation(fqName) != null;
        }
    }
}
