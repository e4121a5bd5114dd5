package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeatureOptions;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Renders map markers for DotAnnotation items; icon bitmaps and anchors both come from the
 * injected TypeIconRenderer.
 */
public final class StopMarkerRenderer implements Holder2<DotAnnotation> {
    private final TypeIconRenderer stopMapIconArtist;

    public StopMarkerRenderer(TypeIconRenderer stopMapIconArtist) {
        Intrinsics.checkNotNullParameter(stopMapIconArtist, "stopMapIconArtist");
        this.stopMapIconArtist = stopMapIconArtist;
    }

    @Override
    public boolean isModel(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "any");
        return obj instanceof DotAnnotation;
    }

    @Override
    public String describeItems(List<DotAnnotation> items) {
        return DefaultImpls.describeItems(this, items);
    }

    /**
     * Runs on a worker thread because rendering and converting the bitmap can be slow; keep it off
     * the main thread.
     */
    @WorkerThread
    public Object createIcon(DotAnnotation dotAnnotation, ImageConverter imageConverter) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        Intrinsics.checkNotNullParameter(imageConverter, "iconFactory");
        return imageConverter.convertBitmap(this.stopMapIconArtist.renderType(ItemMapperKt.toItemModel(dotAnnotation)));
    }

    @Override
    @WorkerThread
    public Pair<List<DotAnnotation>, Object> createItems(List<? extends DotAnnotation> list, ImageConverter imageConverter) {
        return DefaultImpls.createItems(this, list, imageConverter);
    }

    /**
     * A null icon yields no marker at all, so an item whose icon failed to render is not drawn.
     */
    public MapFeatureOptions createMarker(DotAnnotation dotAnnotation, Object obj) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        if (obj == null) {
            return null;
        }
        // The anchor is measured per item so the marker's anchor point matches the rendered icon's
        // shape.
        Pair<Float, Float> anchor = this.stopMapIconArtist.measureType(ItemMapperKt.toItemModel(dotAnnotation));
        return new MarkerModel(dotAnnotation.getLocation(), obj, false, dotAnnotation.getZIndex(), anchor.getFirst().floatValue(), anchor.getSecond().floatValue(), 0.0F, 0.0F, 0.0F, 0.0F, null, null, 4032, null);
    }

    public boolean isItemValid(DotAnnotation dotAnnotation) {
        return DefaultImpls.isItemValid(this, dotAnnotation);
    }

    /**
     * The key depends only on colour, so every dot of the same colour maps to one key and can
     * share one icon.
     */
    public String itemKey(DotAnnotation dotAnnotation) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        return Intrinsics.stringPlus("dot_", dotAnnotation.getColor());
    }

    @Override
    public View createView(DotAnnotation dotAnnotation, ViewGroup viewGroup, boolean z, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return DefaultImpls.createView(this, dotAnnotation, viewGroup, z, composableFunction3);
    }

    /**
     * The id depends only on location, so two dots at the same location get the same id.
     */
    public String itemId(DotAnnotation dotAnnotation) {
        Intrinsics.checkNotNullParameter(dotAnnotation, "<this>");
        return Intrinsics.stringPlus("dot_", dotAnnotation.getLocation());
    }

    /**
     * The anchor is reset on every bind because the new model may render a differently shaped
     * icon; the location is only pushed when it actually changed.
     */
    public void bindView(MarkerHolder<?> markerHolder, DotAnnotation oldModel, DotAnnotation newModel, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        Pair<Float, Float> measureType = this.stopMapIconArtist.measureType(ItemMapperKt.toItemModel(newModel));
        float floatValue = measureType.getFirst().floatValue();
        float floatValue2 = measureType.getSecond().floatValue();
        // A null payload keeps whatever icon the holder already shows.
        if (obj != null) {
            markerHolder.bindPayload(obj);
        }
        markerHolder.setAnchor(floatValue, floatValue2);
        if (!Intrinsics.areEqual(oldModel.getLocation(), newModel.getLocation())) {
            markerHolder.setLocation(newModel.getLocation());
        }
    }

    @Override
    public void onItemChanged(PolylineRenderer<?> polylineRenderer, DotAnnotation dotAnnotation, DotAnnotation dotAnnotation2) {
        DefaultImpls.onItemChanged(this, polylineRenderer, dotAnnotation, dotAnnotation2);
    }

    @Override
    public void onItemUpdated(MarkerContext<?> markerContext, DotAnnotation dotAnnotation, DotAnnotation dotAnnotation2) {
        DefaultImpls.onItemUpdated(this, markerContext, dotAnnotation, dotAnnotation2);
    }
}
