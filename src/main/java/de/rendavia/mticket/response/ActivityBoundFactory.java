/*
 * Supplies a StationStore built for a given activity and navigator: get pulls one of each from its
 * providers and passes them to NavigationModule.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

public final class ActivityBoundFactory implements TrackableResult<StationStore> {
	private final Provider<AppCompatActivity> activityProvider;
	private final Provider<CompositeNavigator> navigatorProvider;

	public ActivityBoundFactory(Provider<AppCompatActivity> activityProvider, Provider<CompositeNavigator> navigatorProvider) {
		this.activityProvider = activityProvider;
		this.navigatorProvider = navigatorProvider;
	}

	public static ActivityBoundFactory create(Provider<AppCompatActivity> activityProvider, Provider<CompositeNavigator> navigatorProvider) {
		return new ActivityBoundFactory(activityProvider, navigatorProvider);
	}

	public static StationStore provideInstance(AppCompatActivity activity, CompositeNavigator navigator) {
		// checkNotNullFromProvides throws if the module returns null, so callers of get never
		// receive a null store.
		return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.createActivityRouter(activity, navigator));
	}


	@Override
	public StationStore get() {
		return provideInstance(activityProvider.get(), navigatorProvider.get());
	}
}
