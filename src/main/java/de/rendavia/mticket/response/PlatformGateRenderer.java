/*
 * Adapts PlatformGateModel objects to the MapIconDelegate contract so they can be drawn as map
 * markers. canHandle decides which models it accepts. loadIcon turns the gate type into an icon
 * image on a worker thread, createMarkerOptions places that icon at the gate position, and
 * updatePayload later applies a new icon or a moved position to an existing marker. Cluster
 * titles, selection, info views, change hooks and batch icon creation use
 * MapIconDelegate.DefaultImpls.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.WorkerThread;

import com.vallato.map.MapFeature;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;

/**
 * Stateless singleton that draws platform gate models as map markers; most members delegate to the
 * MapIconDelegate defaults.
 */
public final class PlatformGateRenderer implements MapIconDelegate<PlatformGateModel> {
    public static final PlatformGateRenderer INSTANCE = new PlatformGateRenderer();

    private PlatformGateRenderer() {
    }

    public String getClusterTitle(List list) {
        return MapIconDelegate.DefaultImpls.getClusterTitle(this, list);
    }

    public boolean canHandle(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof PlatformGateModel;
    }

    public MapFeature.MapFeatureOptions createMarkerOptions(PlatformGateModel gate, Object obj) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        // Without a loaded icon, no options are built and null is returned; otherwise the icon
        // object becomes the marker's payload at the gate position.
        return obj == null ? null : new MarkerModel(gate.getPosition(), obj, false, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    public boolean isSelectable(PlatformGateModel gate) {
        return MapIconDelegate.DefaultImpls.isSelectable(this, gate);
    }

    public String getSnippet(PlatformGateModel gate) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        // The snippet is the fixed prefix plus the gate type's string form, so a type printing as
        // A gives platform_gate_way_A.
        return Intrinsics.stringPlus("platform_gate_way_", gate.getGateType());
    }

    public View createInfoView(PlatformGateModel gate, ViewGroup viewGroup, boolean selected, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return MapIconDelegate.DefaultImpls.createInfoView(this, gate, viewGroup, selected, composableFunction3);
    }

    public String getLabel(PlatformGateModel gate) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        // Unlike getSnippet, the label appends the position's string form to the same prefix.
        return Intrinsics.stringPlus("platform_gate_way_", gate.getPosition());
    }

    public void updatePayload(MarkerHolder<?> markerHolder, PlatformGateModel oldModel, PlatformGateModel newModel, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        // A null icon leaves the current icon in place. The position is reset only when the old
        // and new positions differ, which avoids a needless marker move.
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        if (!Intrinsics.areEqual(oldModel.getPosition(), newModel.getPosition())) {
            markerHolder.setPosition(newModel.getPosition());
        }
    }

    public void onMarkerChanged(PolylineRenderer<?> polylineRenderer, PlatformGateModel oldModel, PlatformGateModel newModel) {
        MapIconDelegate.DefaultImpls.onMarkerChanged(this, polylineRenderer, oldModel, newModel);
    }

    public void updateMarker(MarkerContext<?> markerContext, PlatformGateModel oldModel, PlatformGateModel newModel) {
        MapIconDelegate.DefaultImpls.updateMarker(this, markerContext, oldModel, newModel);
    }

    @WorkerThread
    public Object loadIcon(PlatformGateModel gate, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        // The resource is chosen from the gate type alone, so gates of the same type share one
        // icon resource; the WorkerThread annotation requires this to run off the main thread.
        return iconFactory.createImageFromResource(PlatformGateIcons.iconFor(gate.getGateType()));
    }

    @WorkerThread
    public Pair createIcons(List list, ImageConverter iconFactory) {
        return MapIconDelegate.DefaultImpls.createIcons(this, list, iconFactory);
    }
}
