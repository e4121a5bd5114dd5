package de.rendavia.mticket.response;

/** The view group helpers of {@link ViewGroupKt} under the name some callers use. */
public final class ViewgroupExt extends ViewGroupKt {
    private ViewgroupExt() {
    }
}
