package de.rendavia.mticket.response;

/**
 * The departure stop chosen for an activation or a purchase: the ticket count, the stop name and
 * the id of the product group (empty when there is none).
 */
public final class StopInfo {
    private final int validTicketCount;
    private final String stopName;
    private final String groupId;

    public StopInfo(int validTicketCount, String stopName, String groupId) {
        Intrinsics.checkNotNullParameter(stopName, "stopName");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.validTicketCount = validTicketCount;
        this.stopName = stopName;
        this.groupId = groupId;
    }

    public final int getValidTicketCount() {
        return this.validTicketCount;
    }

    public final String getStopName() {
        return this.stopName;
    }

    public final String getGroupId() {
        return this.groupId;
    }
}
