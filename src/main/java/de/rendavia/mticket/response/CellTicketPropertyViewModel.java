/*
 * Immutable value holder for one ticket property row: a name and a value, an enabled flag, an
 * optional drawable resource for an icon, an optional color resource for the value and an optional
 * click handler. copy builds a new instance from six explicit arguments, while copy$default and
 * the masked constructor let callers supply only some of them and mark the rest in a bit mask.
 * equals, hashCode and toString cover all six fields, so instances with equal fields, handler
 * included, are interchangeable.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class CellTicketPropertyViewModel {

    private final String name;
    private final String value;
    private final boolean enabled;
    /**
     * Null when the row has no icon; otherwise a drawable resource id, as the constructor
     * parameter's annotation marks it.
     */
    private final Integer icon;
    /**
     * Null when no override is given; otherwise a color resource id.
     */
    private final Integer valueColorOverride;
    /**
     * Optional; null and non-null handlers both take part in equals and hashCode.
     */
    private final Function0<Unit> clickHandler;


    public CellTicketPropertyViewModel(String name, String value, boolean enabled, @DrawableRes Integer icon, @ColorRes Integer valueColorOverride, Function0<Unit> clickHandler) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        this.icon = icon;
        this.valueColorOverride = valueColorOverride;
        this.clickHandler = clickHandler;
    }

    public final Function0<Unit> getClickHandler() {
        return this.clickHandler;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final Integer getValueColorOverride() {
        return this.valueColorOverride;
    }

    // Copies the model; every argument whose bit is set in mask takes the current value instead.
    public static CellTicketPropertyViewModel copy$default(CellTicketPropertyViewModel model, String name, String value, boolean enabled, Integer icon, Integer valueColorOverride, Function0 clickHandler, int mask, Object unused) {
        // Bit values run 1, 2, 4, 8, 16, 32 in parameter order; for example mask 3 takes name and
        // value from model and every other field from the arguments.
        if ((mask & 1) != 0) {
            name = model.name;
        }

        if ((mask & 2) != 0) {
            value = model.value;
        }

        if ((mask & 4) != 0) {
            enabled = model.enabled;
        }

        if ((mask & 8) != 0) {
            icon = model.icon;
        }

        if ((mask & 16) != 0) {
            valueColorOverride = model.valueColorOverride;
        }

        if ((mask & 32) != 0) {
            clickHandler = model.clickHandler;
        }

        // The merged arguments go through copy, which builds a new instance; model itself is never
        // changed.
        return model.copy(name, value, enabled, icon, valueColorOverride, clickHandler);
    }

    public final CellTicketPropertyViewModel copy(String name, String value, boolean enabled, @DrawableRes Integer icon, @ColorRes Integer valueColorOverride, Function0<Unit> clickHandler) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        return new CellTicketPropertyViewModel(name, value, enabled, icon, valueColorOverride, clickHandler);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CellTicketPropertyViewModel)) {
            return false;
        } else {
            CellTicketPropertyViewModel other = (CellTicketPropertyViewModel) obj;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else if (this.enabled != other.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.valueColorOverride, other.valueColorOverride)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.clickHandler, other.clickHandler);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.value.hashCode();
        // Folds enabled in as 1 or 0 and multiplies by 31 ahead of the icon step, matching the
        // usual 31 * result + field chain. With name "a" (hash 97), value "b" (98), enabled true
        // and the three optional fields null: 31*97+98 = 3105, (31*3105+1)*31 = 2983936, then *31
        // = 92502016, then *31 = 2867562496, which overflows int and wraps to -1427404800, the
        // final hash.
        result = (31 * result + (this.enabled ? 1 : 0)) * 31;
        Integer optionalValue = this.icon;
        int handlerHash = 0;
        int fieldHash;
        // A null icon contributes 0; valueColorOverride and clickHandler follow the same rule
        // below.
        if (optionalValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = optionalValue.hashCode();
        }

        result = (result + fieldHash) * 31;
        optionalValue = this.valueColorOverride;
        if (optionalValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = optionalValue.hashCode();
        }

        fieldHash = (result + fieldHash) * 31;
        Function0<Unit> handler = this.clickHandler;
        if (handler != null) {
            handlerHash = handler.hashCode();
        }

        return fieldHash + handlerHash;
    }

    @Override
    public String toString() {
        return "CellTicketPropertyViewModel(name=" + this.name + ", value=" + this.value + ", enabled=" + this.enabled + ", icon=" + this.icon + ", valueColorOverride=" + this.valueColorOverride + ", clickHandler=" + this.clickHandler + ")";
    }

    // Leaves valueColorOverride and clickHandler null when their bits are set in mask.
    public CellTicketPropertyViewModel(String name, String value, boolean enabled, Integer icon, Integer valueColorOverride, Function0 clickHandler, int mask, DefaultConstructorMarker marker) {
        // Only bits 16 and 32 are read: mask 16 passes valueColorOverride as null while
        // clickHandler goes through unchanged, and bits 1 to 8 have no effect, so name, value,
        // enabled and icon are always taken from the arguments.
        this(name, value, enabled, icon, (mask & 16) != 0 ? null : valueColorOverride, (mask & 32) != 0 ? null : clickHandler);
    }
}
