package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class LocationsPropertyReference extends PropertyReference {
   @Override
   public Object get() {
      return LocationFilterStore.access$getLocations((LocationFilterStore) this.receiver);
   }

   LocationsPropertyReference(Object receiver) {
      super(receiver, LocationFilterStore.class, "locations", "getLocations()Ljava/util/List;", 0);
   }
}
