/*
 * A property reference to LocationFilterStore's locations property, bound to one store; get()
 * reads the current list through the static bridge.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

final class LocationsPropertyReference extends PropertyReference0Impl {
   @Override
   public Object get() {
      return LocationFilterStore.access$getLocations((LocationFilterStore) this.receiver);
   }

   LocationsPropertyReference(Object receiver) {
      // The last string is the JVM descriptor of the getter.
      super(receiver, LocationFilterStore.class, "locations", "getLocations()Ljava/util/List;", 0);
   }
}
