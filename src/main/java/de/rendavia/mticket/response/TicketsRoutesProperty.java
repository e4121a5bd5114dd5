package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class TicketsRoutesProperty extends PropertyReference {
  TicketsRoutesProperty(Object owner) {
    // Property reference for ticketsRoutes; reads go through the owner's getter.
    super(owner, RideHailingClient.class, "ticketsRoutes", "getTicketsRoutes()Ljava/util/List;", 0);
  }
  
  @Override
  public Object get() {
    return ((RideHailingClient)this.receiver).getTicketsRoutes();
  }
}
