/*
 * Describes a declaration backed by a Java reflection AnnotatedElement, with static helpers that
 * read its declared annotations and turn them into ReflectAnnotation objects through
 * AnnotationLookup. A missing element gives no match or an empty list rather than an error.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotatedDeclaration extends ItemSource2 {
    AnnotatedElement getAnnotatedElement();

    public final class AnnotatedDeclarationHelpers {
        /**
         * Returns null when there is no element or no match; only annotations declared directly on
         * the element are searched, not inherited ones.
         */
        public static ReflectAnnotation findAnnotation(AnnotatedDeclaration declaration, FqName fqName) {
            Intrinsics.checkNotNullParameter(declaration, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            AnnotatedElement annotatedElement = declaration.getAnnotatedElement();
            ReflectAnnotation annotation = null;
            if (annotatedElement != null) {
                Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
                if (declaredAnnotations != null) {
                    annotation = AnnotationLookup.findAnnotation(declaredAnnotations, fqName);
                }
            }
            return annotation;
        }

        public static boolean isSkipped(AnnotatedDeclaration declaration) {
            Intrinsics.checkNotNullParameter(declaration, "this");
            // Reports every declaration as not skipped, whatever it holds.
            return false;
        }

        public static List<ReflectAnnotation> getAnnotations(AnnotatedDeclaration declaration) {
            Intrinsics.checkNotNullParameter(declaration, "this");
            AnnotatedElement annotatedElement = declaration.getAnnotatedElement();
            Annotation[] declaredAnnotations = annotatedElement == null ? null : annotatedElement.getDeclaredAnnotations();
            // A fresh mutable list stands in when there is nothing to read, so a missing element
            // gives an empty list rather than null.
            return declaredAnnotations == null ? CollectionUtils.emptyMutableList() : AnnotationLookup.getAnnotations(declaredAnnotations);
        }
    }
}
