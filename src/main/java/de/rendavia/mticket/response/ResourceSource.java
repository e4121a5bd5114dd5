/*
 * A NodeSource whose unwrap is narrowed to return a VisitableNode.
 */
package de.rendavia.mticket.response;

public interface ResourceSource extends NodeSource {
    @Override
    VisitableNode unwrap();
}
