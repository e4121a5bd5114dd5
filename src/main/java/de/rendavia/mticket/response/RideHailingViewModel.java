/*
 * Immutable value object for what one ride-hailing row shows: the step, a product name, optional
 * wait and price texts, a prefix width, an int colour and an optional click callback. All seven
 * fields take part in equals, hashCode and toString, so equality also depends on how the onClick
 * objects compare.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.routesearch.model.trl.RideHailingStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideHailingViewModel {

    private final int color;

    private final Function0<Unit> onClick;

    private final int prefixWidth;

    private final String priceText;

    private final String productName;

    private final RideHailingStep step;

    private final String waitText;

    public RideHailingViewModel(RideHailingStep step, String productName,
                                String waitText, String priceText,
                                int prefixWidth, @ColorInt int color, Function0<Unit> onClick) {
        // Only step and productName are checked; waitText, priceText and onClick may be null, and
        // TripStepsAdapter always passes null for waitText.
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.step = step;
        this.productName = productName;
        this.waitText = waitText;
        this.priceText = priceText;
        this.prefixWidth = prefixWidth;
        this.color = color;
        this.onClick = onClick;
    }

    public final int getColor() {
        return this.color;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getPrefixWidth() {
        return this.prefixWidth;
    }

    public final String getPriceText() {
        return this.priceText;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final RideHailingStep getStep() {
        return this.step;
    }

    public final String getWaitText() {
        return this.waitText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RideHailingViewModel)) {
            return false;
        }
        RideHailingViewModel rideHailingViewModel = (RideHailingViewModel) obj;
        return Intrinsics.areEqual(this.step, rideHailingViewModel.step)
                && Intrinsics.areEqual(this.productName, rideHailingViewModel.productName)
                && Intrinsics.areEqual(this.waitText, rideHailingViewModel.waitText)
                && Intrinsics.areEqual(this.priceText, rideHailingViewModel.priceText)
                && this.prefixWidth == rideHailingViewModel.prefixWidth
                && this.color == rideHailingViewModel.color
                && Intrinsics.areEqual(this.onClick, rideHailingViewModel.onClick);
    }

    @Override
    public int hashCode() {
        // The hash uses the usual 31-multiplier chain in field order, and a null optional field
        // counts as 0. For example, if every hash is 0 except color = 5, the result is ((0 * 31 +
        // 0) * 31 + 5) * 31 = 155. The arithmetic wraps on int overflow.
        int baseHash = ((this.step.hashCode() * 31) + this.productName.hashCode()) * 31;
        int onClickHash = 0;
        int waitHash = this.waitText == null ? 0 : this.waitText.hashCode();
        int priceHash = ((baseHash + waitHash) * 31) + (this.priceText == null ? 0 : this.priceText.hashCode());
        int colorHash = ((((priceHash * 31) + this.prefixWidth) * 31) + this.color) * 31;
        // onClick can be null, because TripStepsAdapter builds it only when a ride-hailing click
        // listener was supplied.
        if (this.onClick != null) {
            onClickHash = this.onClick.hashCode();
        }
        return colorHash + onClickHash;
    }

    @Override
    public String toString() {
        return "RideHailingViewModel(step=" + this.step + ", productName=" + this.productName + ", wait=" + this.waitText + ", price=" + this.priceText + ", prefixWidth=" + this.prefixWidth + ", color=" + this.color + ", onClick=" + this.onClick + ')';
    }
}
