/*
 * Value for one gradient button card: the click action, the ButtonId and the app name. equals,
 * hashCode and toString are written out by hand over all three fields. onClick is compared through
 * its own equals, which for a plain lambda is identity. So two items holding separately created
 * lambdas are unequal even when everything else matches.
 */
package de.rendavia.mticket.response;

import com.vallato.account.providers.ButtonId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The gradient login/activation card of the account and provider lists: which button it is, the
 * app name its texts show, and what a tap does.
 */
public final class GradientButtonItem {
    private final Function0<Unit> onClick;
    private final ButtonId buttonType;
    private final String appName;

    /**
     * Every field is rejected when null, which hashCode relies on, since it calls hashCode on each
     * field without a guard.
     */
    public GradientButtonItem(Function0<Unit> onClick, ButtonId buttonType, String appName) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.onClick = onClick;
        this.buttonType = buttonType;
        this.appName = appName;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final ButtonId getButtonType() {
        return this.buttonType;
    }

    public final String getAppName() {
        return this.appName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GradientButtonItem)) return false;
        GradientButtonItem item = (GradientButtonItem) other;
        return Intrinsics.areEqual(this.onClick, item.onClick) && this.buttonType == item.buttonType
                && Intrinsics.areEqual(this.appName, item.appName);
    }

    @Override
    public int hashCode() {
        // Combines the fields as (onClick × 31 + buttonType) × 31 + appName, over the same three
        // fields that equals compares.
        return (this.onClick.hashCode() * 31 + this.buttonType.hashCode()) * 31 + this.appName.hashCode();
    }

    @Override
    public String toString() {
        return "GradientButtonItem(onClick=" + this.onClick + ", buttonType=" + this.buttonType + ", appName=" + this.appName + ")";
    }
}
