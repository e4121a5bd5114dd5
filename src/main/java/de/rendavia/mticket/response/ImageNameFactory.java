/*
 * Builds image names by appending a size suffix to a base name or a prefixed id: XS, S, L and XL
 * add "_xs", "_s", "_l" and "_xl", and M adds nothing. The companion holds the suffix table and
 * the prefixed builders for memberships, providers and transport, plus a logo builder that takes
 * no size.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class ImageNameFactory {
    public static final Companion companion = new Companion(null);

    public enum ImageSize {
        XS,
        S,
        M,
        L,
        XL
    }

    /** The sizes under the name the route search tabs use. */
    public static final class Size {
        /**
         * Aliases of the ImageSize constants, so Size.L and ImageSize.L are the same object.
         */
        public static final ImageSize XS = ImageSize.XS;
        public static final ImageSize S = ImageSize.S;
        public static final ImageSize M = ImageSize.M;
        public static final ImageSize L = ImageSize.L;
        public static final ImageSize XL = ImageSize.XL;

        private Size() {
        }
    }

    /** The image name of [name] in the given size, e.g. "icon_l"; M adds no suffix. */
    public static final String imageUrl(String name, ImageSize size) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        return name + companion.suffixFor(size);
    }

    public static final class Companion {
        private Companion() {
        }

        private final String suffixFor(ImageSize imageSize) {
            switch (imageSize) {
                case XS:
                    return "_xs";
                case S:
                    return "_s";
                case M:
                    return "";
                case L:
                    return "_l";
                case XL:
                    return "_xl";
                default:
                    // Reachable only if ImageSize gains a constant this switch does not list;
                    // every caller has already rejected a null size.
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final String logoImageName(String id) {
            return Intrinsics.stringPlus("logo_", id);
        }

        public final String membershipsImageName(String id, ImageSize size) {
            Intrinsics.checkNotNullParameter(size, "size");
            // For example, id "bus" with size L yields "memberships_bus_l", and with M just
            // "memberships_bus".
            return "memberships_" + id + suffixFor(size);
        }

        public final String providersImageName(String id, ImageSize size) {
            Intrinsics.checkNotNullParameter(size, "size");
            return "providers_" + id + suffixFor(size);
        }

        public final String transportImageName(String id, ImageSize size) {
            Intrinsics.checkNotNullParameter(size, "size");
            return "transport_" + id + suffixFor(size);
        }

        /**
         * The marker-taking constructor through which the static companion field is created,
         * passing null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
