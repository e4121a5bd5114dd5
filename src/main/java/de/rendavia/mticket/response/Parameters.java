/*
 * Wraps a map from string keys to Entry values, each Entry holding a value and an optional cache
 * key. It can be iterated as key-Entry pairs, reduced to a key-to-cache-key map, or turned into a
 * Builder. The Builder holds a mutable map made from the wrapped one, and build wraps toMap of it
 * in a new Parameters. EMPTY and the no-argument constructor both wrap MapBuilder.emptyMap().
 * Equality and hashing follow the wrapped map.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Parameters implements Iterable, MapMarker {
   public static final Parameters EMPTY;
   private final Map map;

   static {
      new Parameters.Companion(null);
      EMPTY = new Parameters();
   }

   private Parameters(Map map) {
      this.map = map;
   }

   /**
    * Lets Builder read the private map of another instance.
    */
   public static final Map access$getMap$p(Parameters parameters) {
      return parameters.map;
   }

   public final Map asStringMap() {
      Map result;
      // Empty parameters return an empty map at once, without iterating.
      if (this.isEmpty()) {
         result = MapBuilder.emptyMap();
      } else {
         Map entries = this.map;
         LinkedHashMap filtered = new LinkedHashMap();
         Iterator iterator = entries.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String cacheKey = ((Parameters.Entry)entry.getValue()).getCacheKey();
            // Entries with no cache key are dropped, so {a: key k, b: no key} gives {a=k}. The
            // LinkedHashMap keeps the wrapped map's iteration order.
            if (cacheKey != null) {
               filtered.put(entry.getKey(), cacheKey);
            }
         }

         result = filtered;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this != other) {
         if (other instanceof Parameters) {
            // Equal only when the wrapped maps are equal, so two instances with the same keys and
            // equal Entries match.
            if (Intrinsics.areEqual(this.map, ((Parameters)other).map)) {
               return true;
            }
            equal = false;
         } else {
            equal = false;
         }
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.map.hashCode();
   }

   public final Parameters.Builder toBuilder() {
      return new Parameters.Builder(this);
   }

   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public Iterator iterator() {
      Map entries = this.map;
      // The list is sized to the map and filled when iterator() is called. The returned iterator
      // walks this list rather than the map.
      ArrayList pairs = new ArrayList(entries.size());
      Iterator iterator = entries.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         pairs.add(PairFactory.pairOf((String)entry.getKey(), (Parameters.Entry)entry.getValue()));
      }

      return pairs.iterator();
   }

   @Override
   public String toString() {
      return "Parameters(map=" + this.map + ")";
   }

   public Parameters() {
      this(MapBuilder.emptyMap());
   }

   public Parameters(Map map, DefaultConstructorMarker marker) {
      this(map);
   }

   public static final class Builder {
      private final Map entries;

      public Builder(Parameters parameters) {
         Intrinsics.checkNotNullParameter(parameters, "parameters");
         this.entries = MapBuilder.toMutableMap(Parameters.access$getMap$p(parameters));
      }

      public final Parameters build() {
         // Passes null as the marker to reach the private map constructor.
         return new Parameters(MapBuilder.toMap(this.entries), null);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   public static final class Entry {
      private Object value;
      private String cacheKey;

      public final String getCacheKey() {
         return this.cacheKey;
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (!(other instanceof Parameters.Entry)) {
               return false;
            }

            Parameters.Entry entry = (Parameters.Entry)other;
            if (!Intrinsics.areEqual(this.value, entry.value)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.cacheKey, entry.cacheKey)) {
               return false;
            }
         }

         return true;
      }

      @Override
      public int hashCode() {
         Object value = this.value;
         int cacheKeyHash = 0;
         int result;
         // A null value or cache key contributes 0. For example, a value hash of 2 and no cache
         // key give 2*31+0 = 62.
         if (value == null) {
            result = 0;
         } else {
            result = value.hashCode();
         }

         result *= 31;
         String cacheKey = this.cacheKey;
         if (cacheKey != null) {
            cacheKeyHash = cacheKey.hashCode();
         }

         return result + cacheKeyHash;
      }

      @Override
      public String toString() {
         return "Entry(value=" + this.value + ", cacheKey=" + this.cacheKey + ")";
      }
   }
}
