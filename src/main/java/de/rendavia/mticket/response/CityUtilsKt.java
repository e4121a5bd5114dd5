/*
 * Helpers for a list of City values and for a CityManager. findCityAt scans the list in order and
 * returns the first city whose coordinate bounds contain a point. subscribeToCitySelection
 * registers a listener that forwards every selection message to a no-argument callback. It returns
 * a Disposable that unregisters that same listener.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.City;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBoundsKt;
import com.vallato.core.util.DisposableKt;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CityUtilsKt {
    /**
     * The first match wins, so when bounds overlap, list order decides the result; an empty list
     * or a point outside every bound gives null.
     */
    public static final City findCityAt(List<City> $this$findCityAt, LatLng latLng) {
        Object found;
        Intrinsics.checkNotNullParameter($this$findCityAt, "<this>");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Iterator<City> it = $this$findCityAt.iterator();
        while (true) {
            // found is reset on each pass, so leaving the loop without a match returns null.
            found = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            City city = (City) next;
            if (LatLngBoundsKt.contains(city.getCoordinates().getBounds(), latLng)) {
                found = next;
                break;
            }
        }
        return (City) found;
    }

    public static final Disposable subscribeToCitySelection(final CityManager $this$subscribeToCitySelection, final Function0<Unit> onSelectedCityChanged) {
        Intrinsics.checkNotNullParameter($this$subscribeToCitySelection, "<this>");
        Intrinsics.checkNotNullParameter(onSelectedCityChanged, "onSelectedCityChanged");
        final CityListener listener = new CityListener() {
            @Override
            public void onMessage(String city) {
                onSelectedCityChanged.invoke();
            }
        };
        $this$subscribeToCitySelection.addListener(listener);
        // Removes the listener again once the returned disposable is disposed
        final class UnsubscribeAction extends Lambda implements Function0 {
            public UnsubscribeAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                unsubscribe();
                return Unit.INSTANCE;
            }

            public final void unsubscribe() {
                // Removes the exact instance that was added above, which is why the listener is
                // kept in a final local.
                $this$subscribeToCitySelection.removeListener(listener);
            }
        }
        return DisposableKt.onceDisposable(new UnsubscribeAction());
    }
}
