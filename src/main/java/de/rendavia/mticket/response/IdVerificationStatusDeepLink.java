/*
 * Immutable pair of texts for an ID-verification status link, with a title that must be non-null
 * and a subtitle that may be null.
 */
package de.rendavia.mticket.response;

public final class IdVerificationStatusDeepLink extends ConstructorGuard {

    private final String title;
    private final String subtitle;

    public IdVerificationStatusDeepLink(String title, String subtitle) {
        super(null);
        // Only the title is null-checked, so getSubtitle can return null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }
}
