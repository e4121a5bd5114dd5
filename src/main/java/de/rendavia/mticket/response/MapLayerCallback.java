/*
 * Receives a list of strings together with a callback taking an Object and a float pair.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public interface MapLayerCallback {
    void onLayers(List<String> list, Function2<Object, ? super Pair<Float, Float>, Unit> composableFunction2);
}
