package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * City selection changes of {@link CityManager}, for the Java callers.
 */
public final class Cities {

    private Cities() {
    }

    /** Calls onSelected after each change of the selected city until disposed. */
    public static final Disposable subscribeToCitySelection(final CityManager cityManager, final Function0<Unit> onSelected) {
        Intrinsics.checkNotNullParameter(cityManager, "<this>");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        final CityListener listener = new CityListener() {
            @Override
            public void onMessage(String cityId) {
                onSelected.invoke();
            }
        };
        cityManager.addListener(listener);
        return new Disposable() {
            @Override
            public void dispose() {
                cityManager.removeListener(listener);
            }
        };
    }
}
