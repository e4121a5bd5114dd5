/*
 * Supports switching between product variants. From the products on offer, it finds the product to
 * switch to when one property changes, and it lists the values available for a property. Both
 * public methods rely on sortByProperties, which puts the products sharing the most entries of a
 * given property list first. findMatchingProduct takes the first sorted product that carries the
 * newly chosen property. getPropertyOptions keeps one property per distinct value, in sorted
 * order. The product list is only read here, never modified.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ProductVariantSelector {
    /**
     * The list is held by reference, not copied, so later lookups see any changes the caller makes
     * to it.
     */
    private final List<TicketProduct> products;

    public ProductVariantSelector(List<TicketProduct> products) {
        Intrinsics.checkNotNullParameter(products, "products");
        this.products = products;
    }

    /**
     * Returns a new list of all products in descending order of how many of their properties
     * appear in matchingProperties. sortedWith is a stable sort, so products with equal counts
     * keep their original relative order.
     */
    private final List<TicketProduct> sortByProperties(final List<TicketProductProperty> matchingProperties) {
        return CollectionsKt.sortedWith(products, (product, product2) -> compareByMatchingProperties(matchingProperties, product, product2));
    }

    // Products that share more of the matching properties sort first.
    private static final int compareByMatchingProperties(List list, TicketProduct ticketProduct, TicketProduct ticketProduct2) {
        // Counts each product's properties that containsProperty finds in the list, then returns
        // the second count minus the first. With counts 3 and 1 the result is 1 - 3 = -2, so the
        // first product sorts ahead.
        Intrinsics.checkNotNullParameter(list, "$matchingProperties");
        List<TicketProductProperty> properties = ticketProduct.getProperties();
        ArrayList arrayList = new ArrayList();
        for (Object next : properties) {
            if (TicketProductPropertyMatcher.containsProperty(list, (TicketProductProperty) next)) {
                arrayList.add(next);
            }
        }
        int size = arrayList.size();
        List<TicketProductProperty> properties2 = ticketProduct2.getProperties();
        ArrayList arrayList2 = new ArrayList();
        for (Object next3 : properties2) {
            if (TicketProductPropertyMatcher.containsProperty(list, (TicketProductProperty) next3)) {
                arrayList2.add(next3);
            }
        }
        return arrayList2.size() - size;
    }

    /**
     * Ranks all products by how many of currentProduct's other properties they share. It then
     * returns the first ranked product that has a property isSameProperty treats as equal to the
     * new one, or null if none has it. Example: current is zone A with 1 day, and the new property
     * is 7 days. The preference becomes [zone A], so a 7-day product in zone A wins over a 7-day
     * product in another zone.
     */
    public final TicketProduct findMatchingProduct(TicketProductProperty ticketProductProperty, TicketProduct ticketProduct) {
        Object match;
        boolean found;
        Intrinsics.checkNotNullParameter(ticketProductProperty, "newSelectedProperty");
        Intrinsics.checkNotNullParameter(ticketProduct, "currentProduct");
        List<TicketProductProperty> properties = ticketProduct.getProperties();
        ArrayList arrayList = new ArrayList();
        Iterator it2 = properties.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Dropping properties that share the new property's id removes the value being
            // replaced. Otherwise products with the old value would outrank those with the new
            // one.
            if (!Intrinsics.areEqual(((TicketProductProperty) next).getId(), ticketProductProperty.getId())) {
                arrayList.add(next);
            }
        }
        Iterator it3 = sortByProperties(arrayList).iterator();
        while (true) {
            if (!it3.hasNext()) {
                match = null;
                break;
            }
            match = it3.next();
            List<TicketProductProperty> properties2 = ((TicketProduct) match).getProperties();
            // A product with no properties cannot carry the new property and is skipped.
            if (!(properties2 instanceof Collection) || !properties2.isEmpty()) {
                Iterator<TicketProductProperty> it4 = properties2.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        if (TicketProductPropertyMatcher.isSameProperty(it4.next(), ticketProductProperty)) {
                            found = true;
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                }
            } else {
                found = false;
            }
            if (found) {
                break;
            }
        }
        // match is null when the loop runs out, so the result is null if no product has the new
        // property.
        return (TicketProduct) match;
    }

    /**
     * Returns the properties with id propertyId, one per distinct value id, ordered by how well
     * their products match ticketProduct's other properties. A null ticketProduct gives an empty
     * preference, so every count is 0 and products keep their original order.
     */
    public final List<TicketProductProperty> getPropertyOptions(String propertyId, TicketProduct ticketProduct) {
        Intrinsics.checkNotNullParameter(propertyId, "propertyId");
        List list = null;
        List<TicketProductProperty> properties = ticketProduct != null ? ticketProduct.getProperties() : null;
        if (properties != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : properties) {
                // Excludes the property being chosen, so the ranking depends only on the other
                // properties.
                if (!Intrinsics.areEqual(((TicketProductProperty) obj).getId(), propertyId)) {
                    arrayList.add(obj);
                }
            }
            list = arrayList;
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        List<TicketProduct> sortByProperties = sortByProperties(list);
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        // Keeps only the first, best-ranked product for each value id of propertyId. Products
        // lacking the property all share the null key, so one of them can get through here.
        // Example: P1 (zone A, 1 day), P2 (zone B, 1 day) and P3 (zone A, 7 days), with
        // ticketProduct P1 and propertyId for duration. If containsProperty counts zone A as
        // shared, the order is P1, P3, P2, and P2 is dropped as a second 1-day entry.
        for (Object obj2 : sortByProperties) {
            Object obj;
            Iterator<TicketProductProperty> it = ((TicketProduct) obj2).getProperties().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((TicketProductProperty) obj).getId(), propertyId)) {
                    break;
                }
            }
            TicketProductProperty ticketProductProperty = (TicketProductProperty) obj;
            if (hashSet.add(ticketProductProperty != null ? ticketProductProperty.getValueId() : null)) {
                arrayList2.add(obj2);
            }
        }
        // Removes that one product without the property, which could have survived the previous
        // step under the null key.
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            List<TicketProductProperty> properties2 = ((TicketProduct) next).getProperties();
            boolean hasProperty = false;
            if (!(properties2 instanceof Collection) || !properties2.isEmpty()) {
                Iterator<TicketProductProperty> it3 = properties2.iterator();
                while (it3.hasNext()) {
                    if (Intrinsics.areEqual(it3.next().getId(), propertyId)) {
                        hasProperty = true;
                        break;
                    }
                }
            }
            if (hasProperty) {
                arrayList3.add(next);
            }
        }
        // Flattens the properties of the remaining products and keeps those with id propertyId. If
        // a product lists that id more than once, every occurrence is kept. In the example above
        // the result is 1 day from P1, then 7 days from P3.
        ArrayList arrayList4 = new ArrayList();
        Iterator it5 = arrayList3.iterator();
        while (it5.hasNext()) {
            CollectionsKt.addAll(arrayList4, ((TicketProduct) it5.next()).getProperties());
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it6 = arrayList4.iterator();
        while (it6.hasNext()) {
            Object next2 = it6.next();
            if (Intrinsics.areEqual(((TicketProductProperty) next2).getId(), propertyId)) {
                arrayList5.add(next2);
            }
        }
        return arrayList5;
    }
}
