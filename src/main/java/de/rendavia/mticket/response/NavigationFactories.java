/*
 * Singleton that supplies the root fragment factory for each navigation stack and builds the app's
 * stack navigator and composite navigator. Most root factories are shared singletons that create a
 * new fragment on each invoke; the tickets factory is created per call around a supplier.
 */
package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallato.pt.R;

import java.util.Map;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class NavigationFactories {
    public static final NavigationFactories INSTANCE = new NavigationFactories();

    private NavigationFactories() {
    }

    public final Function0<Fragment> accountRootFactory() {
        // The double cast through the raw Function0 type widens the factory's specific fragment
        // type to Fragment.
        return (Function0<Fragment>) (Function0) AccountFragmentFactory.INSTANCE;
    }

    /**
     * Fragments go into the R.id.content container through the activity's support FragmentManager;
     * stackRootFactories is passed on unchanged together with R.id.stack_onboarding.
     */
    public final MultiStackNavigator createStackNavigator(AppCompatActivity activity, Map<Integer, Function0<Fragment>> stackRootFactories) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(stackRootFactories, "stackRootFactories");
        Object companion = MultiStackNavigator.Companion;
        int i = R.id.content;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");

        return new MultiStackNavigator(i, supportFragmentManager, R.id.stack_onboarding, stackRootFactories, activity);
    }

    public final CompositeNavigator createTicketNavigator(AppCompatActivity activity, HeadlessNavigator headlessNavigator, CustomTabsNavigator customTabsNavigator) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(headlessNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(customTabsNavigator, "customTabsNavigator");

        // Screen navigation goes through the headless navigator, and link handling goes through an
        // activity link navigator that wraps the custom tabs navigator.
        return new CompositeNavigator(headlessNavigator, new ActivityLinkNavigator(activity, customTabsNavigator));
    }

    public final Function0<Fragment> nearbyRootFactory() {
        return (Function0<Fragment>) (Function0) NearbyFragmentFactory.INSTANCE;
    }

    public final Function0<Fragment> emptyRootFactory() {
        return (Function0<Fragment>) (Function0) EmptyFragmentFactory.INSTANCE;
    }

    public final Function0<Fragment> vehicleSubscriptionsRootFactory() {
        return (Function0<Fragment>) (Function0) VehicleSubscriptionsFragmentFactory.INSTANCE;
    }

    public final Function0<Fragment> ticketsRootFactory(Supplier<TicketNavigationHost> supplier) {
        Intrinsics.checkNotNullParameter(supplier, "ticketsFactory");

        // The supplier is read only when the root fragment is actually built, not here.
        return new TicketsFragmentFactory(supplier);
    }
}
