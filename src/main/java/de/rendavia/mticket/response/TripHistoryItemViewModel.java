/*
 * Immutable value object for one trip-history row: title and subtitle, provider icon and name, two
 * optional colour strings, current and original price as CharSequence, two optional Boolean flags
 * and a required click callback. equals, hashCode and toString each walk all eleven fields in
 * constructor order. The colours, prices and flags may be null and are handled as such. The other
 * five fields are dereferenced directly by hashCode, so it relies on them being set.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripHistoryItemViewModel {

    private final String accentColor;

    /**
     * Colours stay strings here and this class never parses them, unlike TripStepsAdapter, which
     * turns provider colour strings into ints.
     */
    private final String color;

    private final Function0<Unit> onClick;

    private final CharSequence originalPrice;

    private final CharSequence price;

    private final String providerIcon;

    private final String providerName;

    /**
     * Boolean rather than boolean, so each flag can also be null. equals treats null as a value of
     * its own, and hashCode counts it as 0.
     */
    private final Boolean hasRefund;

    private final Boolean hasAdditionalCharges;

    private final String subtitle;

    private final String title;

    public TripHistoryItemViewModel(String title, String subtitle,
                                    String providerIcon, String providerName,
                                    String color, String accentColor, CharSequence price,
                                    Boolean hasRefund, Boolean hasAdditionalCharges,
                                    CharSequence originalPrice, Function0<Unit> onClick) {
        // These five are the fields hashCode uses without a null check, so they go through
        // Intrinsics.checkNotNullParameter; the other six parameters may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(providerIcon, "providerIcon");
        Intrinsics.checkNotNullParameter(providerName, "providerName");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.title = title;
        this.subtitle = subtitle;
        this.providerIcon = providerIcon;
        this.providerName = providerName;
        this.color = color;
        this.accentColor = accentColor;
        this.price = price;
        this.hasRefund = hasRefund;
        this.hasAdditionalCharges = hasAdditionalCharges;
        this.originalPrice = originalPrice;
        this.onClick = onClick;
    }

    public final String getAccentColor() {
        return this.accentColor;
    }

    public final String getColor() {
        return this.color;
    }

    public final Boolean getHasAdditionalCharges() {
        return this.hasAdditionalCharges;
    }

    public final Boolean getHasRefund() {
        return this.hasRefund;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final CharSequence getOriginalPrice() {
        return this.originalPrice;
    }

    public final CharSequence getPrice() {
        return this.price;
    }

    public final String getProviderIcon() {
        return this.providerIcon;
    }

    public final String getProviderName() {
        return this.providerName;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripHistoryItemViewModel)) {
            return false;
        }
        TripHistoryItemViewModel tripHistoryItemViewModel = (TripHistoryItemViewModel) obj;
        // price and originalPrice are compared with their own equals. So the same text held in a
        // String and in a StringBuilder does not compare equal.
        return Intrinsics.areEqual(this.title, tripHistoryItemViewModel.title)
                && Intrinsics.areEqual(this.subtitle, tripHistoryItemViewModel.subtitle)
                && Intrinsics.areEqual(this.providerIcon, tripHistoryItemViewModel.providerIcon)
                && Intrinsics.areEqual(this.providerName, tripHistoryItemViewModel.providerName)
                && Intrinsics.areEqual(this.color, tripHistoryItemViewModel.color)
                && Intrinsics.areEqual(this.accentColor, tripHistoryItemViewModel.accentColor)
                && Intrinsics.areEqual(this.price, tripHistoryItemViewModel.price)
                && Intrinsics.areEqual(this.hasRefund, tripHistoryItemViewModel.hasRefund)
                && Intrinsics.areEqual(this.hasAdditionalCharges, tripHistoryItemViewModel.hasAdditionalCharges)
                && Intrinsics.areEqual(this.originalPrice, tripHistoryItemViewModel.originalPrice)
                && Intrinsics.areEqual(this.onClick, tripHistoryItemViewModel.onClick);
    }

    @Override
    public int hashCode() {
        // The hash starts from the four required strings as ((title * 31 + subtitle) * 31 +
        // providerIcon) * 31 + providerName. Each later field is then folded in by multiplying by
        // 31 and adding its hash, or 0 for null.
        int hash = (((this.title.hashCode()
                * 31 + this.subtitle.hashCode()) * 31
                + this.providerIcon.hashCode()) * 31)
                + this.providerName.hashCode();
        int hashColor = hash * 31 + (this.color == null ? 0 : this.color.hashCode());
        int hashAccentColor = hashColor * 31 + (this.accentColor == null ? 0 : this.accentColor.hashCode());
        int hashPrice = hashAccentColor * 31 + (this.price == null ? 0 : this.price.hashCode());
        int hashHasRefund = hashPrice * 31 + (this.hasRefund == null ? 0 : this.hasRefund.hashCode());
        int hashHasAdditionalCharges = hashHasRefund * 31 + (this.hasAdditionalCharges == null ? 0 : this.hasAdditionalCharges.hashCode());
        // onClick is added last with no null check, relying on the constructor's requirement. With
        // every hash 0 except onClick = 7 the result is 7, and with only originalPrice = 2 it is
        // (0 + 2) * 31 + 0 = 62.
        return (hashHasAdditionalCharges * 31
                + (this.originalPrice == null ? 0 : this.originalPrice.hashCode())) * 31
                + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "TripHistoryItemViewModel(title=" + this.title + ", subtitle=" + this.subtitle + ", providerIcon=" + this.providerIcon + ", providerName=" + this.providerName + ", color=" + this.color + ", accentColor=" + this.accentColor + ", price=" + this.price + ", hasRefund=" + this.hasRefund + ", hasAdditionalCharges=" + this.hasAdditionalCharges + ", originalPrice=" + this.originalPrice + ", onClick=" + this.onClick + ")";
    }
}
