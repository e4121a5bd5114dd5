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
 * Holder2 defaults.
 */
public final class PlatformGateRenderer implements Holder2<PlatformGateModel> {
    public static final PlatformGateRenderer INSTANCE = new PlatformGateRenderer();

    private PlatformGateRenderer() {
    }

    public String getGroupKey(List list) {
        return Holder2.DefaultImpls.getGroupKey(this, list);
    }

    public boolean accepts(Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        return any instanceof PlatformGateModel;
    }

    /**
     * Returns null when no icon object is given, so no marker is created until an icon exists. The
     * z-index is fixed at 3.0.
     */
    public MapFeature.MapFeatureOptions createAnnotation(PlatformGateModel gate, Object obj) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        return obj == null ? null : new MarkerModel(gate.getPosition(), obj, false, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 4080, null);
    }

    public boolean isPlatformGate(PlatformGateModel gate) {
        return Holder2.DefaultImpls.isPlatformGate(this, gate);
    }

    /**
     * Icon key depends only on the gate type, so gates of the same type share one cached icon.
     */
    public String getGateIconKey(PlatformGateModel gate) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        return Intrinsics.stringPlus("platform_gate_way_", gate.getGateType());
    }

    public View createView(PlatformGateModel gate, ViewGroup viewGroup, boolean selected, Function3<? super String, ? super Integer, ? super ImageView, Unit> composableFunction3) {
        return Holder2.DefaultImpls.createView(this, gate, viewGroup, selected, composableFunction3);
    }

    /**
     * Keyed by position instead of type, so each placement gets its own key.
     */
    public String getLegacyGateIconKey(PlatformGateModel gate) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        return Intrinsics.stringPlus("platform_gate_way_", gate.getPosition());
    }

    /**
     * Icon is replaced only when a new one is supplied; position is set only when it really
     * changed, which avoids needless map updates.
     */
    public void updateMarker(MarkerHolder<?> markerHolder, PlatformGateModel oldModel, PlatformGateModel newModel, Object obj) {
        Intrinsics.checkNotNullParameter(markerHolder, "<this>");
        Intrinsics.checkNotNullParameter(oldModel, "oldModel");
        Intrinsics.checkNotNullParameter(newModel, "newModel");
        if (obj != null) {
            markerHolder.setIcon(obj);
        }
        if (!Intrinsics.areEqual(oldModel.getPosition(), newModel.getPosition())) {
            markerHolder.setPosition(newModel.getPosition());
        }
    }

    public void onModelChanged(PolylineRenderer<?> polylineRenderer, PlatformGateModel oldModel, PlatformGateModel newModel) {
        Holder2.DefaultImpls.onModelChanged(this, polylineRenderer, oldModel, newModel);
    }

    public void bindMarker(MarkerContext<?> markerContext, PlatformGateModel oldModel, PlatformGateModel newModel) {
        Holder2.DefaultImpls.bindMarker(this, markerContext, oldModel, newModel);
    }

    /**
     * Builds a bitmap from a resource, so it must stay off the main thread.
     */
    @WorkerThread
    public Object createIcon(PlatformGateModel gate, ImageConverter iconFactory) {
        Intrinsics.checkNotNullParameter(gate, "<this>");
        Intrinsics.checkNotNullParameter(iconFactory, "iconFactory");
        return iconFactory.createImageFromResource(PlatformGateIcons.iconFor(gate.getGateType()));
    }

    @WorkerThread
    public Pair createGroupIcon(List list, ImageConverter iconFactory) {
        return Holder2.DefaultImpls.createGroupIcon(this, list, iconFactory);
    }
}
