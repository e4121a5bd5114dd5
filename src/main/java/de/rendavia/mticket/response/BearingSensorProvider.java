/*
 * Dagger factory for a BearingSensor. Each get() asks the activity provider for an
 * AppCompatActivity and hands it to MapComponentFactory.INSTANCE.createBearingSensor, and that
 * result must not be null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

import com.vallato.map.bearing.BearingSensor;

public final class BearingSensorProvider implements Factory<BearingSensor> {
    private final Provider<AppCompatActivity> activityProvider;

    public BearingSensorProvider(Provider<AppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static BearingSensorProvider create(Provider<AppCompatActivity> activityProvider) {
        return new BearingSensorProvider(activityProvider);
    }

    public static BearingSensor provideBearingSensor(AppCompatActivity activity) {
        // checkNotNullFromProvides throws rather than let a null sensor from the factory call
        // reach the object graph.
        return Preconditions.checkNotNullFromProvides(
                MapComponentFactory.INSTANCE.createBearingSensor(activity));
    }

    @Override
    public BearingSensor get() {
        return provideBearingSensor(activityProvider.get());
    }
}
