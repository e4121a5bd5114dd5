/*
 * Factory that supplies a SelectionListener: each get call fetches the MainActivity from its
 * provider and asks AppModule2 for the drawer controller. checkNotNullFromProvides makes a null
 * result fail at once instead of being injected.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.whitelabel.MainActivity;
import dagger.internal.Preconditions;

public final class NavigationProvider implements TrackableResult<SelectionListener> {

    private final Provider<MainActivity> activityProvider;

    public NavigationProvider(Provider<MainActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static NavigationProvider create(Provider<MainActivity> activityProvider) {
        return new NavigationProvider(activityProvider);
    }

    public static SelectionListener provideNavigation(MainActivity activity) {
        return Preconditions.checkNotNullFromProvides(AppModule2.INSTANCE.provideDrawerController(activity));
    }

    @Override
    public SelectionListener get() {
        return provideNavigation(activityProvider.get());
    }
}
