/*
 * Represents a view's state as one of three subclasses: the Loading singleton, Empty with an
 * optional error status, or Content carrying header, button, adapter, zone, vehicle and walk-path
 * data. Content also derives two lists on demand. One is a list of locations: the adapter data's
 * vehicle location, optionally followed by a given point. The other is a list of map items:
 * optional walk-path items, then vehicle annotations, then vehicle group annotations. Content and
 * Empty define field-wise equality, while Loading has a private constructor and only its INSTANCE
 * exists.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.WalkPath;
import com.vallato.networking.Status;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MicroMobilityViewState {
   private MicroMobilityViewState() {
   }

   /**
    * The marker is ignored. Each subclass passes null to reach the private constructor.
    */
   public MicroMobilityViewState(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class Content extends MicroMobilityViewState {
      private final HeaderData headerData;
      private final ButtonState primaryButtonState;
      private final ButtonState secondaryButtonState;
      private final AdapterData2 adapterData;
      private final List zones;
      private final LatLng vehicleLocation;
      private final List vehicleAnnotations;
      private final List vehicleGroupAnnotations;
      private final WalkPath walkPath;

      /**
       * secondaryButtonState, vehicleLocation and walkPath may be null. Every other argument is
       * checked and throws on null, which lets hashCode dereference them directly.
       */
      public Content(HeaderData headerData, ButtonState primaryButtonState, ButtonState secondaryButtonState, AdapterData2 adapterData, List list, LatLng vehicleLocation, List vehicleAnnotations, List vehicleGroupAnnotations, WalkPath walkPath) {
         super(null);
         Intrinsics.checkNotNullParameter(headerData, "headerData");
         Intrinsics.checkNotNullParameter(primaryButtonState, "primaryButtonState");
         Intrinsics.checkNotNullParameter(adapterData, "adapterData");
         Intrinsics.checkNotNullParameter(list, "zones");
         Intrinsics.checkNotNullParameter(vehicleAnnotations, "vehicleAnnotations");
         Intrinsics.checkNotNullParameter(vehicleGroupAnnotations, "vehicleGroupAnnotations");
         this.headerData = headerData;
         this.primaryButtonState = primaryButtonState;
         this.secondaryButtonState = secondaryButtonState;
         this.adapterData = adapterData;
         this.zones = list;
         this.vehicleLocation = vehicleLocation;
         this.vehicleAnnotations = vehicleAnnotations;
         this.vehicleGroupAnnotations = vehicleGroupAnnotations;
         this.walkPath = walkPath;
      }

      /**
       * Takes its vehicle location from adapterData's vehicle rather than from the vehicleLocation
       * field.
       */
      public final List<LatLng> getLocations(LatLng point) {
         List<LatLng> locations;
         // With no point, the result is a single-element list. With a point, it is a mutable list
         // holding the vehicle location first and the point second.
         if (point == null) {
            locations = CollectionUtils.singletonList(this.adapterData.getVehicle().getLocation());
         } else {
            locations = CollectionUtils.mutableListOf(new LatLng[]{this.adapterData.getVehicle().getLocation(), point});
         }

         return locations;
      }

      public final AdapterData2 getAdapterData() {
         return this.adapterData;
      }

      public final HeaderData getHeaderData() {
         return this.headerData;
      }

      public final ButtonState getPrimaryButtonState() {
         return this.primaryButtonState;
      }

      public final ButtonState getSecondaryButtonState() {
         return this.secondaryButtonState;
      }

      public final List getZones() {
         return this.zones;
      }

      /**
       * Walk-path items are built only when both userLocation and walkPath are non-null, else the
       * list starts empty. The vehicle annotations and then the vehicle group annotations are
       * appended (CollectionUtils.minusCollection is Kotlin's plus).
       */
      public final List getMapItems(LatLng userLocation) {
         List noWalkItems = null;
         List walkItems;
         if (userLocation != null) {
            WalkPath path = this.walkPath;
            if (path != null) {
               // walkPathItems may return null, which is replaced by an empty mutable list before
               // the annotations are appended.
               walkItems = WalkPathUtils.walkPathItems(path, userLocation);
               return CollectionUtils.minusCollection(CollectionUtils.minusCollection(walkItems == null ? CollectionUtils.emptyMutableList() : walkItems, this.vehicleAnnotations), this.vehicleGroupAnnotations);
            }
         }

         walkItems = noWalkItems;
         // For example, with no user location, two vehicle annotations and one group annotation
         // give a three-element list, vehicle annotations first.
         return CollectionUtils.minusCollection(CollectionUtils.minusCollection(walkItems == null ? CollectionUtils.emptyMutableList() : walkItems, this.vehicleAnnotations), this.vehicleGroupAnnotations);
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof MicroMobilityViewState.Content)) {
               return false;
            }

            MicroMobilityViewState.Content content = (MicroMobilityViewState.Content)other;
            // Compares all nine fields in declaration order with null-tolerant checks, so nullable
            // fields equal each other when both are null.
            if (!Intrinsics.areEqual(this.headerData, content.headerData)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.primaryButtonState, content.primaryButtonState)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.secondaryButtonState, content.secondaryButtonState)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.adapterData, content.adapterData)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.zones, content.zones)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.vehicleLocation, content.vehicleLocation)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.vehicleAnnotations, content.vehicleAnnotations)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.vehicleGroupAnnotations, content.vehicleGroupAnnotations)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.walkPath, content.walkPath)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         int headerHash = this.headerData.hashCode();
         int result = this.primaryButtonState.hashCode();
         ButtonState secondary = this.secondaryButtonState;
         int walkPathHash = 0;
         int partial;
         if (secondary == null) {
            partial = 0;
         } else {
            partial = secondary.hashCode();
         }

         // Folds the fields in declaration order with multiplier 31, and nullable fields
         // contribute 0. For example, header hash 1, primary hash 2 and no secondary give
         // (1*31+2)*31+0 = 1023, which is then multiplied by 31 and the adapter hash added.
         partial = (((headerHash * 31 + result) * 31 + partial) * 31 + this.adapterData.hashCode()) * 31;
         int zonesHash = this.zones.hashCode();
         LatLng location = this.vehicleLocation;
         int locationHash;
         if (location == null) {
            locationHash = 0;
         } else {
            locationHash = location.hashCode();
         }

         // Continues the same fold. A null vehicleLocation adds 0, and the non-null zones and
         // annotation lists are hashed directly.
         result = (((partial + zonesHash) * 31 + locationHash) * 31 + this.vehicleAnnotations.hashCode()) * 31 + this.vehicleGroupAnnotations.hashCode();
         WalkPath path = this.walkPath;
         if (path != null) {
            walkPathHash = path.hashCode();
         }

         // The walk path goes last. When it is null, walkPathHash stays at its initial 0.
         return result * 31 + walkPathHash;
      }

      @Override
      public String toString() {
         return "Content(headerData=" + this.headerData + ", primaryButtonState=" + this.primaryButtonState + ", secondaryButtonState=" + this.secondaryButtonState + ", adapterData=" + this.adapterData + ", zones=" + this.zones + ", vehicleLocation=" + this.vehicleLocation + ", vehicleAnnotations=" + this.vehicleAnnotations + ", vehicleGroupAnnotations=" + this.vehicleGroupAnnotations + ", walkPath=" + this.walkPath + ")";
      }
   }

   public static final class Empty extends MicroMobilityViewState {
      private final Status errorStatus;

      /**
       * The status may be null, and a null status still forms a valid Empty state.
       */
      public Empty(Status status) {
         super(null);
         this.errorStatus = status;
      }

      public final Status getErrorStatus() {
         return this.errorStatus;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof MicroMobilityViewState.Empty)) {
               return false;
            }

            MicroMobilityViewState.Empty empty = (MicroMobilityViewState.Empty)other;
            if (!Intrinsics.areEqual(this.errorStatus, empty.errorStatus)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         Status status = this.errorStatus;
         int result;
         // A null error status hashes to 0, and two Empty states with null status are equal.
         if (status == null) {
            result = 0;
         } else {
            result = status.hashCode();
         }

         return result;
      }

      @Override
      public String toString() {
         return "Empty(errorStatus=" + this.errorStatus + ")";
      }
   }

   public static final class Loading extends MicroMobilityViewState {
      /**
       * The single instance of Loading. Since the constructor is private and Loading does not
       * override equals, comparisons rely on identity with this instance.
       */
      public static final MicroMobilityViewState.Loading INSTANCE = new MicroMobilityViewState.Loading();

      private Loading() {
         super(null);
      }
   }
}
