/*
 * Pairs a delegate type with a fixed set of annotations. getAnnotations returns that set, and
 * replaceDelegate builds a fresh wrapper around a new delegate that carries the same annotations
 * over.
 */
package de.rendavia.mticket.response;

final class AnnotatedSimpleType extends DelegatingSimpleType {
    private final Annotations annotations;

    public AnnotatedSimpleType(ErrorType delegate, Annotations annotations) {
        super(delegate);
        Intrinsics.f(delegate, "delegate");
        Intrinsics.f(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    public Annotations getAnnotations() {
        return this.annotations;
    }

    @Override
    public AnnotatedSimpleType replaceDelegate(ErrorType delegate) {
        Intrinsics.f(delegate, "delegate");
        return new AnnotatedSimpleType(delegate, getAnnotations());
    }
}
