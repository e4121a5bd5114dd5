package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

import com.vallato.ui.atom.IconSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Where a row's icon comes from; the payment method details' notice uses a drawable resource.
 */
public abstract class IconSource {

    private IconSource() {
    }

    /** A drawable resource shown at the given size, tinted with the row's text colour when asked. */
    public static final class Resource extends IconSource {
        private final int res;
        private final IconSize size;
        private final boolean tinted;

        public Resource(@DrawableRes int res, IconSize size, boolean tinted) {
            Intrinsics.checkNotNullParameter(size, "size");
            this.res = res;
            this.size = size;
            this.tinted = tinted;
        }

        /** Kotlin's default-argument form: bit 4 of the mask leaves tinted at its default, true. */
        public Resource(@DrawableRes int res, IconSize size, boolean tinted, int mask, DefaultConstructorMarker marker) {
            this(res, size, (mask & 4) != 0 ? true : tinted);
        }

        public int getRes() {
            return res;
        }

        public IconSize getSize() {
            return size;
        }

        public boolean getTinted() {
            return tinted;
        }
    }
}
