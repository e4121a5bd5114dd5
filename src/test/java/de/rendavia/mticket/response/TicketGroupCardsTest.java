/*
 * Maps one route's ticket category into group cards with TicketProductItemsMapper, then reduces
 * each card to its id, formatted price and selected mark. The category holds a "single" group with
 * two EUR products in zones z1 and z2. It also holds a "day" group with one product whose currency
 * "XX" is printed as it stands. The locale is set to US so the price format is fixed, and it is
 * put back after each test.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;

import com.vallato.core.model.IconType;
import com.vallato.core.model.IconTypeValue;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductCategory;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductsForRouteSegments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tickets for a route: one card per group, with the price of the product it offers, the chosen group marked. */
@RunWith(RobolectricTestRunner.class)
public class TicketGroupCardsTest {

    /**
     * Saved when the test instance is built. Locale.setDefault changes the whole process, so the
     * value is restored after each test.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * Each product carries one property naming its zone. The values map selects on that property
     * by the key "zone".
     */
    private static TicketProduct product(String id, double price, String currency, String zone) {
        return new TicketProduct(id, price, currency, Collections.singletonList(new TicketProductProperty(zone, "zone", "Zone", zone, "")),
                "provider", null, null, null, null);
    }

    private static TicketProductGroup group(String id, TicketProduct... products) {
        return new TicketProductGroup(id, id, id, "", new IconType(IconTypeValue.values()[0]), false, Arrays.asList(products), null);
    }

    private static List<String> cards(boolean showAll, String groupId, String productId, Map<String, String> values) {
        TicketProductCategory category = new TicketProductCategory("All", "All", new IconType(IconTypeValue.values()[0]),
                Arrays.asList(group("single", product("a", 2.5, "EUR", "z1"), product("b", 3.9, "EUR", "z2")),
                        group("day", product("c", 7, "XX", "z1"))), null);
        TicketProductsForRouteSegments route = new TicketProductsForRouteSegments("route", Collections.emptyList(),
                Collections.singletonList(category), Collections.emptyList(), Collections.emptyList());
        // Both callbacks do nothing; only the returned models are read.
        List<TicketProductUIModel> models = new TicketProductItemsMapper(RuntimeEnvironment.getApplication(), new ItemsModelMapper())
                .createGroupItems(showAll, groupId, productId, values, Collections.singletonList(route),
                        (a, b, c) -> Unit.INSTANCE, (a, b, c, d) -> Unit.INSTANCE);
        List<String> cards = new ArrayList<>();
        for (TicketProductUIModel model : models) {
            cards.add(model.getId() + " " + model.getFormattedPrice() + (model.getIsSelected() ? " selected" : ""));
        }
        return cards;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void eachGroupShowsThePriceOfItsFirstProductAndTheFirstGroupIsChosen() {
        Locale.setDefault(Locale.US);
        // With no group, product or values chosen, each group shows its first product: a at €2.50
        // and c as "XX 7.00". The first group is selected.
        assertEquals(Arrays.asList("single €2.50 selected", "day XX 7.00"), cards(false, null, null, Collections.emptyMap()));
    }

    @Test
    public void theChosenProductAndTheSelectedValuesDecideWhatIsShown() {
        Locale.setDefault(Locale.US);
        // With "single", product b and zone z2 chosen, only the single group is shown, at b's
        // price of €3.90.
        assertEquals(Collections.singletonList("single €3.90 selected"), cards(false, "single", "b", Collections.singletonMap("zone", "z2")));
        // showAll keeps both groups. The chosen "day" group is marked, and single shows €3.90
        // because zone z2 matches b.
        assertEquals(Arrays.asList("single €3.90", "day XX 7.00 selected"), cards(true, "day", null, Collections.singletonMap("zone", "z2")));
    }
}
