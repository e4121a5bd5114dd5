/*
 * Builds a SearchRequest from a settable page index, starting at 0, and a sort order fixed at
 * SortOrder.DEFAULT; setPageIndex returns the builder for chaining.
 */
package de.rendavia.mticket.response;

public final class SearchRequestBuilder {
    private final SortOrder sortOrder = SortOrder.DEFAULT;
    private int pageIndex;

    public final SearchRequestBase build() {
        return new SearchRequest(pageIndex, sortOrder);
    }

    public final SearchRequestBuilder setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }
}
