/*
 * Holds the immutable state of a screen that lists ticket products for a route, and turns each
 * incoming event into a new state through reduce. Every transition goes through
 * copyWithDefaults$default, whose bit mask decides which fields keep their current values, so each
 * branch replaces only the fields it names. Side effects are not run here: a branch stores a
 * TicketFlowAction in effect, which stays until another branch replaces it or EffectConsumed sets
 * it to null. A state starts from Factory.create with a pending fetch, gets products through
 * ProductsLoaded, and makes a purchase through buyTicket and PurchaseFinished. It can be written
 * to and rebuilt from an Android Parcel, and writeToParcel and StateCreator rely on the same field
 * order.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Route;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketBuyRequestItem;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductActivationArgument;
import com.vallato.core.model.TicketProductArguments;
import com.vallato.core.model.TicketProductCategory;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductOffersByRouteResponse;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductsForRouteSegments;
import com.vallato.core.model.TicketProviderProductOffersByRoute;
import com.vallato.core.model.TripPurpose;
import com.vallato.networking.Status;
import com.vallato.router.RouteContext;
import com.vallato.tickets.R;
import com.vallato.tickets.api.TicketRoute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Acts as both the reducer and the value it reduces: reduce never changes this object, but returns
 * either a copy or this itself when an event changes nothing.
 */
public final class TicketsByRouteState implements Reducer<TicketsByRouteState, TicketsByRouteEvent>, Parcelable {

    /**
     * Maps property ids to chosen value ids, such as the fare, class and direction keys read
     * below. It may be null, and ProductsLoaded keeps a null map null instead of creating one.
     */
    private final Map<String, String> defaultTicketProperties;
    private final Route route;
    private final RouteContext routeContext;
    /**
     * Pending one-shot action for the caller, or null after EffectConsumed. Many branches replace
     * only this field, using mask 503.
     */
    private final TicketFlowAction effect;
    private final TicketsByRouteUiData uiData;
    /**
     * Only buyTicket sets this to true, when it emits BuyTickets. PurchaseCancelled and the
     * PurchaseFinished branches that emit an action set it back to false.
     */
    private final boolean isPurchasing;
    /**
     * Segment products flattened from every provider offer in the last successful load.
     * RefreshRequested empties it.
     */
    private final List<TicketProductsForRouteSegments> ticketProductsForRouteSegments;
    /**
     * True from Factory.create and from RefreshRequested until a ProductsLoaded event arrives,
     * whether it succeeded or failed.
     */
    private final boolean isFetching;
    /**
     * Set by a failed product load, or by buyTicket when purchase data is missing. Only
     * RefreshRequested clears it.
     */
    private final boolean error;
    public static final Factory factory = new Factory(null);
    public static final Parcelable.Creator<TicketsByRouteState> CREATOR = new StateCreator();

