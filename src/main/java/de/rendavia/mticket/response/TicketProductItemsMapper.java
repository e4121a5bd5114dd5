/*
 * Turns ticket products for route segments into UI models. createGroupItems flattens the segments
 * into categories and then groups. For each group it picks a default product, decides whether the
 * group is selected, formats the price, and builds property cells plus an optional info button.
 * createProductToggle looks up one group and one product by id and hands both to the injected
 * ItemsModelMapper. The user callbacks are wrapped in PropertyClickAction and InfoClickAction, so
 * taps report group and product data back.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.GravityCompat;

import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductActivationArgument;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductCategory;
import com.vallato.core.model.TicketProductDateArgument;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductsForRouteSegments;
import com.vallato.tickets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.comparisons.ComparisonsKt;

@StabilityInferred(parameters = 0)
public final class TicketProductItemsMapper {
    /**
     * Used only to load string resources for the property cells and the valid-from text.
     */
    private final Context context;
    /**
     * Builds the way-and-class toggle item returned by createProductToggle.
     */
    private final ItemsModelMapper toggleItemsModelMapper;

    public TicketProductItemsMapper(Context context, ItemsModelMapper toggleItemsModelMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toggleItemsModelMapper, "toggleItemsModelMapper");
        this.context = context;
        this.toggleItemsModelMapper = toggleItemsModelMapper;
    }

    /**
     * Returns an empty list when product or group is null. Otherwise it returns one cell per shown
     * property, in the product's order, followed by a valid-from cell when the product has a date
     * argument.
     */
    private final List<Object> createPropertyItems(TicketProduct product, TicketProductGroup group, Function3<? super String, ? super String, ? super TicketProductProperty, Unit> onPropertyClicked) {
        Object ticketPropertyItem2;
        List list = new ArrayList();
        if (product != null && group != null) {
            List<TicketProductProperty> properties = product.getProperties();
            ArrayList propertyItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(properties, 10));
            for (TicketProductProperty property : properties) {
                TicketPropertyAdapter.TicketPropertyItem createPropertyItem = createPropertyItem(product.getId(), group, property, onPropertyClicked);
                // Properties for which createPropertyItem returns null (ids "class" and
                // "direction") are left out of the returned list.
                if (createPropertyItem != null) {
                    ticketPropertyItem2 = list.add(createPropertyItem);
                } else {
                    ticketPropertyItem2 = null;
                }
                propertyItems.add(ticketPropertyItem2);
            }
            TicketProductArguments arguments = product.getArguments();
            TicketProductDateArgument timeArgument = arguments != null ? arguments.getDateArgument() : null;
            if (timeArgument != null) {
                long validFrom = System.currentTimeMillis();
                // enabled is false here, so getValidFromText returns the disabled subtitle and the
                // time value never reaches the text.
                String validFromText = getValidFromText(timeArgument, Long.valueOf(validFrom), false);
                TicketProductArguments arguments2 = product.getArguments();
                TicketProductActivationArgument activationArgument = arguments2 != null ? arguments2.getActivationArgument() : null;
                String string = this.context.getString(R.string.BUY_TICKET_VALID_FROM_TITLE);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.BUY_TICKET_VALID_FROM_TITLE)");
                int i2 = R.drawable.ticketing_valid_from;
                boolean z = true;
                // The valid-from cell is selected only when the activation argument's initial
                // value is above 1. An initial value of 2 gives true and 1 gives false. A missing
                // argument gives null, which compareValues orders below 1, so it also gives false.
                if (!(ComparisonsKt.compareValues(activationArgument != null ? activationArgument.getInitial() : null, 1) > 0)) {
                    z = false;
                }
                list.add(new TicketPropertyAdapter.TicketPropertyItem(new CellTicketPropertyViewModel(string, validFromText, z, Integer.valueOf(i2), null, null, 16, null)));
            }
        }
        // Returns a copy of the working list.
        return CollectionUtils.toList(list);
    }

    /**
     * Builds one property cell, or returns null when the property id is "class" or "direction".
     */
    private final TicketPropertyAdapter.TicketPropertyItem createPropertyItem(String productId, TicketProductGroup group, TicketProductProperty property, Function3<? super String, ? super String, ? super TicketProductProperty, Unit> composableFunction3) {
        PropertyClickAction data = null;
        if (Intrinsics.areEqual("class", property.getId()) || Intrinsics.areEqual("direction", property.getId())) {
            return null;
        }
        PropertyFinder propertyFinder = PropertyFinder.INSTANCE;
        // The same group is passed as both arguments. The result sets the cell's selected flag and
        // also decides whether the cell gets a click action.
        boolean selected = propertyFinder.hasConflictingProperty(group, group, property);
        String name = property.getName();
        String value = property.getValue();
        Integer iconId = TicketPropertyIcons.iconFor(property);
        PropertyClickAction clickAction = new PropertyClickAction(composableFunction3, group, productId, property);
        // Only cells for which that check is true carry the click action. All other cells get
        // null.
        if (selected) {
            data = clickAction;
        }
        return new TicketPropertyAdapter.TicketPropertyItem(new CellTicketPropertyViewModel(name, value, selected, iconId, null, data, 16, null));
    }

    /**
     * The first product of primaryGroup, mapped through ProductUtils with productGroup and the
     * values map. The result is null when primaryGroup is null, its product list is null or empty,
     * or the mapping returns null.
     */
    private static final TicketProduct findDefaultProduct(TicketProductGroup primaryGroup, TicketProductGroup productGroup, Map<String, String> map) {
        TicketProduct firstOrNull;
        TicketProduct product;
        if (primaryGroup == null) {
            return null;
        }
        List<TicketProduct> products = primaryGroup.getProducts();
        return (products == null || (firstOrNull = CollectionUtils.firstOrNull(products)) == null || (product = ProductUtils.mapProduct(firstOrNull, productGroup, map)) == null) ? null : product;
    }

    /**
     * With enabled false it always returns the disabled subtitle. With enabled true, an
     * immediate-only argument gives the immediate-activation title. Otherwise the time is
     * formatted as "dd.MM.yyyy", or as "dd.MM.yyyy HH:mm" when the argument includes time, and a
     * null time is formatted as 0, the epoch.
     */
    private final String getValidFromText(TicketProductDateArgument dateArgument, Long time, boolean enabled) {
        String text;
        if (enabled) {
            if (dateArgument.getOnlyImmediately()) {
                text = this.context.getString(R.string.BUY_TICKET_IMMEDIATE_ACTIVATION_TITLE);
            } else {
                text = DateFormatter.format(time == null ? 0L : time.longValue(), null,
                        dateArgument.getIncludeTime() ? "dd.MM.yyyy HH:mm" : "dd.MM.yyyy", 2, null);
            }
            Intrinsics.checkNotNullExpressionValue(text, "{\n            if (ticket\u2026)\n            }\n        }");
        } else {
            text = this.context.getString(R.string.BUY_TICKET_VALID_FROM_DISABLED_SUBTITLE);
            Intrinsics.checkNotNullExpressionValue(text, "{\n            context.ge\u2026ABLED_SUBTITLE)\n        }");
        }
        return text;
    }

    /**
     * Default-argument bridge: bit 1 of mask resets showAll to false. Other mask bits and obj are
     * ignored, and every other argument passes through unchanged.
     */
    public static List createGroupItemsDefault$default(TicketProductItemsMapper ticketProductItemsMapper, boolean showAll, String groupId, String productId, Map map, List list, Function3 composableFunction3, Function4 lazyItemComposable, int mask, Object obj) {
        if ((mask & 1) != 0) {
            showAll = false;
        }
        return ticketProductItemsMapper.createGroupItems(showAll, groupId, productId, map, list, composableFunction3, lazyItemComposable);
    }

    /**
     * Returns an empty list when the segments contain no groups at all. Otherwise it returns one
     * model per kept group, in flattened order.
     */
    public final List<TicketProductUIModel> createGroupItems(boolean z, String selectedGroupId, String selectedProductId, Map<String, String> productValues, List<TicketProductsForRouteSegments> ticketProductsForRouteSegments, Function3<? super String, ? super String, ? super TicketProductProperty, Unit> onProductPropertyClicked, Function4<? super String, ? super String, ? super String, ? super String, Unit> onProductInfoClicked) {
        Intrinsics.checkNotNullParameter(ticketProductsForRouteSegments, "ticketProductsForRouteSegments");
        Intrinsics.checkNotNullParameter(onProductPropertyClicked, "onProductPropertyClicked");
        Intrinsics.checkNotNullParameter(onProductInfoClicked, "onProductInfoClicked");
        ArrayList<TicketProductCategory> ticketProductCategories = new ArrayList<>();
        // The categories of every segment, and then the groups of every category, are concatenated
        // in input order.
        for (TicketProductsForRouteSegments ticketProductsForRouteSegment : ticketProductsForRouteSegments) {
            CollectionUtils.addAll(ticketProductCategories, ticketProductsForRouteSegment.getCategories());
        }
        ArrayList<TicketProductGroup> allTicketProductGroups = new ArrayList<>();
        for (TicketProductCategory allTicketProductGroup : ticketProductCategories) {
            CollectionUtils.addAll(allTicketProductGroups, allTicketProductGroup.getGroups());
        }
        if (allTicketProductGroups.isEmpty()) {
            return CollectionUtils.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // i2 is the group's index in the flattened list. It matters only for selecting the first
        // group when no group id is given.
        for (Object obj : allTicketProductGroups) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionUtils.throwIndexOverflow();
            }
            TicketProductGroup group = (TicketProductGroup) obj;
            TicketProduct defaultProduct = null;
            // A non-empty selectedProductId is searched for in this group only. A group without a
            // product of that id falls back to findDefaultProduct.
            if (!(selectedProductId == null || selectedProductId.length() == 0)) {
                for (TicketProduct product : group.getProducts()) {
                    if (Intrinsics.areEqual(product.getId(), selectedProductId)) {
                        defaultProduct = product;
                        break;
                    }
                }
            }
            if (defaultProduct == null) {
                defaultProduct = findDefaultProduct(group, group, productValues);
            }
            String id = group.getId();
            // When selectedGroupId is null or blank, the group at index 0 is selected. Otherwise
            // every group whose id equals selectedGroupId is selected. Example: for groups A and
            // B, "B" selects only B, and null selects only A.
            boolean emulateSelection = (selectedGroupId == null || StringsKt.isBlank(selectedGroupId)) ? i2 == 0 : Intrinsics.areEqual(id, selectedGroupId);
            String information;
            if (!emulateSelection) {
                // Unselected groups show the information of the first product that has any
                TicketProduct productWithInformation = null;
                for (TicketProduct product : group.getProducts()) {
                    if (product.getInformation() != null) {
                        productWithInformation = product;
                        break;
                    }
                }
                information = productWithInformation != null ? productWithInformation.getInformation() : null;
            } else {
                // The selected group shows its default product's information, which can be null
                // even when another product in the group has some.
                information = defaultProduct != null ? defaultProduct.getInformation() : null;
            }
            // When the first flag is true, every group is kept. When it is false, only groups that
            // PropertyFinder.matchesSelection accepts for productValues are kept.
            if (z ? true : PropertyFinder.INSTANCE.matchesSelection(group, productValues)) {
                String id2 = group.getId();
                String name = group.getName();
                String originalName = group.getOriginalName();
                // The price becomes text through String.valueOf, so 2.5 gives "2.5", and a missing
                // default product gives the string "null".
                String valueOf = String.valueOf(defaultProduct != null ? Double.valueOf(defaultProduct.getPrice()) : null);
                String currency = defaultProduct != null ? defaultProduct.getCurrency() : null;
                if (currency == null) {
                    currency = "";
                }
                String format = CurrencyFormatter.format$default(valueOf, currency, null, 4, null);
                // When CurrencyFormatter returns null, the fallback builds the currency, a space
                // and the price with two decimals, so "EUR" and 2.5 give "EUR 2.50". String.format
                // uses the default locale, so the decimal separator follows that locale.
                if (format == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(defaultProduct != null ? defaultProduct.getCurrency() : null);
                    StringBuilder append = stringBuilder.append(' ');
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String format2 = String.format("%.2f", Arrays.copyOf(new Object[]{defaultProduct != null ? Double.valueOf(defaultProduct.getPrice()) : null}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                    format = append.append(format2).toString();
                }
                InfoButtonData infoButtonData = null;
                // An info button is added only when there is information text. Its gravity is 17
                // for a selected group and GravityCompat.START otherwise. Its action carries
                // selectedProductId, not the default product's id.
                if (information != null) {
                    infoButtonData = new InfoButtonData(emulateSelection ? 17 : GravityCompat.START, R.string.TICKET_INFORMATION_HEADER, new InfoClickAction(onProductInfoClicked, group, selectedProductId, information));
                }
                // The property cells come from the default product. Without a default product the
                // cell list is empty.
                obj = new TicketProductUIModel(id2, name, originalName, format, emulateSelection, createPropertyItems(defaultProduct, group, onProductPropertyClicked), infoButtonData);
            } else {
                obj = null;
            }
            // A group filtered out above leaves null here and is skipped, so the result can be
            // shorter than the list of groups.
            if (obj != null) {
                arrayList.add(obj);
            }
            i2 = i3;
        }
        return arrayList;
    }

    /**
     * Returns null when either id is null, when no group has groupId, or when that group has no
     * product with productId. When several groups share the id, the first one in segment and
     * category order is used.
     */
    public final WayAndClassAdapter.WayAndClassItem createProductToggle(String groupId, String productId, List<TicketProductsForRouteSegments> ticketProductsForRouteSegments, Function3<? super String, ? super String, ? super String, Unit> onProductPropertyUpdated) {
        Intrinsics.checkNotNullParameter(ticketProductsForRouteSegments, "ticketProductsForRouteSegments");
        Intrinsics.checkNotNullParameter(onProductPropertyUpdated, "onProductPropertyUpdated");
        if (groupId == null || productId == null) {
            return null;
        }
        ArrayList<TicketProductCategory> ticketProductCategories = new ArrayList<>();
        for (TicketProductsForRouteSegments ticketProductsForRouteSegment : ticketProductsForRouteSegments) {
            CollectionUtils.addAll(ticketProductCategories, ticketProductsForRouteSegment.getCategories());
        }
        ArrayList<TicketProductGroup> allTicketProductGroups = new ArrayList<>();
        for (TicketProductCategory allTicketProductGroup : ticketProductCategories) {
            CollectionUtils.addAll(allTicketProductGroups, allTicketProductGroup.getGroups());
        }
        TicketProductGroup group = null;
        for (TicketProductGroup candidate : allTicketProductGroups) {
            if (Intrinsics.areEqual(candidate.getId(), groupId)) {
                group = candidate;
                break;
            }
        }
        if (group == null) {
            return null;
        }
        TicketProduct product = null;
        for (TicketProduct candidate : group.getProducts()) {
            if (Intrinsics.areEqual(candidate.getId(), productId)) {
                product = candidate;
                break;
            }
        }
        if (product == null) {
            return null;
        }
        // Otherwise the toggle item is built by the injected mapper from the found group and
        // product.
        return this.toggleItemsModelMapper.mapItems(group, product, onProductPropertyUpdated);
    }
}
