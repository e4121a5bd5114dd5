/*
 * Holds the provider methods for navigation handlers, the home screen, the map annotation renderer
 * and the notification objects, reached through the single INSTANCE. Each method checks its
 * arguments and returns a newly constructed implementation or, for the service, one generated by
 * Retrofit. The NotificationsService from provideRetrofitClient and the NotificationStore from
 * provideStoreNotification are exactly the types provideNotificationsPresenter takes.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Region;
import retrofit2.Retrofit;

@StabilityInferred(parameters = 0)
public final class NavigationModule3 {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final NavigationModule3 INSTANCE = new NavigationModule3();

    private NavigationModule3() {
    }

    public final DeepLinkHandler2 provideAppNavigator(CompositeNavigator navigator, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        // Both arguments go straight to ActivationIntentHandler, returned under the
        // DeepLinkHandler2 type.
        return new ActivationIntentHandler(navigator, appInfo);
    }

    public final RecyclerDataSource provideHomeScreen(AppCompatActivity activity, AppHomePreferences homeStore, UserSession userStore) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(homeStore, "homeStore");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        // Argument order differs from this method's parameters: the presenter receives userStore
        // before homeStore.
        return new HomeActivityPresenter(activity, userStore, homeStore);
    }

    public final MapIconDelegate<?> provideAnnotationRenderer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The annotation renderer is a StopDelegate built from the context alone.
        return new StopDelegate(context);
    }

    public final NotificationsPresenter provideNotificationsPresenter(NotificationsService service, NotificationStore notificationsStore, TermsConfigStore configStore) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(notificationsStore, "notificationsStore");
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        return new NotificationsPresenter(service, notificationsStore, configStore);
    }

    public final DeepLinkHandler2 provideRegionRouter(ActionRegistry router, CompositeNavigator navigator, Region region) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(region, "region");
        return new NearbyRouteIntentHandler(router, region);
    }

    public final NotificationsService provideRetrofitClient(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy implementing the NotificationsService interface from its
        // annotated methods.
        Object service = retrofit.create(NotificationsService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NotificationsService::class.java)");
        return (NotificationsService) service;
    }

    public final NotificationStore provideStoreNotification(final Context context, final Moshi mapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The Moshi argument is checked under the name "moshi", not "mapper".
        Intrinsics.checkNotNullParameter(mapper, "moshi");
        return new NotificationStore(context, mapper);
    }
}
