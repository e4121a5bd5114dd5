/*
 * Persists ticket state for a user session in two SharedPreferences files, alongside the
 * ActiveTickets booking store handled by its superclass. Each stored value is a delegate field.
 * The ticket list, recent purchase and acknowledged tickets live in the encrypted file. The
 * provider, the boolean flags, per-group product choices, last fare and class, product response
 * and default properties live in the plain config file. Each write of the ticket list posts
 * onReset to every LoadingListener on the main thread, and a change to had_first_activation fires
 * the activation listener. Sign-out empties the ticket list.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.vallato.core.model.ActiveTickets;
import com.vallato.core.model.Provider;
import com.vallato.core.model.Stop;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductProperty;
import com.vallato.core.model.TicketProductResponse;
import com.vallato.core.model.TicketStatus;
import com.vallato.core.model.TicketWithPartId;
import com.vallato.tickets.api.RecentPurchase;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

@StabilityInferred(parameters = 0)
public final class TicketsStore extends BaseBookingStore<ActiveTickets> {
    /**
     * Metadata for the three boolean delegates at fixed indices: 0 hasUnconfirmedActivation, 1
     * hadActiveTickets, 2 updateHomeSegment. The getters and setters below index into this array,
     * so its order must match them.
     */
    static final KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TicketsStore.class, "hasUnconfirmedActivation", "getHasUnconfirmedActivation()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TicketsStore.class, "hadActiveTickets", "getHadActiveTickets()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TicketsStore.class, "updateHomeSegment", "getUpdateHomeSegment()Z", 0))};
    /**
     * Invoked when had_first_activation changes; it stays null until setActivationListener runs,
     * and a later call replaces the earlier listener.
     */
    private Function0<Unit> activationListener;
    /**
     * Kept in a field because SharedPreferences holds registered change listeners only weakly;
     * without this reference the listener could be garbage-collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    private final SharedPreferences configPreferences;
    private final SharedPreferences encryptedPreferences;
    /**
     * Receivers of onReset after each tickets write; an ArrayList permits duplicates, so one
     * listener can be registered more than once.
     */
    private final List<LoadingListener> listeners;
    /**
     * Bound to the main looper so listener notifications run on the main thread whichever thread
     * wrote the tickets.
     */
    private final Handler mainHandler;
    private final ReadWriteProperty provider;
    private final ReadWriteProperty hasUnconfirmedActivation;
    private final ReadWriteProperty hadActiveTickets;
    private final ReadWriteProperty tickets;
    private final ReadWriteProperty recentPurchase;
    private final ReadWriteProperty updateHomeSegment;
    private final ReadWriteProperty acknowledgedTickets;
    private final ReadWriteProperty ticketGroupToProduct;
    private final ReadWriteProperty lastTicketFareRate;
    private final ReadWriteProperty lastTicketClass;
    private final ReadWriteProperty productResponse;
    private final ReadWriteProperty defaultTicketProperties;

    public TicketsStore(Context context, Moshi moshi, UserSession userStore) {
        // tickets_store names the base store's own storage, separate from the two files this
        // constructor opens below.
        super(context, moshi, userStore, "tickets_store", ActiveTickets.class);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        // Registered only on the config file, so keys written to the encrypted file never reach
        // onPreferenceChanged.
        this.preferenceChangeListener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
        SharedPreferences sharedPreferences = context.getSharedPreferences("tickets_cache_config.xml", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
        Unit unit = Unit.INSTANCE;
        this.configPreferences = sharedPreferences;
        SharedPreferences encrypted = SharedPreferencesDelegatesKt.createEncryptedPreferences(context, "tickets_cache_encrypted.xml");
        Intrinsics.checkNotNullExpressionValue(this.configPreferences, "preferences");
        // moves the sensitive keys from the plain config preferences into the encrypted ones
        this.encryptedPreferences = SharedPreferencesMigrationKt.migrateKeys(encrypted, this.configPreferences, CollectionUtils.listOf("ticket", "recent_purchase", "acknowledged_tickets"));
        this.listeners = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        TicketsProviderProperty providerProperty = new TicketsProviderProperty(this);
        Intrinsics.checkNotNullExpressionValue(this.configPreferences, "preferences");
        // Null default: getProvider returns null until a provider is stored, and setProvider(null)
        // removes the key.
        ProviderPreference provider = new ProviderPreference(this.configPreferences, "provider", null, moshi, moshi);
        SharedPreferences encryptedPreferences = this.encryptedPreferences;
        SharedPreferences configPreferences = this.configPreferences;
        this.provider = PreferenceDelegates.delegate$default(this, providerProperty, provider, null, 8, null);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        // The three flags default to false and live in the config file; had_first_activation is
        // the key that onPreferenceChanged watches.
        this.hasUnconfirmedActivation = SharedPreferencesDelegatesKt.booleanPreference$default(configPreferences, "has_unconfirmed_activation", false, 2, null);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        this.hadActiveTickets = SharedPreferencesDelegatesKt.booleanPreference$default(configPreferences, "had_first_activation", false, 2, null);
        TicketsProperty ticketsProperty = new TicketsProperty(this);
        List emptyList = CollectionUtils.emptyList();
        // One List<Ticket> type serves both reading and writing, so stored JSON round-trips
        // through the same adapter shape.
        ParameterizedType ticketsType = Types.newParameterizedType(List.class, Ticket.class);
        // Each set both persists the list and passes the new list to onTicketsChanged, which
        // queues a reset for the listeners; an absent or unreadable entry reads as an empty list.
        this.tickets = PreferenceDelegates.observable(this, ticketsProperty, new TicketsPreference(encryptedPreferences, "ticket", emptyList, moshi, ticketsType, moshi, ticketsType), it -> onTicketsChanged(this, (List<Ticket>) it));
        RecentPurchaseProperty recentPurchaseProperty = new RecentPurchaseProperty(this);
        // Null default: getRecentPurchase returns null until recordPurchase or setRecentPurchase
        // stores a value.
        this.recentPurchase = PreferenceDelegates.delegate$default(this, recentPurchaseProperty, new RecentPurchasePreference(encryptedPreferences, "recent_purchase", null, moshi, moshi), null, 8, null);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        this.updateHomeSegment = SharedPreferencesDelegatesKt.booleanPreference$default(configPreferences, "update_home_segment", false, 2, null);
        AcknowledgedTicketsProperty acknowledgedTicketsProperty = new AcknowledgedTicketsProperty(this);
        List emptyList2 = CollectionUtils.emptyList();
        ParameterizedType acknowledgedTicketsType = Types.newParameterizedType(List.class, TicketWithPartId.class);
        this.acknowledgedTickets = PreferenceDelegates.delegate$default(this, acknowledgedTicketsProperty, new AcknowledgedTicketsPreference(encryptedPreferences, "acknowledged_tickets", emptyList2, moshi, acknowledgedTicketsType, moshi, acknowledgedTicketsType), null, 8, null);
        TicketGroupToProductProperty ticketGroupToProductProperty = new TicketGroupToProductProperty(this);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        Map emptyMap = MapBuilder.emptyMap();
        ParameterizedType ticketGroupToProductType = Types.newParameterizedType(Map.class, String.class, TicketProduct.class);
        // Maps a product group id to the product last bought in it; unlike the tickets, this map
        // sits in the plain config file.
        this.ticketGroupToProduct = PreferenceDelegates.delegate$default(this, ticketGroupToProductProperty, new TicketGroupToProductPreference(configPreferences, "ticket_group_to_product", emptyMap, moshi, ticketGroupToProductType, moshi, ticketGroupToProductType), null, 8, null);
        LastTicketFareRateProperty lastTicketFareRateProperty = new LastTicketFareRateProperty(this);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        // Last fare and last class are stored separately in the config file with null defaults;
        // recordPurchase only overwrites them and never clears them.
        this.lastTicketFareRate = PreferenceDelegates.delegate$default(this, lastTicketFareRateProperty, new LastTicketFareRatePreference(configPreferences, "last_ticket_fare_rate", null, moshi, moshi), null, 8, null);
        LastTicketClassProperty lastTicketClassProperty = new LastTicketClassProperty(this);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        this.lastTicketClass = PreferenceDelegates.delegate$default(this, lastTicketClassProperty, new LastTicketClassPreference(configPreferences, "last_ticket_class", null, moshi, moshi), null, 8, null);
        ProductResponseProperty productResponseProperty = new ProductResponseProperty(this);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        this.productResponse = PreferenceDelegates.delegate$default(this, productResponseProperty, new ProductResponsePreference(configPreferences, "product_response", null, moshi, moshi), null, 8, null);
        DefaultTicketPropertiesProperty defaultTicketPropertiesProperty = new DefaultTicketPropertiesProperty(this);
        Intrinsics.checkNotNullExpressionValue(configPreferences, "preferences");
        Map emptyMap2 = MapBuilder.emptyMap();
        ParameterizedType defaultTicketPropertiesType = Types.newParameterizedType(Map.class, String.class, String.class);
        // The key ticket_property_default differs from the property name, so renaming one side
        // would strand values already saved under the old key.
        this.defaultTicketProperties = PreferenceDelegates.delegate$default(this, defaultTicketPropertiesProperty, new DefaultTicketPropertiesPreference(configPreferences, "ticket_property_default", emptyMap2, moshi, defaultTicketPropertiesType, moshi, defaultTicketPropertiesType), null, 8, null);
        // Registered last, after every delegate field is assigned, because the logout callback
        // calls clear, which writes through the tickets delegate.
        userStore.addListener(this);
    }

    /**
     * Static accessors that onTicketsChanged and notifyListenersReset use to reach the private
     * handler and listener list.
     */
    public static final Handler getMainHandler(TicketsStore $this) {
        return $this.mainHandler;
    }

    public static final List getListeners(TicketsStore $this) {
        return $this.listeners;
    }

    /**
     * Writes an empty list rather than removing the key, so the observable delegate still fires
     * and listeners receive onReset.
     */
    private final void clearTickets() {
        setTickets(CollectionUtils.emptyList());
    }

    /**
     * All keys except had_first_activation are ignored. Android delivers this callback on the main
     * thread, so setHadActiveTickets can trigger the activation listener there.
     */
    private static final void onPreferenceChanged(TicketsStore this$0, SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual(str, "had_first_activation")) {
            Function0<Unit> valueProvider = this$0.activationListener;
            if (valueProvider != null) {
                valueProvider.invoke();
            }
        }
    }

    /**
     * The reset is posted rather than called directly, so listeners run on the main looper after
     * the current message finishes, even when the write itself happens on the main thread.
     */
    private static final Unit onTicketsChanged(TicketsStore this$0, List<Ticket> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Handler handler = getMainHandler(this$0);
        handler.post(() -> notifyListenersReset(this$0));
        return Unit.INSTANCE;
    }

    /**
     * Calls onReset on each listener in registration order; a listener registered twice is called
     * twice.
     */
    private static final void notifyListenersReset(TicketsStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterator it = getListeners(this$0).iterator();
        while (it.hasNext()) {
            ((LoadingListener) it.next()).onReset();
        }
    }

    /**
     * Saves a purchase through four separately applied writes: the RecentPurchase, the
     * group-to-product map, then the first product property whose id is fare and the first whose
     * id is class. For example, buying product P in group G with properties [fare F, zone Z]
     * stores G to P, replaces any earlier product for G, and sets the last fare to F. It keeps the
     * previous last class, because no property has id class.
     */
    public final void recordPurchase(TicketProductGroup ticketProductGroup, TicketProduct ticketProduct, boolean hasAgreedToCGA, Stop lastKnownFrom, Stop lastKnownTo) {
        Object obj;
        Object obj2;
        Intrinsics.checkNotNullParameter(ticketProductGroup, "ticketProductGroup");
        Intrinsics.checkNotNullParameter(ticketProduct, "ticketProduct");
        setRecentPurchase(new RecentPurchase(ticketProductGroup, ticketProduct, hasAgreedToCGA, lastKnownFrom, lastKnownTo));
        // Works on a mutable copy of the stored map and writes the whole map back; putting the
        // same group id again replaces the earlier product.
        Map mutableMap = MapBuilder.toMutableMap(getTicketGroupToProduct());
        mutableMap.put(ticketProductGroup.getId(), ticketProduct);
        Unit unit = Unit.INSTANCE;
        setTicketGroupToProduct(mutableMap);
        Iterator<TicketProductProperty> it = ticketProduct.getProperties().iterator();
        while (true) {
            // obj is reset on every pass and is only assigned by the second search; obj2 ends as
            // the first fare property, or null if there is none.
            obj = null;
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (Intrinsics.areEqual(((TicketProductProperty) obj2).getId(), "fare")) {
                break;
            }
        }
        TicketProductProperty ticketProductProperty = (TicketProductProperty) obj2;
        // With no fare property, the previously stored fare rate is left unchanged.
        if (ticketProductProperty != null) {
            setLastTicketFareRate(ticketProductProperty);
        }
        Iterator<TicketProductProperty> it2 = ticketProduct.getProperties().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next = it2.next();
            if (Intrinsics.areEqual(((TicketProductProperty) next).getId(), "class")) {
                obj = next;
                break;
            }
        }
        TicketProductProperty ticketProductProperty2 = (TicketProductProperty) obj;
        // With no class property, the previously stored class is left unchanged.
        if (ticketProductProperty2 != null) {
            setLastTicketClass(ticketProductProperty2);
        }
    }

    public final void setAcknowledgedTickets(List<TicketWithPartId> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Replaces the whole acknowledged list in one JSON write; the parameter check rejects
        // null.
        this.acknowledgedTickets.setValue(this, new AcknowledgedTicketsProperty(this), list);
    }

    public final void setDefaultTicketProperties(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.defaultTicketProperties.setValue(this, new DefaultTicketPropertiesProperty(this), map);
    }

    public final void setActivationListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activationListener = listener;
    }

    public final void setHadActiveTickets(boolean value) {
        // Writing this flag changes had_first_activation in the config file, which can invoke the
        // activation listener through onPreferenceChanged.
        this.hadActiveTickets.setValue((Object) this, PROPERTIES[1], value);
    }

    public final void setHasUnconfirmedActivation(boolean value) {
        this.hasUnconfirmedActivation.setValue((Object) this, PROPERTIES[0], value);
    }

    public final void setLastTicketClass(TicketProductProperty ticketProductProperty) {
        // A null argument removes the stored key, and getLastTicketClass then returns null; the
        // fare, product response, provider and recent purchase setters behave the same way.
        this.lastTicketClass.setValue(this, new LastTicketClassProperty(this), ticketProductProperty);
    }

    public final void setLastTicketFareRate(TicketProductProperty ticketProductProperty) {
        this.lastTicketFareRate.setValue(this, new LastTicketFareRateProperty(this), ticketProductProperty);
    }

    public final void setProductResponse(TicketProductResponse productResponse) {
        this.productResponse.setValue(this, new ProductResponseProperty(this), productResponse);
    }

    public final void setProvider(Provider provider) {
        this.provider.setValue(this, new TicketsProviderProperty(this), provider);
    }

    public final void setRecentPurchase(RecentPurchase recentPurchase) {
        this.recentPurchase.setValue(this, new RecentPurchaseProperty(this), recentPurchase);
    }

    public final void setTicketGroupToProduct(Map<String, TicketProduct> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.ticketGroupToProduct.setValue(this, new TicketGroupToProductProperty(this), map);
    }

    public final void setTickets(List<Ticket> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // Besides persisting, this schedules onReset for every listener, even when the list is
        // unchanged or empty.
        this.tickets.setValue(this, new TicketsProperty(this), list);
    }

    public final void setUpdateHomeSegment(boolean value) {
        this.updateHomeSegment.setValue((Object) this, PROPERTIES[2], value);
    }

    /**
     * Only the ticket list is emptied; the recent purchase, acknowledged tickets, flags and all
     * config values remain stored.
     */
    public void clear() {
        clearTickets();
    }

    /**
     * The session calls back on sign-out: the bookings are emptied by the base store, the tickets
     * here.
     */
    @Override
    public void onUserLoggedOut() {
        super.onUserLoggedOut();
        // Emptying goes through setTickets, so LoadingListeners also receive onReset on logout.
        clear();
    }

    public final boolean addListener(LoadingListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Returns true as ArrayList.add does, even when the listener is already registered.
        return this.listeners.add(listener);
    }

    public final List<TicketWithPartId> getAcknowledgedTickets() {
        return (List) this.acknowledgedTickets.getValue(this, new AcknowledgedTicketsProperty(this));
    }

    public final Map<String, String> getDefaultTicketProperties() {
        return (Map) this.defaultTicketProperties.getValue(this, new DefaultTicketPropertiesProperty(this));
    }

    public final boolean getHadActiveTickets() {
        // Unboxes the delegate's Boolean; the underlying preference defaults to false.
        return (Boolean) this.hadActiveTickets.getValue(this, PROPERTIES[1]);
    }

    public final boolean getHasUnconfirmedActivation() {
        return (Boolean) this.hasUnconfirmedActivation.getValue(this, PROPERTIES[0]);
    }

    public final TicketProductProperty getLastTicketClass() {
        return (TicketProductProperty) this.lastTicketClass.getValue(this, new LastTicketClassProperty(this));
    }

    public final TicketProductProperty getLastTicketFareRate() {
        return (TicketProductProperty) this.lastTicketFareRate.getValue(this, new LastTicketFareRateProperty(this));
    }

    public final TicketProductResponse getProductResponse() {
        return (TicketProductResponse) this.productResponse.getValue(this, new ProductResponseProperty(this));
    }

    public final Provider getProvider() {
        return (Provider) this.provider.getValue(this, new TicketsProviderProperty(this));
    }

    public final RecentPurchase getRecentPurchase() {
        return (RecentPurchase) this.recentPurchase.getValue(this, new RecentPurchaseProperty(this));
    }

    public final Map<String, TicketProduct> getTicketGroupToProduct() {
        return (Map) this.ticketGroupToProduct.getValue(this, new TicketGroupToProductProperty(this));
    }

    public final List<Ticket> getTickets() {
        return (List) this.tickets.getValue(this, new TicketsProperty(this));
    }

    public final boolean getUpdateHomeSegment() {
        return (Boolean) this.updateHomeSegment.getValue(this, PROPERTIES[2]);
    }

    // true if any active, ended or scheduled ticket passes the time check for the timestamp
    public final boolean hasTicketValidAt(long timestamp) {
        Iterable tickets = getTickets();
        Collection arrayList = new ArrayList();
        for (Object obj : tickets) {
            boolean matches;
            TicketStatus status = ((Ticket) obj).getStatus();
            switch (status) {
                case ACTIVE:
                case ENDED:
                case SCHEDULED:
                    matches = true;
                    break;
                default:
                    matches = false;
                    break;
            }
            if (matches) {
                arrayList.add(obj);
            }
        }
        boolean result = false;
        // An empty filtered list, which includes an empty stored list, gives false; otherwise the
        // first ticket for which isNearExpiry holds ends the search with true.
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (TicketStoreUtilsKt.isNearExpiry((Ticket) it2.next(), timestamp)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public final boolean removeListener(LoadingListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removes only the first occurrence and reports whether the listener was found.
        return this.listeners.remove(listener);
    }

    /**
     * Merges incoming tickets into the stored ones and saves the result through setTickets, which
     * also resets the listeners. Stored tickets without an incoming counterpart are kept, so a
     * merge never drops a ticket.
     */
    public final void mergeTickets(List<ActiveTickets> activeTickets) {
        Intrinsics.checkNotNullParameter(activeTickets, "activeTickets");
        Iterable tickets = getTickets();
        Collection arrayList = new ArrayList();
        // Flattens the tickets of every ActiveTickets batch into one list, in batch order.
        Iterator<ActiveTickets> it2 = activeTickets.iterator();
        while (it2.hasNext()) {
            CollectionUtils.addAll(arrayList, it2.next().getTickets());
        }
        // The size is only a capacity hint; this list gets exactly one entry per stored ticket, in
        // stored order.
        Collection arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(tickets, 10));
        for (Object obj : tickets) {
            // a stored ticket is replaced by the incoming one with the same id and part id
            Object possibleReplacement = null;
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                Ticket ticket = (Ticket) next;
                Ticket storedTicket = (Ticket) obj;
                // Both id and part id must match; the first matching incoming ticket wins, so a
                // later duplicate in the incoming batches is not used as a replacement.
                if (Intrinsics.areEqual(storedTicket.getId(), ticket.getId()) && Intrinsics.areEqual(storedTicket.getPartId(), ticket.getPartId())) {
                    possibleReplacement = next;
                    break;
                }
            }
            if (possibleReplacement != null) {
                obj = possibleReplacement;
            }
            arrayList2.add(obj);
        }
        List plus = CollectionUtils.plus(arrayList, arrayList2);
        // Assume plus concatenates and minus drops each element equal to one in the subtracted
        // list. Then stored [A, B] and incoming [B', C], where B' shares B's id and part id, give
        // updated [A, B'] and plus [B', C, A, B']. The remainder is [C], and the saved list is [A,
        // B', C].
        setTickets(CollectionUtils.plus(arrayList2, CollectionUtils.minus(plus, arrayList2)));
    }
}
