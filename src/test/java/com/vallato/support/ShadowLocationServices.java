package com.vallato.support;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Play services' fused location provider, which Robolectric's device does not have:
 * getFusedLocationProviderClient hands out a plain client that knows the position a test sets with
 * setLocation. Its last and current location are that position (none until one is set); each
 * client's location callbacks get it on their looper when they are registered and when it changes,
 * until they are removed. The other calls of the client succeed and do nothing.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static Location location;
    /** The registered callbacks, each with the looper it asked for. */
    private static final Map<LocationCallback, Looper> callbacks = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Sets the device position; every registered callback hears of it. */
    public static void setLocation(double latitude, double longitude) {
        Location newLocation = new Location("fused");
        newLocation.setLatitude(latitude);
        newLocation.setLongitude(longitude);
        newLocation.setAccuracy(5f);
        newLocation.setTime(System.currentTimeMillis());
        location = newLocation;
        List<Map.Entry<LocationCallback, Looper>> registered;
        synchronized (callbacks) {
            registered = new ArrayList<>(callbacks.entrySet());
        }
        for (Map.Entry<LocationCallback, Looper> callback : registered) {
            deliver(callback.getKey(), callback.getValue());
        }
    }

    /** Forgets the position and the callbacks; AppBackendRule calls it before each test (Robolectric resets only its own shadows). */
    public static void reset() {
        location = null;
        callbacks.clear();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, new Client());
    }

    private static void deliver(LocationCallback callback, Looper looper) {
        Location current = location;
        if (current != null) {
            new Handler(looper == null ? Looper.getMainLooper() : looper).post(() -> {
                if (callbacks.containsKey(callback)) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(current)));
                }
            });
        }
    }

    private static final class Client implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "getLastLocation":
                case "getCurrentLocation":
                    return Tasks.forResult(location);
                case "requestLocationUpdates":
                    LocationCallback callback = null;
                    Looper looper = null;
                    for (Object arg : args) {
                        if (arg instanceof LocationCallback) {
                            callback = (LocationCallback) arg;
                        } else if (arg instanceof Looper) {
                            looper = (Looper) arg;
                        }
                    }
                    if (callback != null) {
                        callbacks.put(callback, looper);
                        deliver(callback, looper);
                    }
                    return Tasks.forResult(null);
                case "removeLocationUpdates":
                    callbacks.remove(args[0]);
                    return Tasks.forResult(null);
                default:
                    return method.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
            }
        }
    }
}
