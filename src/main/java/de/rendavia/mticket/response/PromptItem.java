/*
 * Immutable value holding a prompt's title, subtitle, drawable icon and click callback. It has
 * data-class equality, hashing and toString over all four fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.routesearch.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromptItem {
    private final int icon;
    private final Function0<Unit> onPromptClick;
    private final String subtitle;
    private final String title;

    public PromptItem(String str, String str2, @DrawableRes int i, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "subtitle");
        Intrinsics.checkNotNullParameter(function0, "onPromptClick");
        this.title = str;
        this.subtitle = str2;
        this.icon = i;
        this.onPromptClick = function0;
    }

    /**
     * Kotlin default-argument constructor. If bit 4 of i2 is set, icon becomes
     * R.drawable.other_refresh and the passed i is ignored. For example, i2 = 4 gives
     * other_refresh, while i2 = 0 keeps i. The marker argument only distinguishes this signature.
     */
    public PromptItem(String str, String str2, int i, Function0 function0, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, (i2 & 4) != 0 ? R.drawable.other_refresh : i, function0);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnPromptClick() {
        return this.onPromptClick;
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
        if (!(obj instanceof PromptItem)) {
            return false;
        }
        PromptItem promptItem = (PromptItem) obj;
        // The click callback takes part in equality through its own equals. Two prompts with the
        // same texts and icon are unequal if they hold separate lambda instances whose equals is
        // identity.
        return Intrinsics.areEqual(this.title, promptItem.title) && Intrinsics.areEqual(this.subtitle, promptItem.subtitle) && this.icon == promptItem.icon && Intrinsics.areEqual(this.onPromptClick, promptItem.onPromptClick);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31, in the same order equals compares them.
        // Equal items therefore hash equally. The fields are non-null after the constructor
        // checks, so no null guard is needed.
        return (((((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.icon) * 31) + this.onPromptClick.hashCode();
    }

    @Override
    public String toString() {
        return "PromptItem(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", onPromptClick=" + this.onPromptClick + ")";
    }
}
