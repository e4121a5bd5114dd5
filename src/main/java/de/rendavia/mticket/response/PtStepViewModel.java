/*
 * Holds, unchanged, the values a route details row needs to draw one public transport step and
 * react to taps. The constructor checks connection, title, alternatives and tags for null.
 * direction, time and onClick may be null, and each getter returns its field as given.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.routesearch.model.trl.PtStep;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A public transport ride of the route details list (a connection): the line's name, direction,
 * departure time, tags and alternative lines, in the line's colour; onClick is null when the row
 * can't be tapped.
 */
public final class PtStepViewModel {
    private final PtStep connection;
    private final int prefixMinWidth;
    private final String title;
    private final String direction;
    private final String time;
    private final boolean isRealtime;
    private final int linkColor;
    private final List<SmallScheduleBadge> alternatives;
    private final List<String> tags;
    /**
     * A Kotlin no-argument callback, run with invoke(); it is held as passed, with no null check.
     */
    private final Function0<Unit> onClick;

    public PtStepViewModel(PtStep connection, int prefixMinWidth, String title, String direction, String time, boolean isRealtime,
            @ColorInt int linkColor, List<SmallScheduleBadge> alternatives, List<String> tags, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(alternatives, "alternatives");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.connection = connection;
        this.prefixMinWidth = prefixMinWidth;
        this.title = title;
        this.direction = direction;
        this.time = time;
        this.isRealtime = isRealtime;
        this.linkColor = linkColor;
        // The lists are stored as passed, so later changes made to them by the caller show through
        // the getters.
        this.alternatives = alternatives;
        this.tags = tags;
        this.onClick = onClick;
    }

    public final PtStep getConnection() {
        return this.connection;
    }

    public final int getPrefixMinWidth() {
        return this.prefixMinWidth;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDirection() {
        return this.direction;
    }

    public final String getTime() {
        return this.time;
    }

    public final boolean isRealtime() {
        return this.isRealtime;
    }

    public final int getLinkColor() {
        return this.linkColor;
    }

    public final List<SmallScheduleBadge> getAlternatives() {
        return this.alternatives;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }
}
