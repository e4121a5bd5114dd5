/*
 * Abstract list item whose state is a Visibility returned by getContent. isEnabled,
 * compareVisibility and toString all delegate to that content, so subclasses supply only the
 * content, matching, resolution and a key.
 */
package de.rendavia.mticket.response;

public abstract class DisplayItem {
    protected DisplayItem() {}

    public abstract Visibility getContent();

    public abstract boolean matches(CoroutineScopeProvider coroutineScopeProvider, FilterOptions filterOptions, VisitableNode node);

    public abstract DisplayItem resolve();

    public abstract String getKey();

    public final boolean isEnabled() {
        return getContent().isEnabled();
    }

    /**
     * Compares this item's content with the other item's content; a null argument fails
     * checkNotNullParameter.
     */
    public final Integer compareVisibility(DisplayItem visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return getContent().compareWith(visibility.getContent());
    }

    @Override
    public final String toString() {
        return getContent().toString();
    }
}
