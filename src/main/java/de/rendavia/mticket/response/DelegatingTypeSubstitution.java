/*
 * Wraps another TypeSubstitutionBase and forwards every overridden query to it unchanged, after
 * rejecting null arguments through Intrinsics checks. It holds no state beyond the wrapped
 * instance, so a subclass can override one method and keep pass-through behaviour for the rest.
 */
package de.rendavia.mticket.response;

public class DelegatingTypeSubstitution extends TypeSubstitutionBase {

    /**
     * Set once in the constructor; every answer this class gives comes from this object.
     */
    private final TypeSubstitutionBase substitution;

    /**
     * Creates an instance of <code>DelegatingTypeSubstitution</code>
     */
    public DelegatingTypeSubstitution(TypeSubstitutionBase substitution) {
        super();
        // Checked before assignment, so the field is never null and the forwarding calls below
        // cannot hit a null delegate.
        Intrinsics.checkNotNullParameter(substitution, "substitution");

        this.substitution = substitution;
    }

    @Override
    public boolean isEmpty() {
        return substitution.isEmpty();
    }

    @Override
    public AnnotationSet filterAnnotations(AnnotationSet annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");

        return substitution.filterAnnotations(annotations);
    }

    @Override
    public ProjectedType get(ProductIdentity key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return substitution.get(key);
    }

    @Override
    public boolean isEmptyProjection() {
        return substitution.isEmptyProjection();
    }

    @Override
    public ProductIdentity approximate(ProductIdentity topLevelType, VariancePosition position) {
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return substitution.approximate(topLevelType, position);
    }
}
