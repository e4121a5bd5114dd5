/*
 * Gives the map a marker for each TrackStopAnnotation. canHandle claims those models, loadIcon
 * draws the marker bitmap off the main thread and converts it with the map's ImageConverter, and
 * createMarkerOptions places that icon at the stop's location. getLabel names each marker by track
 * and stop, and updatePayload carries later changes onto an existing marker. Clustering, info
 * views and marker updates use the interface's DefaultImpls. The only state is the Context.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;
import com.vallato.ui.R;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Map renderer for the stops along a track (TrackStopAnnotation): the stop marker of
 * StopMarkerBitmapFactory without a transport icon, its outline in the colour of the schedule.
 * A tap opens the stop's times (MapAnnotationClickHandler), so the markers are selectable.
 */
public final class StopDelegate implements MapIconDelegate<TrackStopAnnotation> {
    /**
     * Used in loadIcon to convert dp to pixels and to load the two marker drawables.
     */
    private final Context context;

    public StopDelegate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        // Returns false for every other model type, so this delegate renders only track stops.
        return any instanceof TrackStopAnnotation;
    }

    @Override
    @WorkerThread
    public Object loadIcon(TrackStopAnnotation annotation, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // The outline tint. Nothing of the stop or the track enters the drawing, so every stop of
        // a schedule gets the same bitmap.
        int color = ColorUtils.parseColor(annotation.getSchedule().getColor());
        // The same measures as the stop markers: a 9dp icon area, 1dp wider and 2dp taller.
        int markerSizePx = DimensionUtils.dpToPx(context, 9) + DimensionUtils.dpToPx(context, 1);
        // Example: if dpToPx(9) gives 18 and dpToPx(1) gives 2, markerSizePx is 20 and this height
        // is 22.
        int markerVerticalSizePx = markerSizePx + DimensionUtils.dpToPx(context, 1);
        // ARGB_8888 keeps an alpha channel, so pixels that neither drawable covers stay
        // transparent on the map.
        Bitmap bitmap = Bitmap.createBitmap(markerSizePx, markerVerticalSizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable fill = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_fill);
        // Both drawables get the full bitmap bounds, so the outline lines up exactly over the
        // fill.
        fill.setBounds(0, 0, markerSizePx, markerVerticalSizePx);
        fill.draw(canvas);
        Drawable outline = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.marker_stop_large_outline);
        outline.setBounds(0, 0, markerSizePx, markerVerticalSizePx);
        // SRC_ATOP paints the schedule colour only where the outline has pixels and keeps their
        // alpha, while the fill keeps its own colours.
        outline.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        // Drawn after the fill, so the coloured outline lies on top.
        outline.draw(canvas);
        return iconFactory.convertBitmap(bitmap);
    }

    @Override
    public MapFeature.MapFeatureOptions createMarkerOptions(TrackStopAnnotation annotation, Object icon) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // A null icon gives null options instead of a marker without an image.
        return icon == null ? null : new MarkerModel(annotation.getStop().getLocation(), icon, false, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    /**
     * The icon depends only on the schedule's colour, so the stops of one line share one icon.
     */
    @Override
    public String getSnippet(TrackStopAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        return Intrinsics.stringPlus("track_stop_", annotation.getSchedule().getColor());
    }

    @Override
    public String getLabel(TrackStopAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "<this>");
        // Unique per track and stop, so a stop on two tracks gets a separate label on each. For
        // example, track 7 and stop 42 give "track_stop_7_42".
        return "track_stop_" + annotation.getTrack().getId() + '_' + annotation.getStop().getId();
    }

    @Override
    public boolean isSelectable(TrackStopAnnotation annotation) {
        // Every track stop can be selected, whatever its annotation holds.
        return true;
    }

    @Override
    public void updatePayload(MarkerHolder<?> markerHolder, TrackStopAnnotation oldModel, TrackStopAnnotation newModel, Object icon) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // A null icon keeps the marker's current icon rather than clearing it.
        if (icon != null) {
            markerHolder.setIcon(icon);
        }
        // The marker moves only when the stop's location changed, so other updates leave its
        // position alone.
        if (!Intrinsics.areEqual(oldModel.getStop().getLocation(), newModel.getStop().getLocation())) {
            markerHolder.setPosition(newModel.getStop().getLocation());
        }
    }

    @Override
    public String getClusterTitle(List<? extends TrackStopAnnotation> items) {
        // Uses the interface default, as do the four methods below.
        return DefaultImpls.getClusterTitle(this, items);
    }

    @Override
    @WorkerThread
    public Pair<Object, Pair<Float, Float>> createIcons(List<? extends TrackStopAnnotation> items, ImageConverter iconFactory) {
        return DefaultImpls.createIcons(this, items, iconFactory);
    }

    @Override
    public View createInfoView(TrackStopAnnotation annotation, ViewGroup viewGroup, boolean attachToParent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        return DefaultImpls.createInfoView(this, annotation, viewGroup, attachToParent, loadImage);
    }

    @Override
    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, TrackStopAnnotation oldModel, TrackStopAnnotation newModel) {
        DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }

    @Override
    public void updateMarker(MarkerContext<?> markerContext, TrackStopAnnotation oldModel, TrackStopAnnotation newModel) {
        DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }
}
