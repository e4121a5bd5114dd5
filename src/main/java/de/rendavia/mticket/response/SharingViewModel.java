/*
 * Immutable display data for one sharing step. It holds the step, a brand-and-model text, optional
 * range, gearbox and price texts, a prefix width, a packed color and an optional click action.
 * Only step and brandAndModel are required to be non-null, and the constructor checks them.
 * equals, hashCode and toString cope with the other fields being null. Equality covers every
 * field, including onClick.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.routesearch.model.trl.SharingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharingViewModel {

    private final SharingStep step;
    private final String brandAndModel;
    private final String rangeRemaining;
    private final String gearbox;
    private final String price;
    private final int prefixWidth;
    private final int color;
    /**
     * May be null. Equality uses the function object's own equals, which for a lambda without an
     * override is identity, so two models with different lambda instances differ even when all
     * text matches.
     */
    private final Function0<Unit> onClick;

    public SharingViewModel(SharingStep step, String brandAndModel,
                            String rangeRemaining, String gearbox, String price,
                            int prefixWidth, @ColorInt int color, Function0<Unit> onClick) {
        // Only these two are null-checked, and hashCode relies on this by calling hashCode on them
        // without a guard.
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(brandAndModel, "brandAndModel");
        this.step = step;
        this.brandAndModel = brandAndModel;
        this.rangeRemaining = rangeRemaining;
        this.gearbox = gearbox;
        this.price = price;
        this.prefixWidth = prefixWidth;
        this.color = color;
        this.onClick = onClick;
    }

    public String getBrandAndModel() {
        return this.brandAndModel;
    }

    public int getColor() {
        return this.color;
    }

    public String getGearbox() {
        return this.gearbox;
    }

    public Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public int getPrefixWidth() {
        return this.prefixWidth;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRangeRemaining() {
        return this.rangeRemaining;
    }

    public SharingStep getStep() {
        return this.step;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SharingViewModel)) return false;
        SharingViewModel that = (SharingViewModel) other;
        if (!Intrinsics.areEqual(this.step, that.step)) return false;
        if (!Intrinsics.areEqual(this.brandAndModel, that.brandAndModel)) return false;
        if (!Intrinsics.areEqual(this.rangeRemaining, that.rangeRemaining)) return false;
        if (!Intrinsics.areEqual(this.gearbox, that.gearbox)) return false;
        if (!Intrinsics.areEqual(this.price, that.price)) return false;
        if (this.prefixWidth != that.prefixWidth) return false;
        if (this.color != that.color) return false;
        if (!Intrinsics.areEqual(this.onClick, that.onClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.step.hashCode();
        result = 31 * result + this.brandAndModel.hashCode();
        // Nullable fields contribute 0 when null, which matches Intrinsics.areEqual treating two
        // nulls as equal.
        result = 31 * result + (this.rangeRemaining == null ? 0 : this.rangeRemaining.hashCode());
        result = 31 * result + (this.gearbox == null ? 0 : this.gearbox.hashCode());
        result = 31 * result + (this.price == null ? 0 : this.price.hashCode());
        // Int fields are added directly; for example, a prefixWidth of 8 adds 8 to 31 times the
        // running hash.
        result = 31 * result + this.prefixWidth;
        result = 31 * result + this.color;
        result = 31 * result + (this.onClick == null ? 0 : this.onClick.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SharingViewModel(step=" + this.step + ", brandAndModel=" + this.brandAndModel + ", rangeRemaining=" + this.rangeRemaining + ", gearbox=" + this.gearbox + ", price=" + this.price + ", prefixWidth=" + this.prefixWidth + ", color=" + this.color + ", onClick=" + this.onClick + ")";
    }
}
