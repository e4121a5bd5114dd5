/*
 * Holds the single HistoryLinkContext given to the constructor and returns it unchanged from
 * getHistoryItemLink. The ConstructorGuard superclass is built with null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistoryLinkContext;

public final class HistoryItemLink extends ConstructorGuard {
    private final HistoryLinkContext historyItemLink;

    public HistoryItemLink(HistoryLinkContext historyLinkContext) {
        super(null);
        Intrinsics.f(historyLinkContext, "historyItemLink");
        this.historyItemLink = historyLinkContext;
    }

    public final HistoryLinkContext getHistoryItemLink() {
        return this.historyItemLink;
    }
}
