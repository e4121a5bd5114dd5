/*
 * Interface extending MarkerType whose getType gives a ProductIdentity; implementers supply the
 * rest.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeProjection extends MarkerType {

    TypeVariance a();
    boolean b();
    TypeProjection c(AnnotationSet annotations);
    ProductIdentity getType();
}
