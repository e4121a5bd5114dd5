/*
 * Builds DiagnoseViewModel instances from two injected providers, asking them for an activity and
 * a navigator on each get call. The static create and newInstance helpers build the factory, or a
 * view model from ready objects, without going through the providers.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import javax.inject.Provider;

public final class DiagnoseViewModelFactory implements TrackableResult<DiagnoseViewModel> {
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<CompositeNavigator> navigatorProvider;

    public DiagnoseViewModelFactory(Provider<AppCompatActivity> activityProvider,
                                    Provider<CompositeNavigator> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public DiagnoseViewModel get() {
        // Both providers are asked again on every call, so whether activity and navigator are
        // shared between view models depends on how those providers are scoped.
        return newInstance(activityProvider.get(), navigatorProvider.get());
    }

    public static DiagnoseViewModelFactory create(Provider<AppCompatActivity> activityProvider,
                                                  Provider<CompositeNavigator> navigatorProvider) {
        return new DiagnoseViewModelFactory(activityProvider, navigatorProvider);
    }

    public static DiagnoseViewModel newInstance(AppCompatActivity activity,
                                                CompositeNavigator navigator) {
        return new DiagnoseViewModel(activity, navigator);
    }
}
