/*
 * Draws shared-vehicle map markers as bitmaps and keeps live markers in step with changed models.
 * Each Object-typed adapter method casts to ProviderVehicleAnnotation and forwards to a typed
 * overload, so any other model type fails with ClassCastException. createIcon and
 * createClusterIcon run on a worker thread. For sizes that are not detailed, they draw a colored
 * dot. For detailed sizes, they draw a background circle, a tinted foreground circle and an
 * optional loaded inner icon. Single icons may add a badge drawable, and clusters add a count
 * bubble. buildIconCacheKey and buildClusterKey encode the inputs these drawings depend on, so
 * equal keys mean equal pictures. All drawing reads the same Context and image loader.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;
import androidx.core.content.res.ResourcesCompat;

import com.vallato.map.MapFeature;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.ondemand.sharing.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class VehicleAnnotationRenderer implements AnnotationAdapter {
    private final Context context;
    private final AppImageLoader imageLoader;
    /**
     * Holds one Paint for every small-dot icon this renderer draws. Its color is set immediately
     * before each draw, so the color left from an earlier annotation is never used.
     */
    private final ValueHolder3 defaultPaint;
    
    public VehicleAnnotationRenderer(final Context context, final AppImageLoader appImageLoader) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)appImageLoader, "appImageLoader");
        this.context = context;
        this.imageLoader = appImageLoader;
        this.defaultPaint = LazyFactory.lazy((Function0)DefaultPaintFactory.INSTANCE);
    }

    /**
     * Static accessor used by the local TextPaintFactory class inside createClusterIcon to reach
     * the context.
     */
    public static final Context contextOf(VehicleAnnotationRenderer renderer) {
        return renderer.context;
    }

    /**
     * Unwraps a lazy holder; the first call builds the Paint.
     */
    private static final Paint resolvePaint(ValueHolder3<? extends Paint> lazyPaint) {
        return lazyPaint.getValue();
    }
    
    private final float annotationScaleFor(final AnnotationSize annotationSize) {
        // The z-index of a marker: XLARGE markers get 6, every other size gets 4.
        return annotationSize == AnnotationSize.XLARGE ? 6.0f : 4.0f;
    }
    
    /**
     * Bitmap side length: 12 for XLARGE, 9 for LARGE and 1 for MEDIUM and SMALL, converted by
     * DimensionUtils.toPixelSize. Half of it is used as the radius, so an odd pixel size loses one
     * pixel at the center. A size constant added later without a case here throws.
     */
    private final int clusterDiameterFor(final AnnotationSize annotationSize) {
        final Context context = this.context;
        int value = 1;
        switch (annotationSize) {
            case XLARGE:
                value = 12;
                break;
            case LARGE:
                value = 9;
                break;
            case MEDIUM:
            case SMALL:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return DimensionUtils.toPixelSize(context, value);
    }
    
    /**
     * Height of the badge drawable in createIcon. MEDIUM and SMALL give 0, and the int cast drops
     * any fraction left after conversion.
     */
    private final int iconHeightFor(final AnnotationSize annotationSize) {
        final Context context = this.context;
        float value;
        switch (annotationSize) {
            case XLARGE:
                value = 7.5f;
                break;
            case LARGE:
                value = 5.5f;
                break;
            case MEDIUM:
            case SMALL:
                value = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (int)DimensionUtils.toPixels(context, value);
    }
    
    /**
     * Width of the badge drawable. It pairs with iconHeightFor, and XLARGE at 5.5 against 7.5
     * keeps the badge taller than wide.
     */
    private final int iconWidthFor(final AnnotationSize annotationSize) {
        final Context context = this.context;
        float value;
        switch (annotationSize) {
            case XLARGE:
                value = 5.5f;
                break;
            case LARGE:
                value = 4.0f;
                break;
            case MEDIUM:
            case SMALL:
                value = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (int)DimensionUtils.toPixels(context, value);
    }
    
    /**
     * Target size handed to the image loader for the centered inner icon. It is truncated to int
     * like the badge sizes.
     */
    private final int innerIconSizeFor(final AnnotationSize annotationSize) {
        final Context context = this.context;
        float value;
        switch (annotationSize) {
            case XLARGE:
                value = 4.6f;
                break;
            case LARGE:
                value = 3.5f;
                break;
            case MEDIUM:
            case SMALL:
                value = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (int)DimensionUtils.toPixels(context, value);
    }
    
    /**
     * Reads the lazily built dot Paint; see resolvePaint.
     */
    private final Paint getDefaultPaint() {
        return (Paint)this.defaultPaint.getValue();
    }

    /**
     * Pushes only what changed: the icon when one is given, the z-index when the size changed, and
     * the position when the location differs.
     */
    public void updateAnnotation(final MarkerHolder<?> markerHolder, final ProviderVehicleAnnotation oldModel, final ProviderVehicleAnnotation newModel, final Object icon) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // A null icon leaves the marker's current icon in place.
        if (icon != null) {
            markerHolder.setIcon(icon);
        }
        // The z-index depends only on the size, so it is left alone while the size stays the same.
        if (oldModel.getAnnotationSize() != newModel.getAnnotationSize()) {
            markerHolder.setZIndex(this.annotationScaleFor(newModel.getAnnotationSize()));
        }
        // Intrinsics.areEqual compares with equals and tolerates nulls, so the marker is only
        // moved when the location really differs.
        if (!Intrinsics.areEqual(newModel.getVehicle().getLocation(), oldModel.getVehicle().getLocation())) {
            markerHolder.setPosition(newModel.getVehicle().getLocation());
        }
    }

    /**
     * No custom polyline handling; the interface's default implementation does the work.
     */
    public void notifyChanged(PolylineRenderer<?> polyline, ProviderVehicleAnnotation oldModel, ProviderVehicleAnnotation newModel) {
        AnnotationAdapter.DefaultImpls.notifyChanged(this, polyline, oldModel, newModel);
    }
    
    /**
     * Animation is likewise left to the interface's default implementation.
     */
    public void animateAnnotation(final MarkerContext<?> markerContext, final ProviderVehicleAnnotation providerVehicleAnnotation, final ProviderVehicleAnnotation providerVehicleAnnotation2) {
        AnnotationAdapter.DefaultImpls.animateAnnotation(this, markerContext, providerVehicleAnnotation, providerVehicleAnnotation2);
    }

    @Override
    public void animateAnnotation(final MarkerContext markerContext, final Object oldModel, final Object newModel) {
        this.animateAnnotation(markerContext, (ProviderVehicleAnnotation)oldModel, (ProviderVehicleAnnotation)newModel);
    }

    @Override
    public String buildSharedVehicleKey(final Object annotation) {
        return this.buildSharedVehicleKey((ProviderVehicleAnnotation)annotation);
    }

    @Override
    public boolean isClickable(final Object annotation) {
        return this.isClickable((ProviderVehicleAnnotation)annotation);
    }
    
    /**
     * The key is the first member's icon key, an underscore and the member count. A cluster of
     * three red small dots gives "SMALL_-65536_3". The key uses only the first member, and
     * createClusterIcon also draws from the first member, so the key and the picture match. An
     * empty list gives null.
     */
    @Override
    public String buildClusterKey(final List list) {
        Intrinsics.checkNotNullParameter((Object)list, "<this>");
        final ProviderVehicleAnnotation item = (ProviderVehicleAnnotation)CollectionUtils.firstOrNull(list);
        if (item == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(this.buildIconCacheKey(item));
        sb.append('_');
        sb.append(list.size());
        return sb.toString();
    }

    @Override
    public void notifyChanged(final PolylineRenderer polyline, final Object oldModel, final Object newModel) {
        this.notifyChanged(polyline, (ProviderVehicleAnnotation)oldModel, (ProviderVehicleAnnotation)newModel);
    }
    
    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(final Object annotation, final Object icon) {
        return this.createMarkerOptions((ProviderVehicleAnnotation)annotation, icon);
    }

    @Override
    public Object createIcon(final Object annotation, final ImageConverter imageConverter) {
        return this.createIcon((ProviderVehicleAnnotation)annotation, imageConverter);
    }

    @Override
    public boolean isVehicleAnnotation(final Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof ProviderVehicleAnnotation;
    }
    
    @Override
    public View createView(final Object annotation, final ViewGroup viewGroup, final boolean selected, final Function3 composableFunction3) {
        return this.createView((ProviderVehicleAnnotation)annotation, viewGroup, selected, composableFunction3);
    }

    @Override
    public void updateAnnotation(final MarkerHolder markerHolder, final Object oldModel, final Object newModel, final Object icon) {
        this.updateAnnotation(markerHolder, (ProviderVehicleAnnotation)oldModel, (ProviderVehicleAnnotation)newModel, icon);
    }
    
    @Override
    @WorkerThread
    public Pair createClusterIcon(List sourceList, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter((Object)sourceList, "<this>");
        Intrinsics.checkNotNullParameter((Object)iconFactory, "iconFactory");
        final Pair<Float, Float> pairOf = PairFactory.pairOf(0.5f, 0.5f);
        final ProviderVehicleAnnotation providerVehicleAnnotation = (ProviderVehicleAnnotation)CollectionUtils.first(sourceList);
        // Digit count of the member count: 9 gives 1 (small circle) and 10 gives 2 (rounded
        // badge).
        final int length = String.valueOf(sourceList.size()).length();
        final int clusterDiameterFor = this.clusterDiameterFor(providerVehicleAnnotation.getAnnotationSize());
        final int radius = clusterDiameterFor / 2;
        final Bitmap bitmap = Bitmap.createBitmap(clusterDiameterFor, clusterDiameterFor, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A fresh Paint per call, separate from the shared dot Paint, because this one is restyled
        // several times below.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint for the vehicle count, created on first use
        final class TextPaintFactory extends Lambda<Paint> implements Function0<Paint> {
            @Override
            public final Paint invoke() {
                Paint paint = new Paint();
                VehicleAnnotationRenderer renderer = VehicleAnnotationRenderer.this;
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(ResourcesCompat.getFont(contextOf(renderer), R.font.semi_bold));
                paint.setAntiAlias(true);
                paint.setTextSize(DimensionUtils.toPixels(contextOf(renderer), 2.0F));
                return paint;
            }

            TextPaintFactory() {
                super(0);
            }
        }
        // The count font is loaded only if a count is drawn. The dot path below returns first, so
        // small clusters never create it.
        final ValueHolder3 textPaint = LazyFactory.lazy(new TextPaintFactory());
        Drawable drawable;
        // Small sizes are drawn as a plain colored dot
        if (!AnnotationSizeKt.isDetailed(providerVehicleAnnotation.getAnnotationSize())) {
            // The circle's radius equals its center, so the dot fills the bitmap edge to edge.
            // Non-detailed clusters show no count.
            paint.setColor(providerVehicleAnnotation.getColor());
            final float center = (float)radius;
            canvas.drawCircle(center, center, center, paint);
            Intrinsics.checkNotNullExpressionValue((Object)bitmap, "bitmap");
            return AnnotationUtilsKt.createAnchorAnnotation(iconFactory.convertBitmap(bitmap), pairOf);
        }
        // Background first, then the foreground on top. SRC_ATOP keeps the foreground drawable's
        // shape but replaces its color with the annotation color.
        drawable = ContextUtilsKt.getDrawableOrThrow(this.context, R.drawable.ic_vehicle_background_circle);
        drawable.setBounds(0, 0, clusterDiameterFor, clusterDiameterFor);
        drawable.draw(canvas);
        drawable = ContextUtilsKt.getDrawableOrThrow(this.context, R.drawable.ic_vehicle_foreground_circle);
        drawable.setColorFilter(new PorterDuffColorFilter(providerVehicleAnnotation.getColor(), PorterDuff.Mode.SRC_ATOP));
        drawable.setBounds(0, 0, clusterDiameterFor, clusterDiameterFor);
        drawable.draw(canvas);
        final String iconId = providerVehicleAnnotation.getIconId();
        // The icon is requested tinted with the accent color, or -1 (opaque white as ARGB) when
        // there is none. Subtracting half its width and height centers it. A null bitmap simply
        // skips it.
        if (iconId != null) {
            final AppImageLoader imageLoader = this.imageLoader;
            final Integer accentColor = providerVehicleAnnotation.getAccentColor();
            final Bitmap icon = imageLoader.loadByName(iconId, (accentColor != null) ? accentColor : -1, this.innerIconSizeFor(providerVehicleAnnotation.getAnnotationSize()), 1.0f).getBitmap();
            if (icon != null) {
                final float center = (float)radius;
                canvas.drawBitmap(icon, center - icon.getWidth() / 2.0f, center - icon.getHeight() / 2.0f, null);
            }
        }
        final Rect rect = new Rect();
        // Measures the count text with the count Paint. Half its height is used below to shift the
        // baseline so the digits sit roughly centered on the bubble's center point.
        resolvePaint((ValueHolder3<? extends Paint>)textPaint).getTextBounds(String.valueOf(sourceList.size()), 0, String.valueOf(sourceList.size()).length(), rect);
        final int halfTextHeight = rect.height() / 2;
        // Multi-digit counts get a rounded badge, single digits a small circle
        if (length > 1) {
            // The badge is filled in the annotation color and then stroked in the accent color
            // with the same rect and corner radius. The outline is drawn second so it stays
            // visible over the fill.
            final RectF rectF = new RectF((float)clusterDiameterFor - (float)halfTextHeight, (float)halfTextHeight, (float)clusterDiameterFor / 2.0f, (float)clusterDiameterFor / 2.2f);
            paint.setColor(providerVehicleAnnotation.getColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            canvas.drawRoundRect(rectF, DimensionUtils.toPixels(this.context, 6.25f), DimensionUtils.toPixels(this.context, 6.25f), paint);
            final Integer accentColor2 = providerVehicleAnnotation.getAccentColor();
            paint.setColor((accentColor2 != null) ? accentColor2 : -1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DimensionUtils.toPixels(this.context, 0.25f));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(rectF, DimensionUtils.toPixels(this.context, 6.25f), DimensionUtils.toPixels(this.context, 6.25f), paint);
            final String countText = String.valueOf(sourceList.size());
            // The text is centered horizontally by the Paint's CENTER alignment. For a 120-pixel
            // bitmap, x is about 84.5 and the baseline is 30 plus the 0.3 scaled gap plus half the
            // text height.
            final float textX = clusterDiameterFor / 1.42f;
            final float textY = clusterDiameterFor / 4.0f;
            final int textOffset = (int)(DimensionUtils.toPixels(this.context, 0.3f) + halfTextHeight);
            final Paint countPaint = resolvePaint((ValueHolder3<? extends Paint>)textPaint);
            final Integer accentColor3 = providerVehicleAnnotation.getAccentColor();
            countPaint.setColor((accentColor3 != null) ? accentColor3 : -1);
            final Unit unit = Unit.INSTANCE;
            canvas.drawText(countText, textX, textY + (float)textOffset, countPaint);
        }
        else {
            // The ring is an accent-colored circle one outline width larger than the base-colored
            // circle drawn over it. For a 120-pixel bitmap, the center is at about (85.7, 30) and
            // the inner radius is 20.
            final Integer accentColor4 = providerVehicleAnnotation.getAccentColor();
            paint.setColor((accentColor4 != null) ? accentColor4 : -1);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            final float size = (float)clusterDiameterFor;
            final float badgeX = size / 1.4f;
            final float badgeY = size / 4.0f;
            final float badgeRadius = radius / 3.0f;
            final float outline = DimensionUtils.toPixels(this.context, 0.25f);
            canvas.drawCircle(badgeX, badgeY, badgeRadius + outline, paint);
            paint.setColor(providerVehicleAnnotation.getColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            canvas.drawCircle(badgeX, badgeY, badgeRadius, paint);
            Object countText = String.valueOf(sourceList.size());
            // drawText places the baseline, not the center, so half the text height is added to
            // bring the digit down to the circle's middle.
            final float textY = badgeY + halfTextHeight;
            final Paint countPaint = resolvePaint((ValueHolder3<? extends Paint>)textPaint);
            final Integer accentColor5 = providerVehicleAnnotation.getAccentColor();
            countPaint.setColor((accentColor5 != null) ? accentColor5 : -1);
            final Unit unit = Unit.INSTANCE;
            canvas.drawText((String)countText, badgeX, textY, countPaint);
        }
        Intrinsics.checkNotNullExpressionValue((Object)bitmap, "bitmap");
        return AnnotationUtilsKt.createAnchorAnnotation(iconFactory.convertBitmap(bitmap), pairOf);
    }

    @Override
    public String buildIconCacheKey(final Object annotation) {
        return this.buildIconCacheKey((ProviderVehicleAnnotation)annotation);
    }
    
    /**
     * Draws a single vehicle's marker. The base is the same as the cluster's, without a count;
     * detailed sizes add an optional badge drawable before the centered inner icon, which is
     * therefore drawn over it.
     */
    @WorkerThread
    public Object createIcon(ProviderVehicleAnnotation providerVehicleAnnotation, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter((Object)providerVehicleAnnotation, "<this>");
        Intrinsics.checkNotNullParameter((Object)imageConverter, "iconFactory");
        final int clusterDiameterFor = this.clusterDiameterFor(providerVehicleAnnotation.getAnnotationSize());
        final int radius = clusterDiameterFor / 2;
        final Bitmap bitmap = Bitmap.createBitmap(clusterDiameterFor, clusterDiameterFor, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        if (!AnnotationSizeKt.isDetailed(providerVehicleAnnotation.getAnnotationSize())) {
            // The shared Paint's color is set right before the draw.
            this.getDefaultPaint().setColor(providerVehicleAnnotation.getColor());
            final float center = (float)radius;
            canvas.drawCircle(center, center, center, this.getDefaultPaint());
            Intrinsics.checkNotNullExpressionValue((Object)bitmap, "bitmap");
            return imageConverter.convertBitmap(bitmap);
        }
        Drawable drawable = ContextUtilsKt.getDrawableOrThrow(this.context, R.drawable.ic_vehicle_background_circle);
        drawable.setBounds(0, 0, clusterDiameterFor, clusterDiameterFor);
        drawable.draw(canvas);
        drawable = ContextUtilsKt.getDrawableOrThrow(this.context, R.drawable.ic_vehicle_foreground_circle);
        drawable.setColorFilter(new PorterDuffColorFilter(providerVehicleAnnotation.getColor(), PorterDuff.Mode.SRC_ATOP));
        drawable.setBounds(0, 0, clusterDiameterFor, clusterDiameterFor);
        drawable.draw(canvas);
        // The badge resource depends on the vehicle; null means no badge is drawn, and
        // buildIconCacheKey adds no badge suffix.
        final Number badgeRes = SharedVehicleIcons.getBadgeRes(providerVehicleAnnotation.getVehicle(), true, null);
        if (badgeRes != null) {
            drawable = ContextUtilsKt.getDrawableOrThrow(this.context, badgeRes.intValue());
            // The badge is anchored at the bitmap's top-left corner and sized by iconWidthFor and
            // iconHeightFor.
            drawable.setBounds(0, 0, this.iconWidthFor(providerVehicleAnnotation.getAnnotationSize()), this.iconHeightFor(providerVehicleAnnotation.getAnnotationSize()));
            drawable.draw(canvas);
        }
        final String iconId = providerVehicleAnnotation.getIconId();
        if (iconId != null) {
            final AppImageLoader imageLoader = this.imageLoader;
            final Integer accentColor = providerVehicleAnnotation.getAccentColor();
            final Bitmap icon = imageLoader.loadByName(iconId, (accentColor != null) ? accentColor : -1, this.innerIconSizeFor(providerVehicleAnnotation.getAnnotationSize()), 1.0f).getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, (float)radius - icon.getWidth() / 2.0f, (float)radius - icon.getHeight() / 2.0f, null);
            }
        }
        Intrinsics.checkNotNullExpressionValue((Object)bitmap, "bitmap");
        return imageConverter.convertBitmap(bitmap);
    }
    
    /**
     * Without an icon no marker options are built and null is returned. Otherwise the marker sits
     * at the vehicle's location with the size-based z-index and the annotation's cluster group id.
     */
    public MapFeature.MapFeatureOptions createMarkerOptions(final ProviderVehicleAnnotation providerVehicleAnnotation, final Object icon) {
        Intrinsics.checkNotNullParameter((Object)providerVehicleAnnotation, "<this>");
        MarkerModel markerModel;
        if (icon == null) {
            markerModel = null;
        }
        else {
            markerModel = new MarkerModel(providerVehicleAnnotation.getVehicle().getLocation(), icon, false, this.annotationScaleFor(providerVehicleAnnotation.getAnnotationSize()), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, providerVehicleAnnotation.getClusterGroupId(), null, 3056, null);
        }
        return markerModel;
    }
    
    public boolean isClickable(final ProviderVehicleAnnotation providerVehicleAnnotation) {
        Intrinsics.checkNotNullParameter((Object)providerVehicleAnnotation, "<this>");
        return providerVehicleAnnotation.getClickable();
    }
    
    /**
     * The key covers what createIcon varies on. Detailed sizes use size, icon id, color, accent
     * color and, when a badge exists, "_" plus its resource id. A null icon id or accent color is
     * written as "null". Other sizes use only size and color, so a red small dot gives
     * "SMALL_-65536".
     */
    public String buildIconCacheKey(final ProviderVehicleAnnotation providerVehicleAnnotation) {
        Intrinsics.checkNotNullParameter((Object)providerVehicleAnnotation, "<this>");
        String invoke;
        if (AnnotationSizeKt.isDetailed(providerVehicleAnnotation.getAnnotationSize())) {
            final Number badgeRes = SharedVehicleIcons.getBadgeRes(providerVehicleAnnotation.getVehicle(), true, null);
            invoke = null;
            if (badgeRes != null) {
                invoke = Intrinsics.stringPlus("_", badgeRes.intValue());
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(providerVehicleAnnotation.getAnnotationSize().name());
            sb.append('_');
            sb.append(providerVehicleAnnotation.getIconId());
            sb.append('_');
            sb.append(providerVehicleAnnotation.getColor());
            sb.append('_');
            sb.append(providerVehicleAnnotation.getAccentColor());
            String suffix;
            if (invoke == null) {
                suffix = "";
            }
            else {
                suffix = invoke;
            }
            sb.append(suffix);
            invoke = sb.toString();
        }
        else {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(providerVehicleAnnotation.getAnnotationSize().name());
            sb2.append('_');
            sb2.append(providerVehicleAnnotation.getColor());
            invoke = sb2.toString();
        }
        return invoke;
    }
    
    /**
     * The view is built by VehicleAnnotationViews from the annotation, this renderer's context and
     * the caller's image-loading function.
     */
    public View createView(final ProviderVehicleAnnotation providerVehicleAnnotation, final ViewGroup viewGroup, final boolean selected, final Function3<? super String, ? super Integer, ? super ImageView, Unit> function3) {
        Intrinsics.checkNotNullParameter((Object)providerVehicleAnnotation, "<this>");
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        Intrinsics.checkNotNullParameter((Object)function3, "loadImage");
        return VehicleAnnotationViews.createView(providerVehicleAnnotation, this.context, function3);
    }

    /**
     * For vehicle 42 in cluster group 7 this gives "shared_vehicle_42_7", so the same vehicle in
     * two groups gets two distinct keys.
     */
    public String buildSharedVehicleKey(ProviderVehicleAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        StringBuilder sb = new StringBuilder();
        sb.append("shared_vehicle_");
        sb.append(annotation.getVehicle().getId());
        sb.append('_');
        sb.append(annotation.getClusterGroupId());
        return sb.toString();
    }

}
