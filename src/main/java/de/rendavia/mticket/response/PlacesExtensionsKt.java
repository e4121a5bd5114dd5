/*
 * Kotlin-style extension helper: isPresent is true when ColorUtils2.hasValue accepts the ticket
 * cell's background color.
 */
package de.rendavia.mticket.response;

public final class PlacesExtensionsKt {
    public static final boolean isPresent(CellTicketViewModel $this$isPresent) {
        Intrinsics.checkNotNullParameter($this$isPresent, "<this>");
        return ColorUtils2.hasValue($this$isPresent.getBackgroundColor());
    }
}
