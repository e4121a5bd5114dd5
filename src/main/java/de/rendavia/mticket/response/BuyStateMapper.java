/*
 * Maps a ticket screen's state (UiData) to the values other code needs: the property options and
 * matching product within a product group, the buy request item, the stop summary, the progress
 * label and a copy of the state with payment methods. Each public entry point is static and reads
 * only its arguments (plus the clock for the buy request), so calls can come in any order. Product
 * matching works on the property lists of the products in a group. One matcher compares property
 * value ids with a selected-value map, and the other compares property values with the current
 * product.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Stop;
import com.vallato.core.model.TicketBuyRequestItem;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductStopArgument;
import com.vallato.core.model.User;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class BuyStateMapper {

    /**
     * Returns the values that propertyId can take across the group's products that agree with the
     * product on every other property. The result is empty when product or its property list is
     * null.
     */
    public static final List<TicketProductProperty> getPropertyOptions(TicketProduct product, TicketProductGroup group, String propertyId){
        return collectPropertiesById(product,group,propertyId);
    }
    /**
     * The request delays validity by the time left until validFromMillis and carries the departure
     * stop id, if any.
     */
    public static final TicketBuyRequestItem toBuyRequestItem(UiData ticketData) {
        return buildBuyRequestItem(ticketData);
    }

    /**
     * The stop name falls back to an empty string when there is no departure stop or it has no
     * name.
     */
    public static final StopInfo toStopSummary(UiData ticketData) {
        return buildStopSummary(ticketData);
    }
    /**
     * Only PURCHASING_TICKET has a label. Any other state throws NoWhenBranchMatchedException, so a
     * new state needs its own case here.
     */
    public static final String getProgressLabel(com.vallato.tickets.buy.PurchaseTicketState state, Context context){
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only PURCHASING_TICKET gets a label; this mirrors an exhaustive Kotlin when expression.
        switch (state) {
            case PURCHASING_TICKET:
        String string = context.getString(R.string.TICKET_PURCHASE_PROGRESS_LABEL);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n    w\u2026SE_PROGRESS_LABEL\n    }\n)");
        return string;
        default:
        throw new kotlin.NoWhenBranchMatchedException();
        }
    }
    // Returns the first product of the group whose properties agree with every selected value
    public static final TicketProduct findMatchingProduct(TicketProduct product, TicketProductGroup group, Map<String, String> selectedValues){

        boolean noSelection;
        Intrinsics.checkNotNullParameter(product, "<this>");
        noSelection = true;
        if (!(selectedValues == null || selectedValues.isEmpty())) {

            noSelection = false;
        }
        // A null or empty selection, or a missing group or product list, leaves the current
        // product as the answer.
        if (noSelection || group == null) {
            return product;

        }
        final List<TicketProduct> options = group.getProducts();
        if (options == null) {
            return product;
        }

        for (final TicketProduct option : options) {
            Iterable<TicketProductProperty> properties = option.getProperties();

            boolean allMatch;
            // A product without properties conflicts with nothing, so it is returned at once.
            if (properties instanceof Collection && ((Collection) properties).isEmpty()) {
                return option;
            }
            allMatch = true;
            for (final TicketProductProperty p : properties) {
                boolean matches;
                String selectedValueId = selectedValues.get(p.getId());
                // A property with no entry in the selection counts as a match. For example, with
                // selection {size: L}, an option with size=L and color=red matches, while an
                // option with size=M fails on its first property.
                if (selectedValueId == null || Intrinsics.areEqual((Object) selectedValueId, (Object) p.getValueId())) {
                    matches = true;
                } else {
                    matches = false;
                }
                if (!matches) {
                    allMatch = false;
                    break;
                }
            }
            if (allMatch) {
                return option;
            }
        }
        // Reached when no product in the group fits the selection.
        return product;
    }

    /**
     * A stop is needed only when none is chosen yet and the product has a stop argument. Even
     * then, the argument's disable flag waives it, but only while the valid ticket count is zero
     * or less.
     */
    public static final boolean requiresDepartureStop(UiData ticketData) {
        Intrinsics.checkNotNullParameter(ticketData, "<this>");
        if (ticketData.getDepartureStop() != null) {
            return false;
        }
        final TicketProductArguments arguments = ticketData.getProduct().getArguments();
        TicketProductStopArgument stopArgument;
        if (arguments == null) {
            stopArgument = null;
        } else {
            stopArgument = arguments.getStopArgument();
        }
        if (stopArgument == null) {
            return false;
        }
        return ticketData.getValidTicketCount() > 0 || !stopArgument.getDisableDepartureStopRequirement();
    }

    // Collects the given property from those group products that share all other properties of the product
    private static final List<TicketProductProperty> collectPropertiesById(TicketProduct product, TicketProductGroup group, final String propertyId) {
        // Holds the product's properties except the one being asked for; these act as the filter
        // that group products must satisfy.
        List otherProperties;
        if (product != null) {
            Iterable properties = product.getProperties();
            if (properties != null) {
                final ArrayList<Object> filtered = new ArrayList<Object>();
                for (final Object next : properties) {
                    if (true ^ Intrinsics.areEqual((Object) ((TicketProductProperty) next).getId(), (Object) propertyId)) {
                        filtered.add(next);
                    }
                }
                otherProperties = filtered;
            } else {
                otherProperties = null;
            }
        } else {
            otherProperties = null;
        }
        if (otherProperties == null) {
            // A fresh mutable empty list is returned, so callers can add to it.
            return CollectionUtils.emptyMutableList();
        }
        // group is dereferenced without a null check, so a caller passing a non-null product must
        // also pass a group.
        final List<TicketProduct> products = group.getProducts();
        final ArrayList<TicketProduct> matchingProducts = new ArrayList<TicketProduct>();
        for (TicketProduct element : products) {

            final List<TicketProduct> target = (List<TicketProduct>) matchingProducts;
            final TicketProduct option = element;
            boolean matches = true;
            // With no other properties to filter on, every group product matches.
            if (!otherProperties.isEmpty()) {
                final Iterator filterIterator = otherProperties.iterator();
                while (filterIterator.hasNext()) {
                    final TicketProductProperty filter = (TicketProductProperty) filterIterator.next();
                    final Iterable candidates = option.getProperties();
                    boolean found = false;
                    // A candidate product whose property collection is empty matches no filter, so
                    // it is dropped as soon as any filter exists.
                    if (!(candidates instanceof Collection) || !((Collection<?>) candidates).isEmpty()) {
                        final Iterator candidateIterator = candidates.iterator();
                        while (candidateIterator.hasNext()) {
                            final TicketProductProperty candidate = (TicketProductProperty) candidateIterator.next();
                            // Matching compares both id and value here, unlike
                            // findMatchingProduct, which compares selected value ids.
                            if (Intrinsics.areEqual(filter.getId(), candidate.getId()) && Intrinsics.areEqual(filter.getValue(), candidate.getValue())) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        matches = false;
                        break;
                    }
                }
            }
            if (matches) {
                target.add(element);
            }
        }
        // Properties of all matching products are flattened, then narrowed to the requested id.
        // Duplicates are kept when several products share the same option.
        final ArrayList<TicketProductProperty> allProperties = new ArrayList<TicketProductProperty>();
        for (Object matchingProduct : matchingProducts) {
            CollectionUtils.addAllIterable(allProperties, ((TicketProduct) matchingProduct).getProperties());
        }
        final ArrayList<TicketProductProperty> result = new ArrayList<TicketProductProperty>();
        for (TicketProductProperty property : allProperties) {
            final Object item = property;
            if (Intrinsics.areEqual((Object) property.getId(), (Object) propertyId)) {
                result.add((TicketProductProperty) item);
            }
        }
        return result;
    }

    private static final TicketBuyRequestItem buildBuyRequestItem(UiData ticketData) {
        final String id = ticketData.getProduct().getId();
        final int buyTicketCount = ticketData.getBuyTicketCount();
        final String providerId = ticketData.getProduct().getProviderId();
        final int validTicketCount = ticketData.getValidTicketCount();
        // Delay until validity starts, never negative. For example, validFromMillis 10,000 ms
        // ahead of now gives 10000, and a time already past gives 0.
        final long max = Math.max(ticketData.getValidFromMillis() - System.currentTimeMillis(), 0L);
        final Stop departureStop = ticketData.getDepartureStop();
        String stopId;
        if (departureStop == null) {
            stopId = null;
        } else {
            stopId = departureStop.getId();
        }
        // The constructor takes validTicketCount before buyTicketCount, the reverse of the reads
        // above.
        return new TicketBuyRequestItem(id, validTicketCount, buyTicketCount, providerId, ticketData.getProduct().getUserOfferContext(), null, max, stopId);
    }

    private static final StopInfo buildStopSummary(UiData ticketData) {
        final int validTicketCount = ticketData.getValidTicketCount();
        final Stop departureStop = ticketData.getDepartureStop();

        // Starts as an empty string so the summary never holds a null name.
        String name = "";
        if (departureStop != null) {
            final String stopName = departureStop.getName();
            if (stopName != null) {
                name = stopName;
            }
        }
        final String id = ticketData.getGroup().getId();
        return new StopInfo(validTicketCount, name, id);
    }

    /**
     * Builds a map from property id to this product's value id. Only properties whose id already
     * has a non-null entry in selectedValues are included; the selected value itself is replaced
     * by the product's own value id.
     */
    public static final Map<String, String> getSelectedValues(TicketProduct product, Map<String, String> selectedValues) {
        Intrinsics.checkNotNullParameter(product, "<this>");
        final Iterable properties = product.getProperties();
        final ArrayList<Pair<String, String>> destination = new ArrayList<Pair<String, String>>();
        for (final Object next : properties) {
            Pair<String, String> pair;
            final TicketProductProperty property = (TicketProductProperty)next;
            // A null selection map yields an empty result, because every property is skipped.
            if (selectedValues == null || selectedValues.get(property.getId()) == null) {
                pair = null;
            } else {
                pair = PairFactory.pairOf(property.getId(), property.getValueId());
            }
            if (pair == null) {
                continue;
            }
            destination.add(pair);
        }
        return MapBuilder.toMap(destination);
    }

    public static final UiData withPaymentMethods(UiData ticketData, User user) {
        Intrinsics.checkNotNullParameter(ticketData, "<this>");
        // Payment methods are passed only when a user is present, and null otherwise.
        boolean hasUser = user != null;
        return UiData.copyWithDefaults(ticketData, null, null, 0, 0, 0L, null, null, null,
                hasUser, user == null ? null : user.getPaymentMethods(), 255, null);
    }
}
