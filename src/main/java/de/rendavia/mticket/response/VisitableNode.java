/*
 * Node that accepts a descriptor visitor with extra data, and can be copied and unwrapped.
 */
package de.rendavia.mticket.response;

public interface VisitableNode extends ModelHolder, BaseElement {

  <R, D> R accept(final DescriptorVisitor<R, D> visitor, final D data);

  VisitableNode copy();

  VisitableNode unwrap();
}
