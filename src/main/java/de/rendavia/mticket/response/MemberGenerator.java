/*
 * Declares callbacks that, for a given owner, report lists of names and add items or members into
 * collections supplied by the caller, with a second set for additional names and members. Defaults
 * exposes one shared i40 value, reached through the interface's defaults constant.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;

public interface MemberGenerator {
   Defaults defaults = Defaults.instance;

   List<l92> getNames(tz owner);

   void addItems(tz owner, List<oz> result);

   void addMembers(tz owner, l92 name, Collection<yt3> result);

   List<l92> getAdditionalNames(tz owner);

   void addAdditionalMembers(tz owner, l92 name, Collection<yt3> result);

   final class Defaults {
      static final Defaults instance = new Defaults();
      /**
       * Built once from CollectionsKt.i() and shared by every caller.
       */
      private static final i40 defaultValue = new i40(CollectionsKt.i());

      private Defaults() {
      }

      public final i40 getDefaultValue() {
         return defaultValue;
      }
   }
}