    /**
     * Route, routeContext, uiData and the product list are checked for null. The property map and
     * effect may be null.
     */
    public TicketsByRouteState(Map<String, String> map, Route route, RouteContext routeContext, TicketFlowAction ticketFlowAction, TicketsByRouteUiData uiData, boolean isPurchasing, List<TicketProductsForRouteSegments> ticketProductsForRouteSegments, boolean isFetching, boolean error) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(routeContext, "routeContext");
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        Intrinsics.checkNotNullParameter(ticketProductsForRouteSegments, "ticketProductsForRouteSegments");
        this.defaultTicketProperties = map;
        this.route = route;
        this.routeContext = routeContext;
        this.effect = ticketFlowAction;
        this.uiData = uiData;
        this.isPurchasing = isPurchasing;
        this.ticketProductsForRouteSegments = ticketProductsForRouteSegments;
        this.isFetching = isFetching;
        this.error = error;
    }

    /**
     * Builds the purchase action from the current selection, with three outcomes. A logged-out
     * user gets Dismiss and nothing else changes. A logged-in user with a selected product, a
     * selected group and a product id gets BuyTickets, and isPurchasing becomes true (mask 471
     * replaces effect and isPurchasing). Anything else gets ShowGenericError, and error becomes
     * true (mask 247 replaces effect and error). Payment method and trip purpose ids are passed
     * along even when they are null.
     */
    private final TicketsByRouteState buyTicket() {
        TicketProduct currentSelectedProduct = this.uiData.getCurrentSelectedProduct();
        TicketProductGroup currentSelectedGroup = this.uiData.getCurrentSelectedGroup();
        TicketProduct currentSelectedProduct2 = this.uiData.getCurrentSelectedProduct();
        String id2 = currentSelectedProduct2 != null ? currentSelectedProduct2.getId() : null;
        PaymentMethod selectedPaymentMethod = this.uiData.getSelectedPaymentMethod();
        String id3 = selectedPaymentMethod != null ? selectedPaymentMethod.getId() : null;
        TripPurpose selectedTripPurpose = this.uiData.getSelectedTripPurpose();
        String id4 = selectedTripPurpose != null ? selectedTripPurpose.getId() : null;
        if (!this.uiData.isUserLoggedIn()) {
            return copyWithDefaults$default(this, null, null, null, TicketFlowAction.Dismiss.instance, null, false, null, false, false, 503, null);
        }
        if (this.uiData.isUserLoggedIn()) {
            // The conditional expression is non-null only when both the selected product and the
            // selected group are non-null. So this test checks product, group and product id
            // together.
            if ((currentSelectedProduct != null ? currentSelectedGroup : null) != null && id2 != null) {
                String providerId = currentSelectedProduct.getProviderId();
                TicketProductArguments args = currentSelectedProduct.getArguments();
                TicketProductActivationArgument activationArgument;
                // Takes the initial value from the product's activation argument. A product
                // without arguments, or without an activation argument, falls back to 1.
                int initial = (args == null || (activationArgument = args.getActivationArgument()) == null) ? 1 : activationArgument.getInitial();
                // The item is built from the product id, the initial value, a fixed 1, the
                // provider id and the user offer context, and is stamped with the current time in
                // milliseconds. The last two fields are left null.
                TicketBuyRequestItem ticketBuyRequestItem = new TicketBuyRequestItem(id2, initial, 1, providerId, currentSelectedProduct.getUserOfferContext(), Long.valueOf(System.currentTimeMillis()), null, null);
                return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.BuyTickets(ticketBuyRequestItem, currentSelectedProduct, currentSelectedGroup, id3, id4), null, true, null, false, false, 471, null);
            }
        }
        return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowGenericError(new Status.Failure(new IllegalStateException("Missing information to buy a ticket"))), null, false, null, false, true, 247, null);
    }

    /**
     * Flattens segments into categories and categories into groups, then returns the first group
     * whose id equals the given one. It returns null when nothing matches or the list is empty.
     * Searching all segments lets GroupSelected and GroupDebugRequested reach groups outside the
     * current selection.
     */
    private final TicketProductGroup findGroupById(String str) {
        Object next;
        List<TicketProductsForRouteSegments> list = this.ticketProductsForRouteSegments;
        ArrayList arrayList = new ArrayList();
        Iterator<TicketProductsForRouteSegments> it = list.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, it.next().getCategories());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            CollectionsKt.addAll(arrayList2, ((TicketProductCategory) it2.next()).getGroups());
        }
        Iterator it3 = arrayList2.iterator();
        while (true) {
            if (!it3.hasNext()) {
                next = null;
                break;
            }
            next = it3.next();
            if (Intrinsics.areEqual(((TicketProductGroup) next).getId(), str)) {
                break;
            }
        }
        return (TicketProductGroup) next;
    }

    /**
     * Searches only inside the currently selected group. An id from another group, or any id while
     * no group is selected, gives null.
     */
    private final TicketProduct findProductById(String str) {
        TicketProductGroup currentSelectedGroup = this.uiData.getCurrentSelectedGroup();
        List<TicketProduct> products = currentSelectedGroup != null ? currentSelectedGroup.getProducts() : null;
        if (products == null) {
            return null;
        }
        Iterator<TicketProduct> it = products.iterator();
        while (it.hasNext()) {
            TicketProduct next = it.next();
            if (Intrinsics.areEqual(str, next.getId())) {
                return next;
            }
        }
        return null;
    }

    /**
     * The checks have a fixed priority. Fetching shows Idle even when error is also set; then
     * error shows Hidden; then an empty product list shows the empty-search message; only after
     * that are products shown. The buy-enabled flag passed to Products is true only when the user
     * is logged in and both a trip purpose and a payment method are selected.
     */
    private final ViewState createViewState() {
        return this.isFetching ? ViewState.Idle.INSTANCE : this.error ? ViewState.Hidden.INSTANCE : this.ticketProductsForRouteSegments.isEmpty() ? new ViewState.Message(R.string.TICKET_SEARCH_EMPTY) : new ViewState.Products(this.defaultTicketProperties, this.ticketProductsForRouteSegments, this.uiData.getCurrentSelectedProductPosition(), this.uiData.getCurrentSelectedGroup(), this.uiData.getCurrentSelectedProduct(), this.isPurchasing, (this.uiData.isUserLoggedIn() && this.uiData.getSelectedTripPurpose() != null) && this.uiData.getSelectedPaymentMethod() != null, this.uiData.getSelectedTripPurpose(), this.uiData.getSelectedPaymentMethod());
    }

    public final Map<String, String> getDefaultTicketProperties() {
        return this.defaultTicketProperties;
    }

    public final TicketFlowAction getEffect() {
        return this.effect;
    }

    /**
     * Builds a fresh view state from the current fields on every call; nothing is cached.
     */
    public final ViewStateHolder getViewState() {
        return new ViewStateHolder(createViewState());
    }

    public final TicketsByRouteUiData getUiData() {
        return this.uiData;
    }

    /**
     * Each set bit in mask keeps the current field instead of the passed argument: 1 properties, 2
     * route, 4 routeContext, 8 effect, 16 uiData, 32 isPurchasing, 64 product list, 128
     * isFetching, 256 error. All nine bits add up to 511. For example, 503 (511 minus 8) replaces
     * only effect, and 471 (511 minus 8 and 32) replaces effect and isPurchasing. The marker
     * argument is never read.
     */
    public static TicketsByRouteState copyWithDefaults$default(TicketsByRouteState ticketsByRouteState, Map map, Route route, RouteContext routeContext, TicketFlowAction ticketFlowAction, TicketsByRouteUiData uiData, boolean isPurchasing, List list, boolean isFetching, boolean error, int mask, Object marker) {
        return ticketsByRouteState.copy((mask & 1) != 0 ? ticketsByRouteState.defaultTicketProperties : map, (mask & 2) != 0 ? ticketsByRouteState.route : route, (mask & 4) != 0 ? ticketsByRouteState.routeContext : routeContext, (mask & 8) != 0 ? ticketsByRouteState.effect : ticketFlowAction, (mask & 16) != 0 ? ticketsByRouteState.uiData : uiData, (mask & 32) != 0 ? ticketsByRouteState.isPurchasing : isPurchasing, (mask & 64) != 0 ? ticketsByRouteState.ticketProductsForRouteSegments : list, (mask & 128) != 0 ? ticketsByRouteState.isFetching : isFetching, (mask & 256) != 0 ? ticketsByRouteState.error : error);
    }

    @Override
    public TicketsByRouteState reduce(TicketsByRouteEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof TicketsByRouteEvent.ProductsLoaded) {
            TicketsByRouteEvent.ProductsLoaded productsLoaded = (TicketsByRouteEvent.ProductsLoaded) event;
            Result<TicketProductOffersByRouteResponse> result = productsLoaded.getResult();
            // A result that is neither Success nor Failure throws, the same way an unmatched
            // Kotlin when does.
            if (!(result instanceof Result.Success)) {
                if (!(result instanceof Result.Failure)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // Mask 119 replaces effect, isFetching and error: loading stops, error becomes
                // true and the failure status is shown.
                return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowGenericError(((Result.Failure) productsLoaded.getResult()).getStatus()), null, false, null, false, true, 119, null);
            }
            // Flattens provider offers into segment products, those into categories, and those
            // into groups. The segment list (arrayList) is what gets stored as
            // ticketProductsForRouteSegments.
            ArrayList arrayList = new ArrayList();
            Iterator<TicketProviderProductOffersByRoute> it = ((TicketProductOffersByRouteResponse) ((Result.Success) productsLoaded.getResult()).getValue()).getProviderOffers().iterator();
            while (it.hasNext()) {
                CollectionsKt.addAll(arrayList, it.next().getProducts());
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CollectionsKt.addAll(arrayList2, ((TicketProductsForRouteSegments) it2.next()).getCategories());
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                CollectionsKt.addAll(arrayList3, ((TicketProductCategory) it3.next()).getGroups());
            }
            // The first group in the flattened order becomes the selection, and its first product
            // becomes the default product. An empty response leaves both null.
            TicketProductGroup ticketProductGroup = (TicketProductGroup) CollectionsKt.firstOrNull(arrayList3);
            List<TicketProduct> list2 = ticketProductGroup != null ? ticketProductGroup.getProducts() : null;
            TicketProduct ticketProduct = list2 != null ? CollectionsKt.firstOrNull(list2) : null;
            // a default "fare" property selects the matching product variant
            TicketProduct selectedProduct = ticketProduct;
            // findProductForProperties is asked with the fare key only. When it finds nothing, the
            // first product stays selected. Without defaults or without a fare entry, no lookup
            // happens.
            Map<String, String> defaults = this.defaultTicketProperties;
            if (defaults != null) {
                String fare = defaults.get("fare");
                if (fare != null && ticketProduct != null) {
                    TicketProduct fareProduct = ProductUtils.findProductForProperties(ticketProduct, ticketProductGroup, MapsKt.mapOf(TuplesKt.to("fare", fare)));
                    if (fareProduct != null) {
                        selectedProduct = fareProduct;
                    }
                }
            }
            // Class and direction are read from the group's first product, not from the
            // fare-matched one, so their value ids come from the default product.
            TicketProductProperty classProperty = null;
            Iterable<TicketProductProperty> classProperties = ticketProduct != null ? ticketProduct.getProperties() : null;
            if (classProperties != null) {
                for (TicketProductProperty property : classProperties) {
                    if (Intrinsics.areEqual(property.getId(), "class")) {
                        classProperty = property;
                        break;
                    }
                }
            }
            TicketProductProperty directionProperty = null;
            Iterable<TicketProductProperty> directionProperties = ticketProduct != null ? ticketProduct.getProperties() : null;
            if (directionProperties != null) {
                for (TicketProductProperty property : directionProperties) {
                    if (Intrinsics.areEqual(property.getId(), "direction")) {
                        directionProperty = property;
                        break;
                    }
                }
            }
            Map<String, String> map3 = this.defaultTicketProperties;
            Map withClass;
            // When properties exist, the class and direction value ids are added on top of them; a
            // missing property adds its key with a null value. A null map stays null, so no
            // defaults are created here.
            Map newProperties = (map3 == null || (withClass = MapUtilsKt.plusPair(map3, TuplesKt.to("class", classProperty != null ? classProperty.getValueId() : null))) == null) ? null : MapUtilsKt.plusPair(withClass, TuplesKt.to("direction", directionProperty != null ? directionProperty.getValueId() : null));
            // String.valueOf of a null Double gives the text null when there is no product. A
            // product priced 2.5 gives 2.5, which formatPrice then joins with the currency; the
            // currency falls back to an empty string.
            String priceText = String.valueOf(selectedProduct != null ? Double.valueOf(selectedProduct.getPrice()) : null);
            String currency = "";
            if (selectedProduct != null) {
                String productCurrency = selectedProduct.getCurrency();
                if (productCurrency != null) {
                    currency = productCurrency;
                }
            }
            // Mask 294 replaces properties, effect, uiData, the product list and isFetching, and
            // keeps route, routeContext, isPurchasing and error. The uiData copy (mask 240) sets
            // group, product and formatted price, and sets position to 0. The onboarding action
            // carries the properties as they were before this merge.
            return copyWithDefaults$default(this, newProperties, null, null, new TicketFlowAction.ShowPropertyOnboardingIfNeeded(selectedProduct, ticketProductGroup, this.defaultTicketProperties), TicketsByRouteUiData.copy$default(this.uiData, ticketProductGroup, selectedProduct, OnDemandViewFunctionsKt.formatPrice(priceText, currency), 0, null, null, false, null, 240, null), false, arrayList, false, false, 294, null);
        }
        if (event instanceof TicketsByRouteEvent.DefaultPropertiesChanged) {
            TicketsByRouteEvent.DefaultPropertiesChanged propertiesChanged = (TicketsByRouteEvent.DefaultPropertiesChanged) event;
            // The current product's class and direction are laid over the incoming properties. The
            // product is then looked up again in the current group using the merged map.
            TicketProduct currentSelectedProduct = this.uiData.getCurrentSelectedProduct();
            TicketProductProperty classProperty = null;
            Iterable<TicketProductProperty> classProperties = currentSelectedProduct != null ? currentSelectedProduct.getProperties() : null;
            if (classProperties != null) {
                for (TicketProductProperty property : classProperties) {
                    if (Intrinsics.areEqual(property.getId(), "class")) {
                        classProperty = property;
                        break;
                    }
                }
            }
            TicketProduct currentSelectedProduct2 = this.uiData.getCurrentSelectedProduct();
            TicketProductProperty directionProperty = null;
            Iterable<TicketProductProperty> directionProperties = currentSelectedProduct2 != null ? currentSelectedProduct2.getProperties() : null;
            if (directionProperties != null) {
                for (TicketProductProperty property : directionProperties) {
                    if (Intrinsics.areEqual(property.getId(), "direction")) {
                        directionProperty = property;
                        break;
                    }
                }
            }
            Map newProperties = MapUtilsKt.plusPair(MapUtilsKt.plusPair(propertiesChanged.getProperties(), TuplesKt.to("class", classProperty != null ? classProperty.getValueId() : null)), TuplesKt.to("direction", directionProperty != null ? directionProperty.getValueId() : null));
            TicketsByRouteUiData uiData = this.uiData;
            TicketProduct currentSelectedProduct3 = uiData.getCurrentSelectedProduct();
            // With no current product, the product stays null. Mask 494 replaces only properties
            // and uiData. uiData mask 253 replaces only the product, so the formatted price is
            // left unchanged.
            return copyWithDefaults$default(this, newProperties, null, null, null, TicketsByRouteUiData.copy$default(uiData, null, currentSelectedProduct3 != null ? ProductUtils.findProductForProperties(currentSelectedProduct3, this.uiData.getCurrentSelectedGroup(), newProperties) : null, null, 0, null, null, false, null, 253, null), false, null, false, false, 494, null);
        }
        if (event instanceof TicketsByRouteEvent.GroupSelected) {
            TicketsByRouteEvent.GroupSelected groupSelected = (TicketsByRouteEvent.GroupSelected) event;
            // Falls back to the new group's first product; when defaults exist and a product
            // matching them is found, that product is used instead. An unknown group id gives a
            // null group and a null product.
            TicketProductGroup findGroupById = findGroupById(groupSelected.getGroupId());
            List<TicketProduct> list3 = findGroupById != null ? findGroupById.getProducts() : null;
            TicketProduct ticketProduct2 = list3 != null ? CollectionsKt.firstOrNull(list3) : null;
            Map<String, String> defaults = this.defaultTicketProperties;
            if (defaults != null) {
                TicketProduct matchingProduct = null;
                if (ticketProduct2 != null) {
                    matchingProduct = ProductUtils.findProductForProperties(ticketProduct2, findGroupById, defaults);
                }
                if (matchingProduct != null) {
                    ticketProduct2 = matchingProduct;
                }
            }
            // uiData mask 244 replaces group, product and the event's position, and keeps the
            // formatted price. Mask 495 leaves every other state field alone.
            return copyWithDefaults$default(this, null, null, null, null, TicketsByRouteUiData.copy$default(this.uiData, findGroupById, ticketProduct2, null, groupSelected.getPosition(), null, null, false, null, 244, null), false, null, false, false, 495, null);
        }
        if (event instanceof TicketsByRouteEvent.GroupDebugRequested) {
            TicketProductGroup findGroupById2 = findGroupById(((TicketsByRouteEvent.GroupDebugRequested) event).getGroupId());
            // Only a known group id produces the debug action. Otherwise control reaches the final
            // return of this.
            if (findGroupById2 != null) {
                return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowProductDebugMode(findGroupById2), null, false, null, false, false, 503, null);
            }
        } else {
            if (event instanceof TicketsByRouteEvent.PropertyValueChanged) {
                PropertyFinder propertyFinder = PropertyFinder.INSTANCE;
                TicketsByRouteEvent.PropertyValueChanged valueChanged = (TicketsByRouteEvent.PropertyValueChanged) event;
                // Finds the property that carries the event's value. ProductVariantSelector then
                // picks a product of the current group for that property and the current product.
                TicketProductProperty property = propertyFinder.findPropertyByValue(this.uiData.getCurrentSelectedGroup(), this.uiData.getCurrentSelectedProduct(), valueChanged.getPropertyId(), valueChanged.getValue());
                TicketProductGroup currentSelectedGroup = this.uiData.getCurrentSelectedGroup();
                List<TicketProduct> products = currentSelectedGroup != null ? currentSelectedGroup.getProducts() : null;
                TicketProduct currentSelectedProduct4 = this.uiData.getCurrentSelectedProduct();
                // If the group, the property or the current product is null, there is no match and
                // the state is returned unchanged.
                TicketProduct findMatchingProduct = (products == null || property == null || currentSelectedProduct4 == null) ? null : new ProductVariantSelector(products).findMatchingProduct(property, currentSelectedProduct4);
                // On a match, properties are rebuilt from the matched product on top of the
                // current ones (mask 494 replaces properties and uiData). uiData mask 249 replaces
                // the product and its formatted price.
                return findMatchingProduct != null ? copyWithDefaults$default(this, ProductUtils.withProductProperties(findMatchingProduct, getDefaultTicketProperties()), null, null, null, TicketsByRouteUiData.copy$default(getUiData(), null, findMatchingProduct, OnDemandViewFunctionsKt.formatPrice(String.valueOf(findMatchingProduct.getPrice()), findMatchingProduct.getCurrency()), 0, null, null, false, null, 249, null), false, null, false, false, 494, null) : this;
            }
            if (event instanceof TicketsByRouteEvent.BuyClicked) {
                return buyTicket();
            }
            if (event instanceof TicketsByRouteEvent.PropertyClicked) {
                TicketProductGroup currentSelectedGroup3 = this.uiData.getCurrentSelectedGroup();
                List<TicketProduct> groupProducts = currentSelectedGroup3 != null ? currentSelectedGroup3.getProducts() : null;
                // Options come from the current group's products, or from an empty list when no
                // group is selected. The clicked product is looked up by id in that same group and
                // may be null.
                List variantProducts = groupProducts == null ? CollectionsKt.emptyList() : groupProducts;
                ProductVariantSelector productVariantSelector = new ProductVariantSelector(variantProducts);
                TicketsByRouteEvent.PropertyClicked propertyClicked = (TicketsByRouteEvent.PropertyClicked) event;
                TicketProduct findProductById = findProductById(propertyClicked.getProductId());
                List<TicketProductProperty> propertyOptions = productVariantSelector.getPropertyOptions(propertyClicked.getPropertyId(), findProductById);
                // index of the currently selected value, -1 if none matches
                int selectedIndex = 0;
                // For example, option values a, b, c with selected value b stop the loop after one
                // increment, giving 1. An empty list, or no equal value, runs the loop to its end.
                Iterator<TicketProductProperty> optionIterator = propertyOptions.iterator();
                while (true) {
                    if (!optionIterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(optionIterator.next().getValue(), propertyClicked.getSelectedValue())) {
                        break;
                    }
                    selectedIndex++;
                }
                TicketFlowAction.ShowProperty showProperty = new TicketFlowAction.ShowProperty(selectedIndex, propertyOptions, propertyClicked.getPropertyId(), propertyClicked.getTitle());
                // Only the pending action changes. The user's pick comes back later as
                // PropertyOptionSelected.
                return copyWithDefaults$default(this, null, null, null, showProperty, null, false, null, false, false, 503, null);
            }
            if (event instanceof TicketsByRouteEvent.PropertyOptionSelected) {
                PropertyFinder propertyFinder2 = PropertyFinder.INSTANCE;
                TicketsByRouteEvent.PropertyOptionSelected optionSelected = (TicketsByRouteEvent.PropertyOptionSelected) event;
                // Same flow as PropertyValueChanged, except that getPropertyAt picks the property
                // by option position instead of by value.
                TicketProductProperty property = propertyFinder2.getPropertyAt(this.uiData.getCurrentSelectedGroup(), this.uiData.getCurrentSelectedProduct(), optionSelected.getPropertyId(), optionSelected.getOption());
                TicketProductGroup currentSelectedGroup2 = this.uiData.getCurrentSelectedGroup();
                List<TicketProduct> products2 = currentSelectedGroup2 != null ? currentSelectedGroup2.getProducts() : null;
                TicketProduct currentSelectedProduct5 = this.uiData.getCurrentSelectedProduct();
                TicketProduct findMatchingProduct2 = (products2 == null || property == null || currentSelectedProduct5 == null) ? null : new ProductVariantSelector(products2).findMatchingProduct(property, currentSelectedProduct5);
                return findMatchingProduct2 != null ? copyWithDefaults$default(this, ProductUtils.withProductProperties(findMatchingProduct2, getDefaultTicketProperties()), null, null, null, TicketsByRouteUiData.copy$default(getUiData(), null, findMatchingProduct2, OnDemandViewFunctionsKt.formatPrice(String.valueOf(findMatchingProduct2.getPrice()), findMatchingProduct2.getCurrency()), 0, null, null, false, null, 249, null), false, null, false, false, 494, null) : this;
            }
            if (event instanceof TicketsByRouteEvent.ProductInfoClicked) {
                TicketsByRouteEvent.ProductInfoClicked infoClicked = (TicketsByRouteEvent.ProductInfoClicked) event;
                // Forwards the event's info fields as an action; nothing else changes.
                return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowTicketProductInfo(infoClicked.getInfo(), infoClicked.getProductId(), infoClicked.getTicketTitle(), infoClicked.getTicketOriginalTitle()), null, false, null, false, false, 503, null);
            }
            if (event instanceof TicketsByRouteEvent.PurchaseFinished) {
                TicketsByRouteEvent.PurchaseFinished purchaseFinished = (TicketsByRouteEvent.PurchaseFinished) event;
                Result<List<Ticket>> result2 = purchaseFinished.getResult();
                if (!(result2 instanceof Result.Success)) {
                    if (!(result2 instanceof Result.Failure)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The failure is split in two. If the error carries provider requirements and
                    // its status matches the requirements-not-fulfilled code, the result is
                    // FulfillRequirements. Otherwise a purchase error is shown with the group id
                    // and original name, each falling back to an empty string. Both paths use mask
                    // 471, which ends the purchase.
                    com.vallato.core.model.Error purchaseError = StatusExtensionsKt.getError(((Result.Failure) purchaseFinished.getResult()).getStatus());
                    ProviderWithRequirements providerWithRequirements = purchaseError != null ? purchaseError.getProviderWithRequirements() : null;
                    Status status = ((Result.Failure) purchaseFinished.getResult()).getStatus();
                    if (providerWithRequirements == null || !ErrorMatcher.matches(status, ErrorCodes.Companion.getRequirementsNotFulfilled())) {
                        Status status2 = ((Result.Failure) purchaseFinished.getResult()).getStatus();
                        String id = this.uiData.getCurrentSelectedGroup() != null ? this.uiData.getCurrentSelectedGroup().getId() : null;
                        if (id == null) {
                            id = "";
                        }
                        String originalName = this.uiData.getCurrentSelectedGroup() != null ? this.uiData.getCurrentSelectedGroup().getOriginalName() : null;
                        if (originalName == null) {
                            originalName = "";
                        }
                        return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowPurchaseError(status2, id, originalName), null, false, null, false, false, 471, null);
                    }
                    return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.FulfillRequirements(providerWithRequirements), null, false, null, false, false, 471, null);
                }
                // Success needs a selected group and product. The saved route uses the product id
                // of the first returned ticket, and first throws on an empty ticket list. Without
                // a selection, control reaches the final return of this and isPurchasing stays
                // set.
                if (this.uiData.getCurrentSelectedGroup() != null && this.uiData.getCurrentSelectedProduct() != null) {
                    return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.SaveTicketRouteAndShowPurchaseSuccess(this.uiData.getCurrentSelectedProduct().getId(), this.uiData.getCurrentSelectedGroup().getOriginalName(), new TicketRoute(((Ticket) CollectionsKt.first((List) ((Result.Success) purchaseFinished.getResult()).getValue())).getProductId(), this.route, this.routeContext)), null, false, null, false, false, 471, null);
                }
            } else {
                if (event instanceof TicketsByRouteEvent.RetryPurchase) {
                    // Runs buyTicket again with the current selection, so the same three outcomes
                    // apply.
                    return buyTicket();
                }
                if (event instanceof TicketsByRouteEvent.TripPurposeSelected) {
                    // uiData mask 223 replaces only the selected trip purpose.
                    return copyWithDefaults$default(this, null, null, null, null, TicketsByRouteUiData.copy$default(this.uiData, null, null, null, 0, null, ((TicketsByRouteEvent.TripPurposeSelected) event).getTripPurpose(), false, null, 223, null), false, null, false, false, 495, null);
                }
                // TripPurposeClicked skips this block and is handled after it.
                if (!(event instanceof TicketsByRouteEvent.TripPurposeClicked)) {
                    if (event instanceof TicketsByRouteEvent.PaymentMethodChanged) {
                        TicketsByRouteEvent.PaymentMethodChanged paymentMethodChanged = (TicketsByRouteEvent.PaymentMethodChanged) event;
                        // When the change did not come from the user and a purchase is running,
                        // buyTicket starts again at once. The event's payment method is not stored
                        // on this path, so the purchase uses the method already in uiData.
                        if (!paymentMethodChanged.isUserAction() && this.isPurchasing) {
                            return buyTicket();
                        }
                        PaymentMethod paymentMethod = paymentMethodChanged.getPaymentMethod();
                        List<TripPurpose> tripPurposes = paymentMethod != null ? paymentMethod.getTripPurposes() : null;
                        TicketsByRouteUiData uiData2 = this.uiData;
                        PaymentMethod paymentMethod2 = paymentMethodChanged.getPaymentMethod();
                        TripPurpose tripPurpose = null;
                        if (tripPurposes != null) {
                            for (TripPurpose purpose : tripPurposes) {
                                if (Intrinsics.areEqual(purpose.getId(), paymentMethodChanged.getTripPurposeId())) {
                                    tripPurpose = purpose;
                                    break;
                                }
                            }
                        }
                        // Chooses the trip purpose whose id equals the event's id; failing that,
                        // the method's first purpose; failing that, null when the method or its
                        // list is missing. For purposes p1, p2 and id p2 this gives p2, and for an
                        // unknown id it gives p1.
                        TripPurpose tripPurpose2 = tripPurposes != null ? CollectionsKt.firstOrNull(tripPurposes) : null;
                        if (tripPurpose != null) {
                            tripPurpose2 = tripPurpose;
                        }
                        // uiData mask 15 replaces payment method, trip purpose, login flag and
                        // trip purpose list, and keeps group, product, price and position.
                        return copyWithDefaults$default(this, null, null, null, null, TicketsByRouteUiData.copy$default(uiData2, null, null, null, 0, paymentMethod2, tripPurpose2, paymentMethodChanged.isUserLoggedIn(), tripPurposes, 15, null), false, null, false, false, 495, null);
                    }
                    if (event instanceof TicketsByRouteEvent.UserStateLoaded) {
                        TicketsByRouteUiData uiData3 = this.uiData;
                        TicketsByRouteEvent.UserStateLoaded userStateLoaded = (TicketsByRouteEvent.UserStateLoaded) event;
                        boolean loggedIn = userStateLoaded.isUserLoggedIn();
                        // uiData mask 175 replaces the payment method and the login flag, and
                        // keeps the selected trip purpose and its list.
                        return copyWithDefaults$default(this, null, null, null, null, TicketsByRouteUiData.copy$default(uiData3, null, null, null, 0, userStateLoaded.getPaymentMethod(), null, loggedIn, null, 175, null), false, null, false, false, 495, null);
                    }
                    if (event instanceof TicketsByRouteEvent.LoginStateChanged) {
                        // uiData mask 191 replaces only the login flag.
                        return copyWithDefaults$default(this, null, null, null, null, TicketsByRouteUiData.copy$default(this.uiData, null, null, null, 0, null, null, ((TicketsByRouteEvent.LoginStateChanged) event).isUserLoggedIn(), null, 191, null), false, null, false, false, 495, null);
                    }
                    if (Intrinsics.areEqual(event, TicketsByRouteEvent.PurchaseCancelled.INSTANCE)) {
                        // Cancelling clears isPurchasing and replaces any pending action with NoOp
                        // rather than null.
                        return copyWithDefaults$default(this, null, null, null, TicketFlowAction.NoOp.instance, null, false, null, false, false, 471, null);
                    }
                    if (Intrinsics.areEqual(event, TicketsByRouteEvent.RefreshRequested.INSTANCE)) {
                        List<TicketProductsForRouteSegments> segments = CollectionsKt.emptyList();
                        // Mask 55 replaces effect, product list, isFetching and error. Products
                        // are emptied, fetching starts again for the same route and error is
                        // cleared; properties and uiData are kept.
                        return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.FetchNewResult(this.route), null, false, segments, true, false, 55, null);
                    }
                    // Any event that reaches this point and is not EffectConsumed throws.
                    if (!Intrinsics.areEqual(event, TicketsByRouteEvent.EffectConsumed.INSTANCE)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Passing null with mask 503 sets effect to null, which marks the action as
                    // handled.
                    return copyWithDefaults$default(this, null, null, null, null, null, false, null, false, false, 503, null);
                }
                // The trip purpose picker opens only when a purpose is already selected, and its
                // list falls back to empty. With no selected purpose, the state is returned
                // unchanged.
                TripPurpose selectedTripPurpose = this.uiData.getSelectedTripPurpose();
                if (selectedTripPurpose != null) {
                    List<TripPurpose> tripPurposes = getUiData().getTripPurposes();
                    List purposes = tripPurposes == null ? CollectionsKt.emptyList() : tripPurposes;
                    return copyWithDefaults$default(this, null, null, null, new TicketFlowAction.ShowTripPurposesSelection(selectedTripPurpose, purposes), null, false, null, false, false, 503, null);
                }
            }
        }
        return this;
    }

    /**
     * Goes through the constructor, so every transition gets the same null checks.
     */
    public final TicketsByRouteState copy(Map<String, String> defaultTicketProperties, Route route, RouteContext routeContext, TicketFlowAction effect, TicketsByRouteUiData uiData, boolean isPurchasing, List<TicketProductsForRouteSegments> ticketProductsForRouteSegments, boolean isFetching, boolean error) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(routeContext, "routeContext");
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        Intrinsics.checkNotNullParameter(ticketProductsForRouteSegments, "ticketProductsForRouteSegments");
        return new TicketsByRouteState(defaultTicketProperties, route, routeContext, effect, uiData, isPurchasing, ticketProductsForRouteSegments, isFetching, error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketsByRouteState)) {
            return false;
        }
        TicketsByRouteState ticketsByRouteState = (TicketsByRouteState) other;
        return Intrinsics.areEqual(this.defaultTicketProperties, ticketsByRouteState.defaultTicketProperties) && Intrinsics.areEqual(this.route, ticketsByRouteState.route) && Intrinsics.areEqual(this.routeContext, ticketsByRouteState.routeContext) && Intrinsics.areEqual(this.effect, ticketsByRouteState.effect) && Intrinsics.areEqual(this.uiData, ticketsByRouteState.uiData) && this.isPurchasing == ticketsByRouteState.isPurchasing && Intrinsics.areEqual(this.ticketProductsForRouteSegments, ticketsByRouteState.ticketProductsForRouteSegments) && this.isFetching == ticketsByRouteState.isFetching && this.error == ticketsByRouteState.error;
    }

    @Override
    public int hashCode() {
        Map<String, String> map = this.defaultTicketProperties;
        int hashCode = (((((map == null ? 0 : map.hashCode()) * 31) + this.route.hashCode()) * 31) + this.routeContext.hashCode()) * 31;
        TicketFlowAction ticketFlowAction = this.effect;
        int hashCode2 = (((hashCode + (ticketFlowAction == null ? 0 : ticketFlowAction.hashCode())) * 31) + this.uiData.hashCode()) * 31;
        int purchasingHash = this.isPurchasing ? 1 : 0;
        int hashCode3 = (((hashCode2 + purchasingHash) * 31) + this.ticketProductsForRouteSegments.hashCode()) * 31;
        int fetchingHash = this.isFetching ? 1 : 0;
        int hashCode4 = (hashCode3 + fetchingHash) * 31;
        int errorHash = this.error ? 1 : 0;
        return hashCode4 + errorHash;
    }

    @Override
    public String toString() {
        return "TicketsByRouteSearchState(defaultTicketProperties=" + this.defaultTicketProperties + ", route=" + this.route + ", routeContext=" + this.routeContext + ", effect=" + this.effect + ", uiData=" + this.uiData + ", isPurchasing=" + this.isPurchasing + ", ticketProductsForRouteSegments=" + this.ticketProductsForRouteSegments + ", isFetching=" + this.isFetching + ", error=" + this.error + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map<String, String> map = this.defaultTicketProperties;
        if (map == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeParcelable(this.route, flags);
        out.writeParcelable(this.routeContext, flags);
        out.writeParcelable(this.effect, flags);
        // uiData is written inline with no presence flag, so the reader calls its CREATOR
        // directly. It cannot be null here, because the constructor checks it.
        this.uiData.writeToParcel(out, flags);
        out.writeInt(this.isPurchasing ? 1 : 0);
        List<TicketProductsForRouteSegments> list = this.ticketProductsForRouteSegments;
        // The product list is written as a count followed by each element; the reader uses the
        // count to size its loop.
        out.writeInt(list.size());
        Iterator<TicketProductsForRouteSegments> it = list.iterator();
        while (it.hasNext()) {
            out.writeParcelable(it.next(), flags);
        }
        out.writeInt(this.isFetching ? 1 : 0);
        out.writeInt(this.error ? 1 : 0);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The new state already holds FetchNewResult for the route and has isFetching set, so the
         * view state is Idle until ProductsLoaded arrives. uiData starts with all defaults (mask
         * 255), and the product list starts empty.
         */
        public final TicketsByRouteState create(Map<String, String> defaultTicketProperties, Route route, RouteContext routeContext) {
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(routeContext, "routeContext");
            List<TicketProductsForRouteSegments> segments = CollectionsKt.emptyList();
            Route route2 = route;
            return new TicketsByRouteState(defaultTicketProperties, route, routeContext, new TicketFlowAction.FetchNewResult(route2), new TicketsByRouteUiData(null, null, null, 0, null, null, false, null, 255, null), false, segments, true, false);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class StateCreator implements Parcelable.Creator<TicketsByRouteState> {
        @Override // android.os.Parcelable.Creator
        public final TicketsByRouteState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel writes. A zero flag leaves the map null,
            // matching a map that was null when written.
            boolean hasMap = parcel.readInt() != 0;
            LinkedHashMap<String, String> linkedHashMap = null;
            if (hasMap) {
                int mapSize = parcel.readInt();
                // LinkedHashMap keeps the entries in the order they appear in the parcel.
                LinkedHashMap<String, String> linkedHashMap2 = new LinkedHashMap<>(mapSize);
                for (int i = 0; i != mapSize; i++) {
                    linkedHashMap2.put(parcel.readString(), parcel.readString());
                }
                linkedHashMap = linkedHashMap2;
            }
            // Each nested parcelable is read with this class's class loader.
            Route route = (Route) parcel.readParcelable(TicketsByRouteState.class.getClassLoader());
            RouteContext routeContext = (RouteContext) parcel.readParcelable(TicketsByRouteState.class.getClassLoader());
            TicketFlowAction ticketFlowAction = (TicketFlowAction) parcel.readParcelable(TicketsByRouteState.class.getClassLoader());
            TicketsByRouteUiData createFromParcel = TicketsByRouteUiData.CREATOR.createFromParcel(parcel);
            boolean isPurchasing = parcel.readInt() != 0;
            int listSize = parcel.readInt();
            ArrayList arrayList = new ArrayList(listSize);
            for (int i = 0; i != listSize; i++) {
                arrayList.add(parcel.readParcelable(TicketsByRouteState.class.getClassLoader()));
            }
            // Java evaluates arguments from left to right, so isFetching is read before error,
            // which matches the write order.
            return new TicketsByRouteState(linkedHashMap, route, routeContext, ticketFlowAction, createFromParcel, isPurchasing, arrayList, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final TicketsByRouteState[] newArray(int size) {
            return new TicketsByRouteState[size];
        }
    }
}
