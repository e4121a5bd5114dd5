/*
 * Property reference naming RideHailingClient's ticketsRoutes with its getter signature. get reads
 * the value through the receiver's getTicketsRoutes.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class TicketsRoutesProperty extends PropertyReference0Impl {
  TicketsRoutesProperty(Object owner) {
    super(owner, RideHailingClient.class, "ticketsRoutes", "getTicketsRoutes()Ljava/util/List;", 0);
  }
  
  @Override
  public Object get() {
    return ((RideHailingClient)this.receiver).getTicketsRoutes();
  }
}
