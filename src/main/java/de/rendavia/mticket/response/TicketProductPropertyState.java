/*
 * Immutable state of a one-property onboarding step for a ticket product, advanced by reduce: each
 * event returns a copied state with a new effect, and the choice events also store the default
 * properties combined with the configured property key paired to an option value. Companion.create
 * builds the first state with a ShowIntro effect, and the bit mask given to copy$default decides
 * which fields each event keeps. The state is also Parcelable, and createFromParcel must read
 * fields in exactly the order writeToParcel writes them: configuration, group, product, fromSearch
 * flag, map size, key-value pairs, then effect.
 */
package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallato.core.model.TicketProduct;
import com.vallato.core.model.TicketProductGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class TicketProductPropertyState implements Reducer<TicketProductPropertyState, TicketProductPropertyEvent>, Parcelable {
    /**
     * Mirrors writeToParcel field by field; reading in any other order would assign values to the
     * wrong fields.
     */
    public static final Parcelable.Creator<TicketProductPropertyState> CREATOR = new Parcelable.Creator<TicketProductPropertyState>() {
        @Override // android.os.Parcelable.Creator
        public TicketProductPropertyState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The configuration is written inline by its own writeToParcel, so it is read back
            // through its CREATOR rather than readParcelable.
            OnboardingConfiguration onboardingConfiguration = OnboardingConfiguration.CREATOR.createFromParcel(parcel);
            TicketProductGroup ticketProductGroup = (TicketProductGroup) parcel.readParcelable(TicketProductPropertyState.class.getClassLoader());
            TicketProduct ticketProduct = (TicketProduct) parcel.readParcelable(TicketProductPropertyState.class.getClassLoader());
            // Any nonzero int reads as true; writeToParcel writes 1 or 0.
            boolean fromSearch = parcel.readInt() != 0;
            int size = parcel.readInt();
            // A LinkedHashMap keeps the entries in the order they were written.
            LinkedHashMap linkedHashMap = new LinkedHashMap(size);
            // Loops exactly size times; a negative size would already have made the LinkedHashMap
            // capacity constructor throw.
            for (int index = 0; index != size; index++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            // The effect is read last and may be null, matching the null handling in hashCode.
            return new TicketProductPropertyState(onboardingConfiguration, ticketProductGroup, ticketProduct, fromSearch, linkedHashMap, (TicketProductPropertyEffect) parcel.readParcelable(TicketProductPropertyState.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public TicketProductPropertyState[] newArray(int size) {
            return new TicketProductPropertyState[size];
        }
    };
    public static final Companion Companion = new Companion(null);
    private final Map<String, String> defaultProductProperties;
    private final TicketProductPropertyEffect effect;
    private final boolean fromSearch;
    private final OnboardingConfiguration onboardingConfiguration;
    private final TicketProduct product;
    private final TicketProductGroup productGroup;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TicketProductPropertyState create(OnboardingConfiguration onboardingConfiguration, TicketProductGroup productGroup, TicketProduct product, boolean fromSearch, Map<String, String> defaultProductProperties) {
            Intrinsics.checkNotNullParameter(onboardingConfiguration, "onboardingConfiguration");
            Intrinsics.checkNotNullParameter(productGroup, "productGroup");
            Intrinsics.checkNotNullParameter(product, "product");
            Intrinsics.checkNotNullParameter(defaultProductProperties, "defaultProductProperties");
            // A fresh onboarding from this method always starts on the intro effect built from the
            // configuration's content and property key.
            return new TicketProductPropertyState(onboardingConfiguration, productGroup, product, fromSearch, defaultProductProperties, new TicketProductPropertyEffect.ShowIntro(onboardingConfiguration.getContent(), onboardingConfiguration.getPropertyKey()));
        }
    }

    /**
     * The starting state of an onboarding, as Companion.create builds it.
     */
    public static TicketProductPropertyState create(OnboardingConfiguration onboardingConfiguration, TicketProductGroup productGroup, TicketProduct product, boolean fromSearch, Map<String, String> defaultProductProperties) {
        return Companion.create(onboardingConfiguration, productGroup, product, fromSearch, defaultProductProperties);
    }

    /**
     * Every argument but effect must be non-null; a null effect is allowed and stored as is.
     */
    public TicketProductPropertyState(OnboardingConfiguration onboardingConfiguration, TicketProductGroup productGroup, TicketProduct product, boolean fromSearch, Map<String, String> defaultProductProperties, TicketProductPropertyEffect effect) {
        Intrinsics.checkNotNullParameter(onboardingConfiguration, "onboardingConfiguration");
        Intrinsics.checkNotNullParameter(productGroup, "productGroup");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(defaultProductProperties, "defaultProductProperties");
        this.onboardingConfiguration = onboardingConfiguration;
        this.productGroup = productGroup;
        this.product = product;
        this.fromSearch = fromSearch;
        this.defaultProductProperties = defaultProductProperties;
        this.effect = effect;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static TicketProductPropertyState copy$default(TicketProductPropertyState state, OnboardingConfiguration onboardingConfiguration, TicketProductGroup ticketProductGroup, TicketProduct ticketProduct, boolean fromSearch, Map map, TicketProductPropertyEffect effect, int mask, Object marker) {
        // Mask bits map to parameters in order: 1 configuration, 2 group, 4 product, 8 fromSearch,
        // 16 properties, 32 effect. For example, mask 15 keeps the first four fields and takes the
        // passed map and effect, while 31 keeps all but the effect.
        if ((mask & 1) != 0) {
            onboardingConfiguration = state.onboardingConfiguration;
        }
        if ((mask & 2) != 0) {
            ticketProductGroup = state.productGroup;
        }
        TicketProductGroup newProductGroup = ticketProductGroup;
        if ((mask & 4) != 0) {
            ticketProduct = state.product;
        }
        TicketProduct newProduct = ticketProduct;
        if ((mask & 8) != 0) {
            fromSearch = state.fromSearch;
        }
        boolean newFromSearch = fromSearch;
        if ((mask & 16) != 0) {
            map = state.defaultProductProperties;
        }
        Map newProperties = map;
        if ((mask & 32) != 0) {
            effect = state.effect;
        }
        // Delegates to copy, so the same non-null checks apply; leaving a bit clear while passing
        // null for configuration, group, product or map throws there.
        return state.copy(onboardingConfiguration, newProductGroup, newProduct, newFromSearch, newProperties, effect);
    }

    public final TicketProductPropertyState copy(OnboardingConfiguration onboardingConfiguration, TicketProductGroup productGroup, TicketProduct product, boolean fromSearch, Map<String, String> defaultProductProperties, TicketProductPropertyEffect effect) {
        Intrinsics.checkNotNullParameter(onboardingConfiguration, "onboardingConfiguration");
        Intrinsics.checkNotNullParameter(productGroup, "productGroup");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(defaultProductProperties, "defaultProductProperties");
        return new TicketProductPropertyState(onboardingConfiguration, productGroup, product, fromSearch, defaultProductProperties, effect);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketProductPropertyState)) {
            return false;
        }
        TicketProductPropertyState state = (TicketProductPropertyState) other;
        // Compares all six fields, the map by content and the nullable effect through areEqual.
        if (!Intrinsics.areEqual(this.onboardingConfiguration, state.onboardingConfiguration) || !Intrinsics.areEqual(this.productGroup, state.productGroup) || !Intrinsics.areEqual(this.product, state.product) || this.fromSearch != state.fromSearch || !Intrinsics.areEqual(this.defaultProductProperties, state.defaultProductProperties) || !Intrinsics.areEqual(this.effect, state.effect)) {
            return false;
        }
        return true;
    }

    public final Map<String, String> getDefaultProductProperties() {
        return this.defaultProductProperties;
    }

    public final TicketProductPropertyEffect getEffect() {
        return this.effect;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them, counting fromSearch
        // as 1 or 0 and a null effect as 0.
        int hash = ((((this.onboardingConfiguration.hashCode() * 31) + this.productGroup.hashCode()) * 31) + this.product.hashCode()) * 31;
        boolean fromSearch = this.fromSearch;
        int fromSearchHash = fromSearch ? 1 : 0;
        int hash2 = (((hash + fromSearchHash) * 31) + this.defaultProductProperties.hashCode()) * 31;
        TicketProductPropertyEffect effect = this.effect;
        return hash2 + (effect == null ? 0 : effect.hashCode());
    }

    public String toString() {
        OnboardingConfiguration onboardingConfiguration = this.onboardingConfiguration;
        TicketProductGroup ticketProductGroup = this.productGroup;
        TicketProduct ticketProduct = this.product;
        boolean fromSearch = this.fromSearch;
        Map<String, String> map = this.defaultProductProperties;
        TicketProductPropertyEffect effect = this.effect;
        StringBuilder sb = new StringBuilder();
        sb.append("TicketProductPropertyState(onboardingConfiguration=");
        sb.append(onboardingConfiguration);
        sb.append(", productGroup=");
        sb.append(ticketProductGroup);
        sb.append(", product=");
        sb.append(ticketProduct);
        sb.append(", fromSearch=");
        sb.append(fromSearch);
        sb.append(", defaultProductProperties=");
        sb.append(map);
        sb.append(", effect=");
        sb.append(effect);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The write order here is the contract createFromParcel depends on; adding or reordering a
     * field needs the same change on both sides.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.onboardingConfiguration.writeToParcel(out, flags);
        out.writeParcelable(this.productGroup, flags);
        out.writeParcelable(this.product, flags);
        out.writeInt(this.fromSearch ? 1 : 0);
        Map<String, String> map = this.defaultProductProperties;
        // The entry count comes before the pairs so the reader knows how many key-value string
        // pairs follow.
        out.writeInt(map.size());
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> next = it.next();
            out.writeString(next.getKey());
            out.writeString(next.getValue());
        }
        // writeParcelable accepts a null effect, which createFromParcel reads back as null.
        out.writeParcelable(this.effect, flags);
    }

    @Override // de.rendavia.mticket.response.Reducer
    public TicketProductPropertyState reduce(TicketProductPropertyEvent event) {
        // Each branch returns a new state and leaves this one unchanged; singleton events are
        // matched by equality, PromoLinkTapped by type.
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Back.INSTANCE)) {
            // Mask 31 keeps configuration, group, product, fromSearch and properties but not
            // effect, so the passed null clears the effect; the false passed for fromSearch is
            // ignored because bit 8 is set.
            return copy$default(this, null, null, null, false, null, null, 31, null);
        }
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Refresh.INSTANCE)) {
            // Shows an info modal with the value of the configuration's content; the properties
            // map is kept.
            return copy$default(this, null, null, null, false, null, new TicketProductPropertyEffect.ShowInfoModal(this.onboardingConfiguration.getContent().getValue()), 31, null);
        }
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Close.INSTANCE)) {
            // Mask 15 lets both the map and the effect be replaced: the defaults are combined with
            // the property key paired to the secondary option's value, and the outcome effect
            // names that option, key and value.
            return copy$default(this, null, null, null, false, MapBuilder.plus(this.defaultProductProperties, PairFactory.pairOf(this.onboardingConfiguration.getPropertyKey(), this.onboardingConfiguration.getSecondaryOption().getValue())), new TicketProductPropertyEffect.ShowOutcome(this.onboardingConfiguration.getSecondaryOption(), this.onboardingConfiguration.getPropertyKey(), this.onboardingConfiguration.getSecondaryOption().getValue()), 15, null);
        }
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Submit.INSTANCE)) {
            // Same as Close but with the primary option.
            return copy$default(this, null, null, null, false, MapBuilder.plus(this.defaultProductProperties, PairFactory.pairOf(this.onboardingConfiguration.getPropertyKey(), this.onboardingConfiguration.getPrimaryOption().getValue())), new TicketProductPropertyEffect.ShowOutcome(this.onboardingConfiguration.getPrimaryOption(), this.onboardingConfiguration.getPropertyKey(), this.onboardingConfiguration.getPrimaryOption().getValue()), 15, null);
        }
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Load.INSTANCE)) {
            // Builds the combined map once, so the stored properties and the Complete effect refer
            // to the same map.
            Map properties = MapBuilder.plus(this.defaultProductProperties, PairFactory.pairOf(this.onboardingConfiguration.getPropertyKey(), this.onboardingConfiguration.getPrimaryOption().getValue()));
            return copy$default(this, null, null, null, false, properties, new TicketProductPropertyEffect.Complete(properties), 15, null);
        }
        if (Intrinsics.areEqual(event, TicketProductPropertyEvent.Dismiss.INSTANCE)) {
            // Completes with the unchanged defaults and adds no entry for the property key, unlike
            // Load, which adds the primary option's value.
            return copy$default(this, null, null, null, false, null, new TicketProductPropertyEffect.Complete(this.defaultProductProperties), 31, null);
        }
        if (event instanceof TicketProductPropertyEvent.PromoLinkTapped) {
            // Opens the URL carried by the tapped event; the other fields are kept and the
            // previous effect is replaced.
            return copy$default(this, null, null, null, false, null, new TicketProductPropertyEffect.OpenUrl(((TicketProductPropertyEvent.PromoLinkTapped) event).getUrl()), 31, null);
        }
        // Reached only by an event matching none of the seven cases above, which throws.
        throw new NoWhenBranchMatchedException();
    }
}
