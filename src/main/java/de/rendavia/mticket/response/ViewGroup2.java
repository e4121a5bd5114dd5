package de.rendavia.mticket.response;

/** The view group helpers of {@link ViewGroupKt} under the name some callers use. */
public final class ViewGroup2 extends ViewGroupKt {
    private ViewGroup2() {
    }
}
