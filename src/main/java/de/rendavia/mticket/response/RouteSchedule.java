package de.rendavia.mticket.response;

import java.util.List;

/**
 * Read-only view of a schedule; it is also a VisitableNode, so visitors can walk it.
 */
public interface RouteSchedule extends VisitableNode {
    FqName getStopInfo();

    boolean isEmpty();

    MemberScope getRoute();

    List<PackageFragment> getGroups();

    TypeDeclaration getTimetable();

}
