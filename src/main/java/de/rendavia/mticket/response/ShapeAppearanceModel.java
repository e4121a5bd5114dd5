/*
 * Describes a shape's outline as four corner treatments, four corner sizes and four edge
 * treatments, and builds such descriptions from code or from style attributes. Models are made
 * through ShapeAppearanceModelBuilder; the builder and the model copy the twelve references across
 * in both directions, so corner, size and edge objects are shared rather than duplicated. Derived
 * models from withCornerSize or transformCornerSizes start from toBuilder, change only the sizes
 * and build a new model, leaving the original as it was. Style reading resolves an optional
 * overlay, then per-corner family and size attributes that fall back to shared defaults.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.google.android.material.R;
import com.google.android.material.shape.CornerSize;

public class ShapeAppearanceModel {
    /**
     * A RelativeCornerSize of 0.5, exposed as a shared constant.
     */
    public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);
    /**
     * Package-private and not final, so code in this package can read or replace these twelve
     * fields after construction.
     */
    ShapeDrawer topLeftCorner;
    ShapeDrawer topRightCorner;
    ShapeDrawer bottomRightCorner;
    ShapeDrawer bottomLeftCorner;
    CornerSize topLeftSize;
    CornerSize topRightSize;
    CornerSize bottomRightSize;
    CornerSize bottomLeftSize;
    PaddingHelper topEdge;
    PaddingHelper rightEdge;
    PaddingHelper bottomEdge;
    PaddingHelper leftEdge;

    /**
     * Starts from the same defaults as the no-argument model constructor: default corner
     * treatments, fixed sizes of 0 and default edge treatments.
     */
    public static final class ShapeAppearanceModelBuilder {

        @NonNull
        private ShapeDrawer topLeftCorner = ElevationUtils.createDefault();

        @NonNull
        private ShapeDrawer topRightCorner = ElevationUtils.createDefault();

        @NonNull
        private ShapeDrawer bottomRightCorner = ElevationUtils.createDefault();

        @NonNull
        private ShapeDrawer bottomLeftCorner = ElevationUtils.createDefault();

        @NonNull
        private CornerSize topLeftSize = new RoundedCornerTransformation(0.0f);

        @NonNull
        private CornerSize topRightSize = new RoundedCornerTransformation(0.0f);

        @NonNull
        private CornerSize bottomRightSize = new RoundedCornerTransformation(0.0f);

        @NonNull
        private CornerSize bottomLeftSize = new RoundedCornerTransformation(0.0f);

        @NonNull
        private PaddingHelper topEdge = ElevationUtils.createEdgeTreatment();

        @NonNull
        private PaddingHelper rightEdge = ElevationUtils.createEdgeTreatment();

        @NonNull
        private PaddingHelper bottomEdge = ElevationUtils.createEdgeTreatment();

        @NonNull
        private PaddingHelper leftEdge = ElevationUtils.createEdgeTreatment();

        public ShapeAppearanceModelBuilder() {
        }

        /**
         * Extracts the size a treatment carries: the radius of a CornerShape or the start fraction
         * of an ArcEdgeShape, and -1 for any other treatment, which tells the treatment setters to
         * leave the size alone.
         */
        private static float getCornerRadius(ShapeDrawer cornerTreatment) {
            if (cornerTreatment instanceof CornerShape) {
                return ((CornerShape) cornerTreatment).cornerRadius;
            }
            if (cornerTreatment instanceof ArcEdgeShape) {
                return ((ArcEdgeShape) cornerTreatment).startFraction;
            }
            return -1.0f;
        }

        /**
         * Replaces all four sizes with fixed sizes of the same value and keeps the corner
         * treatments; setAllCornerSizes(CornerSize) does the same with one shared object.
         */
        @NonNull
        public ShapeAppearanceModelBuilder setAllCornerSizes(@Dimension float size) {
            this.topLeftSize = new RoundedCornerTransformation(size);
            this.topRightSize = new RoundedCornerTransformation(size);
            this.bottomRightSize = new RoundedCornerTransformation(size);
            this.bottomLeftSize = new RoundedCornerTransformation(size);
            return this;
        }

        /**
         * Sets the treatment first and the size second: the treatment setter may already write a
         * size taken from the treatment, and the explicit size then wins. The other three corners
         * use the same order.
         */
        @NonNull
        public ShapeAppearanceModelBuilder setBottomLeftCorner(int cornerFamily, @NonNull CornerSize bottomLeftSize) {
            return setBottomLeftCorner(ElevationUtils.createForType(cornerFamily)).setBottomLeftSize(bottomLeftSize);
        }

        /**
         * Wraps the raw value in a fixed-size CornerSize; the other per-corner float setters do
         * the same.
         */
        @NonNull
        public ShapeAppearanceModelBuilder setBottomLeftCornerSize(@Dimension float size) {
            this.bottomLeftSize = new RoundedCornerTransformation(size);
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setBottomRightCornerSize(@Dimension float size) {
            this.bottomRightSize = new RoundedCornerTransformation(size);
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopLeftCorner(int cornerFamily, @NonNull CornerSize topLeftSize) {
            return setTopLeftCorner(ElevationUtils.createForType(cornerFamily)).setTopLeftSize(topLeftSize);
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopLeftCornerSize(@Dimension float size) {
            this.topLeftSize = new RoundedCornerTransformation(size);
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopRightCorner(int cornerFamily, @NonNull CornerSize topRightSize) {
            return setTopRightCorner(ElevationUtils.createForType(cornerFamily)).setTopRightSize(topRightSize);
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopRightCornerSize(@Dimension float size) {
            this.topRightSize = new RoundedCornerTransformation(size);
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setBottomRightCorner(int cornerFamily, @NonNull CornerSize bottomRightSize) {
            return setBottomRightCorner(ElevationUtils.createForType(cornerFamily)).setBottomRightSize(bottomRightSize);
        }

        @NonNull
        public ShapeAppearanceModelBuilder setAllCornerSizes(@NonNull CornerSize cornerSize) {
            return setTopLeftSize(cornerSize).setTopRightSize(cornerSize).setBottomRightSize(cornerSize).setBottomLeftSize(cornerSize);
        }

        /**
         * Stores the treatment and, when it carries a size, also copies it to this corner's size;
         * for example a CornerShape with radius 8 also sets bottomLeftSize to a fixed size of 8,
         * while a treatment of another class leaves the size as it was.
         */
        @NonNull
        public ShapeAppearanceModelBuilder setBottomLeftCorner(@NonNull ShapeDrawer cornerTreatment) {
            this.bottomLeftCorner = cornerTreatment;
            float radius = getCornerRadius(cornerTreatment);
            if (radius != -1.0f) {
                setBottomLeftCornerSize(radius);
            }
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setBottomLeftSize(@NonNull CornerSize bottomLeftSize) {
            this.bottomLeftSize = bottomLeftSize;
            return this;
        }

        /**
         * Same size-copying rule as setBottomLeftCorner(ShapeDrawer).
         */
        @NonNull
        public ShapeAppearanceModelBuilder setBottomRightCorner(@NonNull ShapeDrawer cornerTreatment) {
            this.bottomRightCorner = cornerTreatment;
            float radius = getCornerRadius(cornerTreatment);
            if (radius != -1.0f) {
                setBottomRightCornerSize(radius);
            }
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setBottomRightSize(@NonNull CornerSize bottomRightSize) {
            this.bottomRightSize = bottomRightSize;
            return this;
        }

        /**
         * Same size-copying rule as setBottomLeftCorner(ShapeDrawer).
         */
        @NonNull
        public ShapeAppearanceModelBuilder setTopLeftCorner(@NonNull ShapeDrawer cornerTreatment) {
            this.topLeftCorner = cornerTreatment;
            float radius = getCornerRadius(cornerTreatment);
            if (radius != -1.0f) {
                setTopLeftCornerSize(radius);
            }
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopLeftSize(@NonNull CornerSize topLeftSize) {
            this.topLeftSize = topLeftSize;
            return this;
        }

        /**
         * Same size-copying rule as setBottomLeftCorner(ShapeDrawer).
         */
        @NonNull
        public ShapeAppearanceModelBuilder setTopRightCorner(@NonNull ShapeDrawer cornerTreatment) {
            this.topRightCorner = cornerTreatment;
            float radius = getCornerRadius(cornerTreatment);
            if (radius != -1.0f) {
                setTopRightCornerSize(radius);
            }
            return this;
        }

        @NonNull
        public ShapeAppearanceModelBuilder setTopRightSize(@NonNull CornerSize topRightSize) {
            this.topRightSize = topRightSize;
            return this;
        }

        /**
         * Copies the model's references, not the objects they point to, so the builder starts as
         * an exact match of source.
         */
        public ShapeAppearanceModelBuilder(@NonNull ShapeAppearanceModel source) {
            this.topLeftCorner = source.topLeftCorner;
            this.topRightCorner = source.topRightCorner;
            this.bottomRightCorner = source.bottomRightCorner;
            this.bottomLeftCorner = source.bottomLeftCorner;
            this.topLeftSize = source.topLeftSize;
            this.topRightSize = source.topRightSize;
            this.bottomRightSize = source.bottomRightSize;
            this.bottomLeftSize = source.bottomLeftSize;
            this.topEdge = source.topEdge;
            this.rightEdge = source.rightEdge;
            this.bottomEdge = source.bottomEdge;
            this.leftEdge = source.leftEdge;
        }

        /**
         * Each call creates a new model from the current fields; later setter calls replace
         * builder fields only and do not reach models already built.
         */
        @NonNull
        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }

    /**
     * Maps one corner size to another; transformCornerSizes applies it to each corner.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public interface CornerSizeUnaryOperator {
        @NonNull
        CornerSize apply(@NonNull CornerSize cornerSize);
    }

    @NonNull
    public static ShapeAppearanceModelBuilder builder() {
        return new ShapeAppearanceModelBuilder();
    }

    /**
     * Converts by value type: a dimension (TypedValue type 5) becomes a fixed size in whole
     * pixels, and a fraction (type 6) becomes a relative size read with base values of 1, so 50%
     * gives 0.5. A missing attribute or any other type, such as a plain float, yields
     * defaultValue.
     */
    @NonNull
    private static CornerSize getCornerSize(TypedArray a, int index, @NonNull CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        int i = value.type;
        if (i == 5) {
            return new RoundedCornerTransformation(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }
        if (i == 6) {
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        return defaultValue;
    }

    @NonNull
    public PaddingHelper getBottomEdge() {
        return this.bottomEdge;
    }

    @NonNull
    public ShapeDrawer getBottomLeftCorner() {
        return this.bottomLeftCorner;
    }

    @NonNull
    public CornerSize getBottomLeftSize() {
        return this.bottomLeftSize;
    }

    @NonNull
    public ShapeDrawer getBottomRightCorner() {
        return this.bottomRightCorner;
    }

    @NonNull
    public CornerSize getBottomRightSize() {
        return this.bottomRightSize;
    }

    @NonNull
    public PaddingHelper getLeftEdge() {
        return this.leftEdge;
    }

    @NonNull
    public PaddingHelper getRightEdge() {
        return this.rightEdge;
    }

    @NonNull
    public PaddingHelper getTopEdge() {
        return this.topEdge;
    }

    @NonNull
    public ShapeDrawer getTopLeftCorner() {
        return this.topLeftCorner;
    }

    @NonNull
    public CornerSize getTopLeftSize() {
        return this.topLeftSize;
    }

    @NonNull
    public ShapeDrawer getTopRightCorner() {
        return this.topRightCorner;
    }

    @NonNull
    public CornerSize getTopRightSize() {
        return this.topRightSize;
    }

    /**
     * True only when all four edges are exactly PaddingHelper, not a subclass, all four sizes work
     * out to the same float for these bounds, and all four corners are CornerShape or a subclass
     * of it. The size check uses exact float equality, so sizes that differ by rounding fail it.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public boolean isRoundedRect(@NonNull RectF bounds) {
        boolean z = this.leftEdge.getClass().equals(PaddingHelper.class) && this.rightEdge.getClass().equals(PaddingHelper.class) && this.topEdge.getClass().equals(PaddingHelper.class) && this.bottomEdge.getClass().equals(PaddingHelper.class);
        // The top-left size is the reference the other three are compared with.
        float cornerSize = this.topLeftSize.calculateCornerSize(bounds);
        boolean z2 = this.topRightSize.calculateCornerSize(bounds) == cornerSize && this.bottomLeftSize.calculateCornerSize(bounds) == cornerSize && this.bottomRightSize.calculateCornerSize(bounds) == cornerSize;
        boolean z3 = (this.topRightCorner instanceof CornerShape) && (this.topLeftCorner instanceof CornerShape) && (this.bottomRightCorner instanceof CornerShape) && (this.bottomLeftCorner instanceof CornerShape);
        return z && z2 && z3;
    }

    @NonNull
    public ShapeAppearanceModelBuilder toBuilder() {
        return new ShapeAppearanceModelBuilder(this);
    }

    /**
     * Returns a new model with all four sizes set; treatments and edges are shared with this
     * model.
     */
    @NonNull
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    @NonNull
    public ShapeAppearanceModel withCornerSize(@NonNull CornerSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Same defaults as a fresh builder.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = ElevationUtils.createDefault();
        this.topRightCorner = ElevationUtils.createDefault();
        this.bottomRightCorner = ElevationUtils.createDefault();
        this.bottomLeftCorner = ElevationUtils.createDefault();
        this.topLeftSize = new RoundedCornerTransformation(0.0f);
        this.topRightSize = new RoundedCornerTransformation(0.0f);
        this.bottomRightSize = new RoundedCornerTransformation(0.0f);
        this.bottomLeftSize = new RoundedCornerTransformation(0.0f);
        this.topEdge = ElevationUtils.createEdgeTreatment();
        this.rightEdge = ElevationUtils.createEdgeTreatment();
        this.bottomEdge = ElevationUtils.createEdgeTreatment();
        this.leftEdge = ElevationUtils.createEdgeTreatment();
    }

    /**
     * Uses 0 as the default corner size for attributes the style leaves unset.
     */
    @NonNull
    public static ShapeAppearanceModelBuilder builder(Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId) {
        return builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
    }

    @NonNull
    private static ShapeAppearanceModelBuilder builder(Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId, int defaultCornerSize) {
        return builderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new RoundedCornerTransformation(defaultCornerSize));
    }

    /**
     * With an overlay, the base style becomes the theme of a wrapped context and the attributes
     * are read from the overlay, so attributes the overlay leaves unset come from the base style
     * through the theme; without one the base style is read directly. The overlay check must come
     * first because it swaps which resource id is read.
     */
    @NonNull
    private static ShapeAppearanceModelBuilder builderFromStyle(Context context, @StyleRes int shapeAppearanceResId, @StyleRes int shapeAppearanceOverlayResId, @NonNull CornerSize defaultCornerSize) {
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }
        TypedArray a = context.obtainStyledAttributes(shapeAppearanceResId, R.styleable.ShapeAppearance);
        try {
            // Each corner's family falls back to cornerFamily, which itself falls back to 0.
            int defaultCornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, defaultCornerFamily);
            int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, defaultCornerFamily);
            int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, defaultCornerFamily);
            int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, defaultCornerFamily);
            // Sizes fall back in a chain: a corner's own size, then cornerSize, then
            // defaultCornerSize. For example, with cornerSize set to a fraction of 50% and
            // cornerSizeTopLeft set to a dimension, the top-left corner gets a fixed size and the
            // other three get relative 0.5.
            CornerSize cornerSize = getCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            return new ShapeAppearanceModelBuilder().setTopLeftCorner(cornerFamilyTopLeft, getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize)).setTopRightCorner(cornerFamilyTopRight, getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize)).setBottomRightCorner(cornerFamilyBottomRight, getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize)).setBottomLeftCorner(cornerFamilyBottomLeft, getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize));
        } finally {
            // Recycled in finally so the array is released even when building throws.
            a.recycle();
        }
    }

    /**
     * Passes each current size through the operator and keeps the treatments and edges; the
     * operator is called for top-left, top-right, bottom-left and bottom-right in that order.
     */
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public ShapeAppearanceModel transformCornerSizes(@NonNull CornerSizeUnaryOperator operator) {
        return toBuilder().setTopLeftSize(operator.apply(getTopLeftSize())).setTopRightSize(operator.apply(getTopRightSize())).setBottomLeftSize(operator.apply(getBottomLeftSize())).setBottomRightSize(operator.apply(getBottomRightSize())).build();
    }

    @NonNull
    public static ShapeAppearanceModelBuilder builder(@NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        return builder(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    /**
     * Wraps the int default as a fixed corner size before reading the attributes.
     */
    @NonNull
    public static ShapeAppearanceModelBuilder builder(@NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes, int defaultCornerSize) {
        return builderFromAttributes(context, attrs, defStyleAttr, defStyleRes, new RoundedCornerTransformation(defaultCornerSize));
    }

    /**
     * Reads only which shape appearance style and overlay apply, from the view attributes and its
     * default style; an absent overlay reads as 0, which skips the overlay step in
     * builderFromStyle.
     */
    @NonNull
    public static ShapeAppearanceModelBuilder builderFromAttributes(@NonNull Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes, @NonNull CornerSize defaultCornerSize) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // Recycled before delegating, since only the two ids are needed from it.
        a.recycle();
        return builderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * Only reached through build; takes the builder's references as they are.
     */
    private ShapeAppearanceModel(@NonNull ShapeAppearanceModelBuilder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftSize = builder.topLeftSize;
        this.topRightSize = builder.topRightSize;
        this.bottomRightSize = builder.bottomRightSize;
        this.bottomLeftSize = builder.bottomLeftSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }
}
