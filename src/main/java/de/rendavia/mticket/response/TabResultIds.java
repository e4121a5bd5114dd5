/*
 * Immutable pair of a tab id and a result-ids string, both non-null, with value equality over both
 * fields.
 */
package de.rendavia.mticket.response;

public final class TabResultIds {
    private final String tabId;

    public final String getResultIds() {
        return this.resultIds;
    }

    public final String getTabId() {
        return this.tabId;
    }

    private final String resultIds;

    public TabResultIds(String tabId, String resultIds) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        Intrinsics.checkNotNullParameter(resultIds, "resultIds");
        this.tabId = tabId;
        this.resultIds = resultIds;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabResultIds)) {
            return false;
        }
        TabResultIds tabResultIds = (TabResultIds) other;
        // Returns false as soon as tabId differs, then checks resultIds; true only when both
        // match.
        return !Intrinsics.areEqual(this.tabId, tabResultIds.tabId) ? false : !Intrinsics.areEqual(this.resultIds, tabResultIds.resultIds) ? false : true;
    }

    public int hashCode() {
        // Example: a tabId hash of 5 and a resultIds hash of 7 give 5 * 31 + 7 = 162, so swapping
        // the two strings usually changes the hash.
        return (this.tabId.hashCode() * 31) + this.resultIds.hashCode();
    }

    public String toString() {
        return "TabResultIds(tabId=" + this.tabId + ", resultIds=" + this.resultIds + ")";
    }
}
