package com.vallato.support;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stands in for the map renderer that the Google Maps SDK loads from Play services, which
 * Robolectric's device does not have: getMapAsync hands the SDK's own GoogleMap a plain renderer.
 * It keeps the camera (target and zoom) and projects it onto the view in Web Mercator (256 px
 * tiles, the camera target at the centre of the padded view). Each camera move is done at once; in
 * the next frame a camera that moved is told to the camera listeners as a started move, a move and
 * an idle camera. The map reports itself loaded. It draws nothing: markers and lines only get ids;
 * a test taps a marker with tapMarkerAt.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

    @RealObject
    private MapView map;
    private Renderer renderer;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        renderer = new Renderer(map);
        CameraUpdateFactory.zza(renderer.proxy(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(renderer.proxy(zzi.class));
        GoogleMap googleMap = new GoogleMap(renderer.proxy(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(googleMap));
    }

    /**
     * Taps the marker shown at that position (the latest one added there), as a person does: the
     * map's marker click listener hears of it.
     */
    public void tapMarkerAt(LatLng position) {
        Shape found = markerAt(position);
        if (found == null) {
            throw new AssertionError("no marker at " + position);
        }
        renderer.call("setOnMarkerClickListener", found.proxy);
    }

    /**
     * Drags and zooms the map until the camera rests on that position, as a person does: the
     * camera listeners hear of a move started by a gesture, the move and the idle camera.
     */
    public void dragTo(LatLng position, float zoom) {
        renderer.target = position;
        renderer.zoom = zoom;
        renderer.call("setOnCameraMoveStartedListener", GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        renderer.call("setOnCameraMoveListener");
        renderer.call("setOnCameraIdleListener");
    }

    /** Whether a marker is shown at that position. */
    public boolean hasMarkerAt(LatLng position) {
        return markerAt(position) != null;
    }

    private Shape markerAt(LatLng position) {
        Shape found = null;
        for (Shape marker : renderer == null ? new ArrayList<Shape>() : renderer.markers) {
            if (!marker.removed && marker.position.equals(position)) {
                found = marker;
            }
        }
        return found;
    }

    /** A camera update: the new target and zoom, each null when it stays. */
    private static final class CameraMove {
        final LatLng target;
        final Float zoom;

        CameraMove(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    private static final class Renderer implements InvocationHandler {
        private static final double TILE = 256;
        private final MapView view;
        private final Map<String, Object> listeners = new HashMap<>();
        private final Map<String, Class<?>> listenerTypes = new HashMap<>();
        private final int[] padding = new int[4];
        private LatLng target = new LatLng(0, 0);
        private float zoom = 2;
        private int nextId;
        private final List<Shape> markers = new ArrayList<>();

        Renderer(MapView view) {
            this.view = view;
        }

        <T> T proxy(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition":
                    return new CameraPosition(target, zoom, 0, 0);
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "newCameraPosition":
                    return ObjectWrapper.wrap(new CameraMove(((CameraPosition) args[0]).target, ((CameraPosition) args[0]).zoom));
                case "newLatLng":
                    return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], null));
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], (Float) args[1]));
                case "zoomTo":
                    return ObjectWrapper.wrap(new CameraMove(null, (Float) args[0]));
                case "newLatLngBounds":
                    return ObjectWrapper.wrap(fit((LatLngBounds) args[0], (Integer) args[1]));
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    CameraMove move = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    LatLng from = target;
                    float fromZoom = zoom;
                    target = move.target == null ? target : move.target;
                    zoom = move.zoom == null ? zoom : Math.max(2, Math.min(21, move.zoom));
                    boolean moved = !target.equals(from) || zoom != fromZoom;
                    Object finished = args.length > 1 ? args[args.length - 1] : null;
                    Class<?> finishedType = method.getParameterTypes()[args.length - 1];
                    // Like the SDK, the listeners hear of the move in the next frame, and only of a
                    // camera that did move.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (moved) {
                            call("setOnCameraMoveStartedListener", name.equals("moveCamera") ? 3 : 2);
                            call("setOnCameraMoveListener");
                        }
                        if (finished != null) {
                            // zzc: the SDK's callback for a finished move (zzb is for a cancelled one).
                            invoke(finishedType, "zzc", finished);
                        }
                        if (moved) {
                            call("setOnCameraIdleListener");
                        }
                    }, 16);
                    return null;
                case "setPadding":
                    for (int i = 0; i < 4; i++) {
                        padding[i] = (Integer) args[i];
                    }
                    return null;
                case "setOnMapLoadedCallback":
                    listeners.put(name, args[0]);
                    listenerTypes.put(name, method.getParameterTypes()[0]);
                    new Handler(Looper.getMainLooper()).post(() -> call(name));
                    return null;
                case "getProjection":
                case "getUiSettings":
                    return proxy(method.getReturnType());
                case "toScreenLocation":
                    return ObjectWrapper.wrap(toScreen((LatLng) args[0]));
                case "fromScreenLocation":
                    return fromScreen(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                case "getVisibleRegion":
                    LatLng nearLeft = fromScreen(new Point(0, view.getHeight()));
                    LatLng farRight = fromScreen(new Point(view.getWidth(), 0));
                    return new VisibleRegion(nearLeft, fromScreen(new Point(view.getWidth(), view.getHeight())),
                            fromScreen(new Point(0, 0)), farRight, new LatLngBounds(nearLeft, farRight));
                case "addMarker":
                    Shape marker = new Shape(((MarkerOptions) args[0]).getPosition(), "m" + nextId++);
                    markers.add(marker);
                    return marker.proxy(method.getReturnType());
                case "addPolyline":
                case "addPolygon":
                    return new Shape(null, "pl" + nextId++).proxy(method.getReturnType());
                default:
                    if (name.startsWith("setOn") && args != null && args.length == 1) {
                        listeners.put(name, args[0]);
                        listenerTypes.put(name, method.getParameterTypes()[0]);
                        return null;
                    }
                    if (method.getDeclaringClass() == zzi.class) {
                        return ObjectWrapper.wrap(args == null ? name : args[0]);
                    }
                    return defaultValue(method.getReturnType());
            }
        }

        /** Calls the listener set through the given setter, if any, with the given arguments. */
        private void call(String setter, Object... args) {
            Object listener = listeners.get(setter);
            if (listener != null) {
                invoke(listenerTypes.get(setter), "zzb", listener, args);
            }
        }

        /** Calls a method of the SDK's listener interface (their classes are not public). */
        private static void invoke(Class<?> type, String name, Object listener, Object... args) {
            try {
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                        method.invoke(listener, args);
                        return;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }

        private CameraMove fit(LatLngBounds bounds, int boundsPadding) {
            double width = Math.max(1, view.getWidth() - padding[0] - padding[2] - 2 * boundsPadding);
            double height = Math.max(1, view.getHeight() - padding[1] - padding[3] - 2 * boundsPadding);
            double spanX = Math.max(1e-9, worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude));
            double spanY = Math.max(1e-9, worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude));
            float fitted = (float) (Math.log(Math.min(width / (spanX * TILE), height / (spanY * TILE))) / Math.log(2));
            return new CameraMove(bounds.getCenter(), fitted);
        }

        private Point toScreen(LatLng latLng) {
            double scale = TILE * Math.pow(2, zoom);
            return new Point((int) Math.round(centerX() + (worldX(latLng.longitude) - worldX(target.longitude)) * scale),
                    (int) Math.round(centerY() + (worldY(latLng.latitude) - worldY(target.latitude)) * scale));
        }

        private LatLng fromScreen(Point point) {
            double scale = TILE * Math.pow(2, zoom);
            double x = worldX(target.longitude) + (point.x - centerX()) / scale;
            double y = worldY(target.latitude) + (point.y - centerY()) / scale;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        }

        private double centerX() {
            return padding[0] + (view.getWidth() - padding[0] - padding[2]) / 2.0;
        }

        private double centerY() {
            return padding[1] + (view.getHeight() - padding[1] - padding[3]) / 2.0;
        }

        /** The Web Mercator x of a longitude, 0 to 1 across the world. */
        private static double worldX(double longitude) {
            return (longitude + 180) / 360;
        }

        /** The Web Mercator y of a latitude, 0 at the top of the world and 1 at its bottom. */
        private static double worldY(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }
    }

    /**
     * A drawn marker or line: its id for every text it is asked for, its position (a marker's can be
     * moved), whether it was removed (a marker's zzn is Marker.remove), else nothing.
     */
    private static final class Shape implements InvocationHandler {
        private LatLng position;
        private final String id;
        private boolean removed;
        private Object proxy;

        Shape(LatLng position, String id) {
            this.position = position;
            this.id = id;
        }

        <T> T proxy(Class<T> type) {
            T made = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
            proxy = made;
            return made;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == zzx.class && method.getName().equals("zzn")) {
                removed = true;
                return null;
            }
            if (method.getReturnType() == void.class && args != null && args.length == 1 && args[0] instanceof LatLng) {
                position = (LatLng) args[0];
                return null;
            }
            if (method.getName().equals("equals") || (args != null && args.length == 1 && args[0] != null
                    && method.getReturnType() == boolean.class && Proxy.isProxyClass(args[0].getClass()))) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return id.hashCode();
            }
            if (method.getReturnType() == String.class) {
                return id;
            }
            if (method.getReturnType() == LatLng.class) {
                return position;
            }
            return defaultValue(method.getReturnType());
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
