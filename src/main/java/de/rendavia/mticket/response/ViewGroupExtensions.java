package de.rendavia.mticket.response;

/** The view group helpers of {@link ViewGroupKt} under the name some callers use. */
public final class ViewGroupExtensions extends ViewGroupKt {
    private ViewGroupExtensions() {
    }
}
