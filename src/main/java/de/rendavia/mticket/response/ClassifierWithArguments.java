/*
 * Holds a classifier together with its type argument projections and an optional enclosing type,
 * forming a chain through outerType.
 */
package de.rendavia.mticket.response;

import java.util.List;

public final class ClassifierWithArguments {
    private final List<TypeProjection> arguments;
    private final SelectableItems classifier;
    private final ClassifierWithArguments outerType;

    public ClassifierWithArguments(SelectableItems classifierDescriptor, List<? extends TypeProjection> arguments, ClassifierWithArguments outerType) {
        Intrinsics.f(classifierDescriptor, "classifierDescriptor");
        Intrinsics.f(arguments, "arguments");
        this.classifier = classifierDescriptor;
        // The cast only retypes the caller's list and makes no copy, so later changes to that list
        // show through arguments().
        this.arguments = (List<TypeProjection>) arguments;
        this.outerType = outerType;
    }

    public final List<TypeProjection> arguments() {
        return this.arguments;
    }

    public final SelectableItems getClassifier() {
        return this.classifier;
    }

    public final ClassifierWithArguments getOuterType() {
        return this.outerType;
    }
}
