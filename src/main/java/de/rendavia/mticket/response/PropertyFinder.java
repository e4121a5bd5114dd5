/*
 * Answers questions about ticket product properties within product groups. It finds which
 * properties a selection offers and which one sits at an index or has a given value id. It also
 * tells whether a group holds a clashing value and whether any product fits a selection map. It
 * keeps no state, and callers use INSTANCE.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@StabilityInferred(parameters = 0)
public final class PropertyFinder {

    public static final PropertyFinder INSTANCE = new PropertyFinder();

    private PropertyFinder() {
    }

    /**
     * A null group stands for no products, so ProductVariantSelector always gets a list. The
     * options depend on the selected property id and the given product.
     */
    private final List<TicketProductProperty> getPropertiesForSelection(TicketProduct ticketProduct, TicketProductGroup primaryProduct, String selectedPropertyId) {
        List<TicketProduct> list;
        if (primaryProduct == null) {
            list = null;
        } else {
            list = primaryProduct.getProducts();
        }
        return new ProductVariantSelector(list == null ? CollectionUtils.emptyMutableList() : list).getPropertyOptions(selectedPropertyId, ticketProduct);
    }

    /**
     * Reads the option at index through CollectionUtils.getAtList. The group may be null; only the
     * property id is null-checked.
     */
    public final TicketProductProperty getPropertyAt(TicketProductGroup primary, TicketProduct product, String newSelectedPropertyId, int index) {
        Intrinsics.f(newSelectedPropertyId, "newSelectedPropertyId");
        return CollectionUtils.getAtList(getPropertiesForSelection(product, primary, newSelectedPropertyId), index);
    }

    /**
     * Returns the first option whose value id passes Intrinsics.b against valueId, or null after a
     * full scan with no hit.
     */
    public final TicketProductProperty findPropertyByValue(TicketProductGroup primary, TicketProduct product, String newSelectedPropertyId, String valueId) {
        Intrinsics.f(newSelectedPropertyId, "newSelectedPropertyId");
        Intrinsics.f(valueId, "valueId");
        Iterator it = getPropertiesForSelection(product, primary, newSelectedPropertyId).iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.b(((TicketProductProperty) next).getValueId(), valueId)) {
                break;
            }
        }
        return (TicketProductProperty) next;
    }

    /**
     * Gathers the properties of every product in ticketProductGroup and returns true when any of
     * them passes Intrinsics.b on the id but fails it on the value. The receiver productGroup is
     * only null-checked, so the answer depends on the other two arguments.
     */
    public final boolean hasConflictingProperty(TicketProductGroup productGroup, TicketProductGroup ticketProductGroup, TicketProductProperty property) {
        Intrinsics.f(productGroup, "<this>");
        Intrinsics.f(ticketProductGroup, "ticketProductGroup");
        Intrinsics.f(property, "property");
        Iterable destination$iv$iv = ticketProductGroup.getProducts();
        final Collection properties = new ArrayList();
        Iterator it = destination$iv$iv.iterator();
        while (it.hasNext()) {
            CollectionUtils.addAllIterable(properties, ((TicketProduct) it.next()).getProperties());
        }
        Collection<Object> conflictingProperties = new ArrayList();
        Iterator it2 = properties.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            TicketProductProperty property2 = (TicketProductProperty) element;
            if (Intrinsics.b(property2.getId(), property.getId()) && !Intrinsics.b(property2.getValue(), property.getValue())) {
                conflictingProperties.add(element);
            }
        }
        // The whole conflict list is built before this check, so every property is examined even
        // after a first conflict.
        return !conflictingProperties.isEmpty();
    }

    /**
     * True when at least one product has no property that contradicts selection. An empty product
     * list gives false, and a product without properties matches any non-null selection.
     */
    public final boolean matchesSelection(TicketProductGroup ticketProductGroup, Map<String, String> selection) {
        Intrinsics.f(ticketProductGroup, "productGroup");
        // A null selection constrains nothing, so the group matches even when it has no products.
        if (selection == null) {
            return true;
        }
        Iterator it = ticketProductGroup.getProducts().iterator();
        Object matchedProduct = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            TicketProduct provider = (TicketProduct) next;
            List properties = provider.getProperties();
            // A product matches when none of its properties contradicts the selection
            boolean matchFound = true;
            if (!(properties instanceof Collection) || !properties.isEmpty()) {
                Iterator it4 = properties.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    TicketProductProperty property = (TicketProductProperty) it4.next();
                    // Properties whose id is absent from selection pass, and selection keys that
                    // no property mentions are ignored. With selection {color: red}, a product
                    // whose color valueId differs by Intrinsics.b fails, while a product with only
                    // a size property matches.
                    String str = selection.get(property.getId());
                    if (!(str == null ? true : Intrinsics.b(str, property.getValueId()))) {
                        matchFound = false;
                        break;
                    }
                }
            }
            if (matchFound) {
                matchedProduct = next;
                break;
            }
        }
        return matchedProduct != null;
    }
}
