/*
 * Checks how BuyStateMapper picks a product of a group from a map of property values, and which
 * values it offers for one property. The three fixture products differ only by a zone and a
 * duration property, and the group keeps them in the order a, b, c.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.vallato.core.model.IconType;
import com.vallato.core.model.IconTypeValue;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The ticket shop picks a product of a group by the property values the user selected. */
public class TicketProductSelectionTest {

    private static TicketProductProperty property(String id, String valueId) {
        return new TicketProductProperty(valueId, id, id, valueId, "");
    }

    /**
     * Price, currency and provider are the same for all three products, so only their zone and
     * duration properties tell them apart.
     */
    private static TicketProduct product(String id, String zone, String duration) {
        return new TicketProduct(id, 2.5, "EUR", Arrays.asList(property("zone", zone), property("duration", duration)),
                "provider", null, null, null, null);
    }

    private final TicketProduct dayZone1 = product("a", "z1", "day");
    private final TicketProduct dayZone2 = product("b", "z2", "day");
    private final TicketProduct weekZone2 = product("c", "z2", "week");
    /**
     * The assertions below depend on this list order, so reordering the products changes which one
     * comes back.
     */
    private final TicketProductGroup group = new TicketProductGroup("g", "Group", "Group", "", new IconType(IconTypeValue.values()[0]), false,
            Arrays.asList(dayZone1, dayZone2, weekZone2), null);

    @Test
    public void findsTheFirstProductAgreeingWithTheSelectionElseKeepsTheProduct() {
        Map<String, String> selection = new HashMap<>();
        selection.put("zone", "z2");
        // With only zone z2 chosen, b and c both agree, and the earlier b comes back even though
        // the current product is a.
        assertSame(dayZone2, BuyStateMapper.findMatchingProduct(dayZone1, group, selection));
        selection.put("duration", "week");
        // Adding duration week leaves c as the only product that agrees on both properties.
        assertSame(weekZone2, BuyStateMapper.findMatchingProduct(dayZone1, group, selection));
        selection.put("zone", "z9");
        // Zone z9 matches no product, so the current product a is kept.
        assertSame(dayZone1, BuyStateMapper.findMatchingProduct(dayZone1, group, selection));
        // An empty selection also gives a. Because a is also the group's first product, keeping
        // the current product and taking the first agreeing one give the same answer here.
        assertSame(dayZone1, BuyStateMapper.findMatchingProduct(dayZone1, group, Collections.emptyMap()));
    }

    @Test
    public void offersTheValuesOfProductsSharingTheOtherProperties() {
        List<String> zones = new ArrayList<>();
        // Duration day is held fixed from a, so a and b qualify and give z1 and z2 in group order.
        // c, the only week product, adds no zone.
        for (TicketProductProperty option : BuyStateMapper.getPropertyOptions(dayZone1, group, "zone")) {
            zones.add(option.getValueId());
        }
        assertEquals(Arrays.asList("z1", "z2"), zones);
    }
}
