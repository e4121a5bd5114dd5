package de.rendavia.mticket.response;

import com.vallato.core.model.TicketBuyRequestItem;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product helpers of the buy and route-ticket states. Most are the helpers of BuyStateMapper
 * under the names these states use.
 */
public final class ProductUtils {

    private ProductUtils() {
    }

    public static boolean hasNoProducts(UiData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getGroup().getProducts().isEmpty();
    }

    public static UiData withUser(UiData data, User user) {
        return BuyStateMapper.withPaymentMethods(data, user);
    }

    public static List<TicketProductProperty> getPropertyValues(TicketProduct product, TicketProductGroup group, String propertyId) {
        return BuyStateMapper.getPropertyOptions(product, group, propertyId);
    }

    /**
     * The product of the group whose properties carry the stored default values, else the product
     * itself.
     */
    public static TicketProduct applyDefaults(TicketProduct product, TicketProductGroup group, Map<String, String> defaults) {
        return BuyStateMapper.findMatchingProduct(product, group, defaults);
    }

    public static TicketProduct findProductForProperties(TicketProduct product, TicketProductGroup group, Map<String, String> values) {
        return BuyStateMapper.findMatchingProduct(product, group, values);
    }

    public static TicketProduct mapProduct(TicketProduct product, TicketProductGroup group, Map<String, String> values) {
        return BuyStateMapper.findMatchingProduct(product, group, values);
    }

    /**
     * The stored defaults, with the values of the chosen product for the properties they name.
     */
    public static Map<String, String> buildDefaultProperties(TicketProduct product, Map<String, String> defaults) {
        Map<String, String> result = new HashMap<>();
        if (defaults != null) {
            result.putAll(defaults);
        }
        result.putAll(BuyStateMapper.getSelectedValues(product, defaults));
        return result;
    }

    /**
     * The stored defaults, with every property value of the product.
     */
    public static Map<String, String> withProductProperties(TicketProduct product, Map<String, String> defaults) {
        Map<String, String> result = new HashMap<>();
        if (defaults != null) {
            result.putAll(defaults);
        }
        for (TicketProductProperty property : product.getProperties()) {
            result.put(property.getId(), property.getValueId());
        }
        return result;
    }

    /**
     * The purchase request for the chosen product.
     */
    public static TicketBuyRequestItem getTicketTitle(UiData data) {
        return BuyStateMapper.toBuyRequestItem(data);
    }

    /**
     * The analytics of the purchase: the product, its provider and the tickets that are valid at
     * once.
     */
    public static TrackTicketData getTicketSubtitle(UiData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new TrackTicketData(data.getProduct().getId(), data.getProduct().getProviderId(), data.getValidTicketCount());
    }
}
