/*
 * Builds the coming-soon ticket entries for a city from three resource arrays read in parallel:
 * subregions, titles and icons. getComingSoonTickets turns the typed icon array into a plain list
 * of resource ids indexed like the titles, then hands all three lists to filterTicketsBySubregion.
 * That method decides per position whether an entry belongs to the city's subregion. Entries are
 * tied together only by their index across the three arrays, so the arrays must stay in the same
 * order.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.vallato.core.model.City;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;

public final class ComingSoonTickets {
   public static final List<ComingSoonTicketDelegate.ComingSoonTicketItem> getComingSoonTickets(Resources resources, City city) {
      Intrinsics.f(resources, "<this>");
      String[] subregions = resources.getStringArray(R.array.tickets_coming_soon_tickets_subregion);
      Intrinsics.e(subregions, "getStringArray(R.array.t\u2026g_soon_tickets_subregion)");
      String[] titleResIds = resources.getStringArray(R.array.tickets_coming_soon_tickets_text);
      Intrinsics.e(titleResIds, "getStringArray(R.array.t\u2026coming_soon_tickets_text)");
      TypedArray iconResIds = resources.obtainTypedArray(R.array.tickets_coming_soon_tickets_icons);
      // Indices come from the titles array, so icons gets exactly one entry per title, matched by
      // position.
      Iterable indices = ArraysKt.getIndices(titleResIds);
      ArrayList<Integer> icons = new ArrayList<>(CollectionsKt.t(indices, 10));
      Iterator iterator = indices.iterator();

      while(iterator.hasNext()) {
         // An entry with no resource id gets the default -1.
         icons.add(iconResIds.getResourceId(((IntIterator)iterator).nextInt(), -1));
      }

      // The TypedArray must be recycled after all ids are copied into icons; it cannot be read
      // after this.
      iconResIds.recycle();
      // A null city passes a null subregion id to the filter.
      return filterTicketsBySubregion(ArraysKt.asList(titleResIds), icons, ArraysKt.asList(subregions), city == null ? null : city.getSubregionId());
   }

   /**
    * Walks titles in order and pairs each with the icon and subregion at the same index; the
    * result keeps the titles' order, drops entries that fail the subregion test and may be empty.
    */
   public static final List<ComingSoonTicketDelegate.ComingSoonTicketItem> filterTicketsBySubregion(List<String> titles, List<Integer> icons, List<String> subregions, String subregionId) {
      Intrinsics.f(titles, "titles");
      Intrinsics.f(icons, "icons");
      Intrinsics.f(subregions, "subregions");
      ArrayList<ComingSoonTicketDelegate.ComingSoonTicketItem> items = new ArrayList<>();
      Iterator<String> iterator = titles.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         String title = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.s();
         }

         // A ticket without a subregion is shown everywhere.
         String subregion = CollectionsKt.k0(subregions, index);
         ComingSoonTicketDelegate.ComingSoonTicketItem item;
         if (subregion == null || Intrinsics.b(subregion, subregionId)) {
            // icons.get(index) needs at least as many icons as titles; getComingSoonTickets
            // guarantees this by building icons from the title indices.
            item = new ComingSoonTicketDelegate.ComingSoonTicketItem(icons.get(index).intValue(), title);
         } else {
            item = null;
         }

         // A null item marks an entry that failed the subregion test, so it is skipped.
         if (item != null) {
            items.add(item);
         }
         index = nextIndex;
      }

      return items;
   }
}
