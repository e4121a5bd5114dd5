/*
 * Draws vehicle markers for a map and keeps them up to date. loadIcon turns a VehicleAnnotation
 * into a bitmap: SMALL and MEDIUM sizes become a filled circle in the vehicle color, and other
 * sizes render the pt_vehicle layout with images loaded synchronously. createMarkerOptions builds
 * a marker only once such an icon exists. On each update, updatePayload swaps in the new icon and
 * either animates short moves through the shared positionAnimator or jumps straight to the new
 * location. getSnippet and getLabel derive strings from the annotation, and the remaining
 * interface methods forward to MapIconDelegate.DefaultImpls.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;
import com.vallato.mapannotation.AnnotationSize;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class VehicleMarkerRenderer implements MapIconDelegate<VehicleAnnotation> {
    private final Context context;
    private final AppImageLoader appImageLoader;
    /**
     * Shared across markers and keyed by annotation id in updatePayload, both to start moves and
     * to drop them.
     */
    private final MarkerAnimator positionAnimator;

    public VehicleMarkerRenderer(Context context, AppImageLoader appImageLoader, MarkerAnimator positionAnimator) {
        Intrinsics.f(context, "context");
        Intrinsics.f(appImageLoader, "appImageLoader");
        Intrinsics.f(positionAnimator, "positionAnimator");
        this.context = context;
        this.appImageLoader = appImageLoader;
        this.positionAnimator = positionAnimator;
    }

    private final Bitmap createIconBitmap(VehicleAnnotation vehicleAnnotation, Context context) {
        // SMALL and MEDIUM icons depend only on the color, which is why getSnippet keys those
        // sizes by color alone.
        if (CollectionUtils.listOf(new AnnotationSize[]{AnnotationSize.SMALL, AnnotationSize.MEDIUM}).contains(vehicleAnnotation.getSize())) {
            int diameter = DimensionUtils.pixelSize(context, 1);
            // Integer halving: with a diameter of 9 the radius is 4, so the circle centred at (4,
            // 4) spans 8 pixels and leaves the last row and column clear; even diameters fill the
            // bitmap exactly.
            int radius = diameter / 2;
            Bitmap createBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
            Intrinsics.e(createBitmap, "bitmap");
            Canvas canvas = new Canvas(createBitmap);
            // Anti-aliasing smooths the circle edge.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorUtils2.parseColor(vehicleAnnotation.getColor(), 0, 1, null));
            float r = radius;
            canvas.drawCircle(r, r, r, paint);
            return createBitmap;
        }
        FrameLayout frameLayout = new FrameLayout(context);
        // A fresh FrameLayout is created for each icon, so no views are shared between calls.
        LayoutInflater.from(context).inflate(com.vallato.pt.R.layout.pt_vehicle, frameLayout);
        int size = (int) DimensionUtils.pixels(frameLayout, 10.5f);

        // Loads each requested image synchronously into its view.
        final class ImageBinder extends Lambda implements Function3 {
            ImageBinder() {
                // The arity 3 matches the three arguments that invoke receives.
                super(3);
            }

            /**
             * The Integer argument is not checked and is passed to load as it comes, including
             * null.
             */
            public final void bind(String image, Integer integer, ImageView view) {
                Intrinsics.f(image, "image");
                Intrinsics.f(view, "view");
                view.setImageBitmap(appImageLoader.withContext(context).load(image, integer, null, 1.0F).getBitmap());
            }

            @Override
            public Object invoke(Object image, Object integer, Object view) {
                bind((String) image, (Integer) integer, (ImageView) view);
                return Unit.INSTANCE;
            }
        }
        // The views are filled before measuring, so the loaded images and texts are in place when
        // the layout is sized and drawn.
        VehicleMarkerViews.bind(vehicleAnnotation, frameLayout, new ImageBinder());
        // The layout is measured to exactly size by size; it
        // must be measured and laid out before it can be drawn into the bitmap.
        frameLayout.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        // The view is laid out at the origin with its measured size, so drawing covers the bitmap
        // from (0, 0) edge to edge.
        frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(bitmap));
        Intrinsics.e(bitmap, "bitmap");
        return bitmap;
    }

    private final boolean isWithinDistance(LatLng latLng, LatLng latLng2) {
        // The bound is inclusive: a distance of exactly 30, as returned by
        // GeoDistance.distanceBetween, still counts as near.
        return GeoDistance.distanceBetween(latLng, latLng2) <= 30.0d;
    }

    @Override
    public boolean canHandle(Object obj) {
        Intrinsics.f(obj, "any");
        return obj instanceof VehicleAnnotation;
    }

    @WorkerThread
    @Override
    public Object loadIcon(VehicleAnnotation vehicleAnnotation, ImageConverter imageConverter) {
        Intrinsics.f(vehicleAnnotation, "<this>");
        Intrinsics.f(imageConverter, "iconFactory");
        // Building the bitmap blocks on image loads, which is why this is marked for a worker
        // thread; the converter turns the bitmap into the icon object that the marker methods
        // receive.
        return imageConverter.convertBitmap(createIconBitmap(vehicleAnnotation, this.context));
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(VehicleAnnotation vehicleAnnotation, Object obj) {
        Intrinsics.f(vehicleAnnotation, "<this>");
        // Without an icon no options are returned, so no marker is built for this annotation.
        if (obj == null) {
            return null;
        }
        return new MarkerModel(vehicleAnnotation.getLocation(), obj, true, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    @Override
    public boolean isSelectable(VehicleAnnotation vehicleAnnotation) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, vehicleAnnotation);
    }

    @Override
    public String getSnippet(VehicleAnnotation vehicleAnnotation) {
        Intrinsics.f(vehicleAnnotation, "<this>");
        // For SMALL and MEDIUM the snippet depends only on the color, so two small vehicles of the
        // same color get the same snippet whatever their angle or name.
        switch (vehicleAnnotation.getSize()) {
            case SMALL:
            case MEDIUM:
                return Intrinsics.m("vehicle_", vehicleAnnotation.getColor());
            default:
                // For all other sizes the snippet joins angle, icon, color, accent color, name and
                // size with '_', so a change in any of these gives a different snippet.
                return "vehicle_" + vehicleAnnotation.getAngle() + '_' + vehicleAnnotation.getIcon() + '_' + vehicleAnnotation.getColor() + '_' + vehicleAnnotation.getAccentColor() + '_' + vehicleAnnotation.getName() + '_' + vehicleAnnotation.getSize();
        }
    }

    @Override
    public View createInfoView(VehicleAnnotation vehicleAnnotation, ViewGroup viewGroup, boolean attach, Function3<? super String, ? super Integer, ? super ImageView, Unit> imageLoader) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, vehicleAnnotation, viewGroup, attach, imageLoader);
    }

    @Override
    public String getLabel(VehicleAnnotation vehicleAnnotation) {
        Intrinsics.f(vehicleAnnotation, "<this>");
        // The label is derived from the id alone, unlike the snippet, so it stays the same while
        // the vehicle moves or changes look.
        return Intrinsics.m("vehicle_", vehicleAnnotation.getId());
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, VehicleAnnotation oldModel, VehicleAnnotation newModel, Object obj) {
        Intrinsics.f(markerHolder, "<this>");
        Intrinsics.f(oldModel, "oldModel");
        Intrinsics.f(newModel, "newModel");
        // A null icon leaves the marker's current icon in place.
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        // The position is touched only when the location actually changed.
        if (!Intrinsics.b(newModel.getLocation(), oldModel.getLocation())) {
            // The distance is measured from where the marker is now, which may be partway through
            // an earlier animation, not from oldModel's location; SMALL markers are never
            // animated.
            if (newModel.getSize() != AnnotationSize.SMALL && isWithinDistance(markerHolder.getPosition(), newModel.getLocation())) {
                // Animates from the current position to the new location, with 1000L passed to the
                // animator as the duration value.
                this.positionAnimator.animateMarker(newModel.getId(), markerHolder, markerHolder.getPosition(), newModel.getLocation(), 1000L);
                return;
            }
            // For SMALL markers and far moves, any animation entry for this id is dropped before
            // the marker is placed directly at the new location.
            this.positionAnimator.remove(newModel.getId());
            markerHolder.setPosition(newModel.getLocation());
        }
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, VehicleAnnotation oldModel, VehicleAnnotation newModel) {
        // These overrides hand this renderer to the interface defaults, so their behavior is
        // exactly that of MapIconDelegate.DefaultImpls.
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }

    @Override
    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, VehicleAnnotation oldModel, VehicleAnnotation newModel) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }

    @WorkerThread
    @Override
    public Pair createIcons(List list, ImageConverter imageConverter) {
        return MapIconDelegate.DefaultImpls.createIcons(this, list, imageConverter);
    }
}
