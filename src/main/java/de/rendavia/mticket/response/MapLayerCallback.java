package de.rendavia.mticket.response;

import java.util.List;

public interface MapLayerCallback {
    /**
     * Receives a list of layer names plus a composable that takes a float pair.
     */
    void onLayers(List<String> list, ComposableFunction2<Object, ? super Pair<Float, Float>, UnitValue> composableFunction2);
}
