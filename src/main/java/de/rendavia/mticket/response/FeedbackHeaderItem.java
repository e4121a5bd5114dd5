package de.rendavia.mticket.response;

/**
 * The fixed header row of the route feedback categories list (RoutesFeedbackAdapter). The
 * adapter's header delegate (SummaryItemDelegate) takes SummaryItem rows, so the header is one
 * shared SummaryItem with an empty title and no value.
 */
public final class FeedbackHeaderItem {
    public static final SummaryItem INSTANCE = new SummaryItem("", null, null, null, null, 0);

    private FeedbackHeaderItem() {
    }
}
