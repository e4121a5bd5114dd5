/*
 * The result of an image load, in one of two nested forms: a decoded Bitmap, or a parsed SVG with
 * an optional id. Both subclasses pass through the marker constructor, which ignores its argument.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ImageResult2 {

    public static final class BitmapResult extends ImageResult2 {
        private final Bitmap bitmap;

        public BitmapResult(Bitmap bitmap) {
            super(null);
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.bitmap = bitmap;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }
    }

    public static final class SvgResult extends ImageResult2 {
        /**
         * Unlike svg, the id is not null-checked and may be null.
         */
        private final String svgId;
        private final com.caverock.androidsvg.SVG svg;

        public SvgResult(com.caverock.androidsvg.SVG svg, String str) {
            super(null);
            Intrinsics.checkNotNullParameter(svg, "svg");
            this.svg = svg;
            this.svgId = str;
        }

        public final String getSvgId() {
            return this.svgId;
        }

        public final com.caverock.androidsvg.SVG getSvg() {
            return this.svg;
        }
    }

    private ImageResult2() {
    }

    public ImageResult2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
