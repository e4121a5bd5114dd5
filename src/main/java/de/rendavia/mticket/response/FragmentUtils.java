package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentUtils {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** The companion's check, static for Kotlin callers, which see only the nested class by that name. */
    public static void checkFragment(Fragment fragment) {
        Companion.checkFragment(fragment);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only checks that the argument is non-null. Nothing else is done with the fragment.
         */
        public final void checkFragment(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
        }
    }

}
