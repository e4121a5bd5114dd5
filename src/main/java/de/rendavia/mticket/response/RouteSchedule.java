/*
 * Visitable node contract exposing a qualified name, an emptiness flag, a member scope, package
 * fragments and a type declaration.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface RouteSchedule extends VisitableNode {
    FqName getStopInfo();

    boolean isEmpty();

    MemberScope getRoute();

    List<PackageFragment> getGroups();

    TypeDeclaration getTimetable();

}
