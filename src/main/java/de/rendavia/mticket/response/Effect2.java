/*
 * Defines a closed family of immutable value types under one abstract base, each subclass carrying
 * the data for one effect. The effects are a fetch (search id plus a set of requests), opening
 * route details, opening location search, and showing a time picker, disruption or sustainability
 * disclaimer modal. The base's no-argument constructor is private, so subclasses reach it through
 * the marker constructor, passing null. Every subclass defines field-wise equals, hashCode and
 * toString, so two effects built from equal data compare equal and hash alike.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Disruption;
import com.vallato.core.model.Route;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.router.RouteContext;
import com.vallato.routesearch.search.RegionTime;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Effect2 {
   private Effect2() {
   }

   /**
    * The marker argument is ignored. Passing null here is the only way the nested subclasses reach
    * the private constructor.
    */
   public Effect2(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class Fetch extends Effect2 {
      private final String searchId;
      /**
       * This is a raw Set, so no element type is enforced here. Equality and hashing use the set's
       * own equals and hashCode.
       */
      private final Set requests;

      public Fetch(String searchId, Set requests) {
         super(null);
         // Both checks throw on null, which is why hashCode can dereference searchId and requests
         // without guarding.
         Intrinsics.checkNotNullParameter(searchId, "searchId");
         Intrinsics.checkNotNullParameter(requests, "requests");
         this.searchId = searchId;
         this.requests = requests;
      }

      public final Set getRequests() {
         return this.requests;
      }

      public final String getSearchId() {
         return this.searchId;
      }

      @Override
      public boolean equals(Object other) {
         // The same reference returns true at once. Otherwise the other object must be a Fetch,
         // and both fields must match through Intrinsics.areEqual.
         if (this != other) {
            if (!(other instanceof Effect2.Fetch)) {
               return false;
            }

            Effect2.Fetch fetch = (Effect2.Fetch)other;
            if (!Intrinsics.areEqual(this.searchId, fetch.searchId)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.requests, fetch.requests)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         // Combines the two hashes with multiplier 31. For example, a searchId hash of 3 and a
         // requests hash of 5 give 3*31+5 = 98.
         return this.searchId.hashCode() * 31 + this.requests.hashCode();
      }

      @Override
      public String toString() {
         return "Fetch(searchId=" + this.searchId + ", requests=" + this.requests + ")";
      }
   }

   public static final class OpenDetails extends Effect2 {
      private final Route route;
      private final RouteContext routeContext;

      public OpenDetails(Route route, RouteContext routeContext) {
         super(null);
         // Both arguments must be non-null, so equals and hashCode can rely on Route and
         // RouteContext for their comparison and hashing.
         Intrinsics.checkNotNullParameter(route, "route");
         Intrinsics.checkNotNullParameter(routeContext, "routeContext");
         this.route = route;
         this.routeContext = routeContext;
      }

      public final Route getRoute() {
         return this.route;
      }

      public final RouteContext getRouteContext() {
         return this.routeContext;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Effect2.OpenDetails)) {
               return false;
            }

            Effect2.OpenDetails details = (Effect2.OpenDetails)other;
            if (!Intrinsics.areEqual(this.route, details.route)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.routeContext, details.routeContext)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         // Follows the same 31-based scheme as Fetch: the route hash times 31, plus the context
         // hash.
         return this.route.hashCode() * 31 + this.routeContext.hashCode();
      }

      @Override
      public String toString() {
         return "OpenDetails(route=" + this.route + ", routeContext=" + this.routeContext + ")";
      }
   }

   public static final class OpenLocationSearch extends Effect2 {
      private final LocationSearchInput input;

      public OpenLocationSearch(LocationSearchInput input) {
         super(null);
         // Rejects a null input, so hashCode below calls input.hashCode() without a check.
         Intrinsics.checkNotNullParameter(input, "input");
         this.input = input;
      }

      public final LocationSearchInput getInput() {
         return this.input;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Effect2.OpenLocationSearch)) {
               return false;
            }

            Effect2.OpenLocationSearch search = (Effect2.OpenLocationSearch)other;
            if (!Intrinsics.areEqual(this.input, search.input)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         return this.input.hashCode();
      }

      @Override
      public String toString() {
         return "OpenLocationSearch(input=" + this.input + ")";
      }
   }

   public static final class ShowTimePickerModal extends Effect2 {
      private final boolean isArrival;
      /**
       * The only nullable field among the subclasses. Both equals and hashCode allow it to be
       * null.
       */
      private final RegionTime time;

      /**
       * Unlike the other constructors, this one does not check time for null, so the modal can be
       * created without a preset time.
       */
      public ShowTimePickerModal(boolean isArrival, RegionTime time) {
         super(null);
         this.isArrival = isArrival;
         this.time = time;
      }

      public final RegionTime getTime() {
         return this.time;
      }

      public final boolean isArrival() {
         return this.isArrival;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Effect2.ShowTimePickerModal)) {
               return false;
            }

            Effect2.ShowTimePickerModal modal = (Effect2.ShowTimePickerModal)other;
            // Compares the flag directly, since it is a primitive, before comparing time with a
            // null-tolerant check.
            if (this.isArrival != modal.isArrival) {
               return false;
            }

            if (!Intrinsics.areEqual(this.time, modal.time)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         int arrivalHash = this.isArrival ? 1 : 0;
         // arrivalHash is already 0 or 1, so the ternary leaves it unchanged. The result is 31 for
         // an arrival and 0 otherwise, before the time hash is added.
         int result = (arrivalHash != 0 ? 1 : arrivalHash) * 31;
         RegionTime time = this.time;
         int timeHash;
         // A null time contributes 0. For example, isArrival true with no time hashes to 31.
         if (time == null) {
            timeHash = 0;
         } else {
            timeHash = time.hashCode();
         }

         return result + timeHash;
      }

      @Override
      public String toString() {
         return "ShowTimePickerModal(isArrival=" + this.isArrival + ", time=" + this.time + ")";
      }
   }

   public static final class ShowDisruptionModal extends Effect2 {
      private final Disruption disruption;

      public ShowDisruptionModal(Disruption disruption) {
         super(null);
         // Throws on null, so the disruption's own equals and hashCode define equality for this
         // effect.
         Intrinsics.checkNotNullParameter(disruption, "disruption");
         this.disruption = disruption;
      }

      public final Disruption getDisruption() {
         return this.disruption;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Effect2.ShowDisruptionModal)) {
               return false;
            }

            Effect2.ShowDisruptionModal modal = (Effect2.ShowDisruptionModal)other;
            if (!Intrinsics.areEqual(this.disruption, modal.disruption)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         return this.disruption.hashCode();
      }

      @Override
      public String toString() {
         return "ShowDisruptionModal(disruption=" + this.disruption + ")";
      }
   }

   public static final class ShowSustainabilityDisclaimerModal extends Effect2 {
      private final SustainabilitySourceDetails sourceInfo;

      public ShowSustainabilityDisclaimerModal(SustainabilitySourceDetails sourceInfo) {
         super(null);
         // Throws on null. Equality then rests entirely on SustainabilitySourceDetails' equals.
         Intrinsics.checkNotNullParameter(sourceInfo, "sourceInfo");
         this.sourceInfo = sourceInfo;
      }

      public final SustainabilitySourceDetails getSourceInfo() {
         return this.sourceInfo;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Effect2.ShowSustainabilityDisclaimerModal)) {
               return false;
            }

            Effect2.ShowSustainabilityDisclaimerModal modal = (Effect2.ShowSustainabilityDisclaimerModal)other;
            if (!Intrinsics.areEqual(this.sourceInfo, modal.sourceInfo)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         return this.sourceInfo.hashCode();
      }

      @Override
      public String toString() {
         return "ShowSustainabilityDisclaimerModal(sourceInfo=" + this.sourceInfo + ")";
      }
   }
}
