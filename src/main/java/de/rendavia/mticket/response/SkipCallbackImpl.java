/*
 * Singleton runtime instance of the SkipCallback annotation. withSkipCallback returns an
 * annotation array unchanged when it already holds SkipCallback; otherwise it returns a new array
 * one element longer, with INSTANCE first and the originals after it.
 */
package de.rendavia.mticket.response;

import java.lang.annotation.Annotation;

final class SkipCallbackImpl implements SkipCallback {
    private static final SkipCallback INSTANCE = new SkipCallbackImpl();

    static Annotation[] withSkipCallback(Annotation[] annotationArr) {
        if (AnnotationUtils.isAnnotationPresent(annotationArr, SkipCallback.class)) {
            return annotationArr;
        }
        Annotation[] annotationArr2 = new Annotation[(annotationArr.length + 1)];
        annotationArr2[0] = INSTANCE;
        System.arraycopy(annotationArr, 0, annotationArr2, 1, annotationArr.length);
        return annotationArr2;
    }

    public Class<? extends Annotation> annotationType() {
        return SkipCallback.class;
    }

    /**
     * Equal to any SkipCallback, and hashCode is 0, which is what the Annotation contract gives an
     * annotation that has no members.
     */
    public boolean equals(Object obj) {
        return obj instanceof SkipCallback;
    }

    public String toString() {
        return "@" + SkipCallback.class.getName() + "()";
    }

    public int hashCode() {
        return 0;
    }
}
