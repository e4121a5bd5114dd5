package de.rendavia.mticket.response;

public final class ot1 {

    /**
     * Wraps the receiver and the annotations owner in an nt1, with the third argument set to
     * false.
     */
    public static final id a(final ut1 receiver,
            final ck1 annotationsOwner) {
        return new nt1(receiver, annotationsOwner, false, 4, null);
    }
}
