/*
 * Immutable holder built once per row; its getters return exactly what the constructor received.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Display data for one subscription row of the trip history: title, date, icon, price and the
 * tap action.
 */
public final class HistorySubscriptionModel {
    private final String title;
    private final String subtitle;
    private final String iconUrl;
    private final String price;
    private final Function0<Unit> onClick;

    /**
     * Four of the five arguments are checked here and fail at construction with the parameter's
     * name. price is not checked, so it may be null, and readers of getPrice must allow for that.
     */
    public HistorySubscriptionModel(String title, String subtitle, String iconUrl, String price, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.price = price;
        this.onClick = onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getPrice() {
        return this.price;
    }

    /**
     * The click action is stored unchanged; invoking it is left to whoever binds the row.
     */
    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }
}
