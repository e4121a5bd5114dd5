/*
 * Reports whether an annotation size is anything other than SMALL, and throws on a null argument
 * before comparing.
 */
package de.rendavia.mticket.response;

import com.vallato.mapannotation.AnnotationSize;

public final class AnnotationSizeKt {

    public static final boolean isDetailed(AnnotationSize $this$isNotSmall) {
        Intrinsics.checkNotNullParameter($this$isNotSmall, "<this>");
        return $this$isNotSmall != AnnotationSize.SMALL;
    }

}
