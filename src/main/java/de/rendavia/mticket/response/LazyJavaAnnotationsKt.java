/*
 * resolveAnnotations builds a new nt1 from the receiver and owner, passing false.
 */
package de.rendavia.mticket.response;

public final class LazyJavaAnnotationsKt {

    public static final id resolveAnnotations(final ut1 receiver,
            final ck1 annotationsOwner) {
        return new nt1(receiver, annotationsOwner, false, 4, null);
    }
}
