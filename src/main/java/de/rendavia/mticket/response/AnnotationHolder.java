package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Represents a type that holds annotations.
 */
public interface AnnotationHolder {

    /**
     * Returns a list of all annotations present.
     */
    List<Annotation> getAnnotations();
}
