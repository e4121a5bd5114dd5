package de.rendavia.mticket.response;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallato.pt.R;

import java.util.Map;

/**
 * Singleton holding the root-fragment factories and the navigator builders.
 */
@StabilityInferred(parameters = 0)
public final class NavigationFactories {
    public static final NavigationFactories INSTANCE = new NavigationFactories();

    private NavigationFactories() {
    }

    public final ValueProvider<Fragment> accountRootFactory() {
        // The root factories are shared stateless singletons; each invocation builds a new
        // fragment.
        return (ValueProvider<Fragment>) (ValueProvider) AccountFragmentFactory.INSTANCE;
    }

    public final MultiStackNavigator createStackNavigator(AppCompatActivity activity, Map<Integer, ValueProvider<Fragment>> stackRootFactories) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(stackRootFactories, "stackRootFactories");
        Object companion = MultiStackNavigator.Companion;
        int i = R.id.content;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");

        // Fragments go into R.id.content through the activity's support fragment manager, with
        // roots taken from stackRootFactories.
        return new MultiStackNavigator(i, supportFragmentManager, R.id.stack_onboarding, stackRootFactories, activity);
    }

    public final CompositeNavigator createTicketNavigator(AppCompatActivity activity, HeadlessNavigator headlessNavigator, CustomTabsNavigator customTabsNavigator) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(headlessNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(customTabsNavigator, "customTabsNavigator");

        // Screen navigation goes through headlessNavigator, and link navigation goes through the
        // activity and custom tabs.
        return new CompositeNavigator(headlessNavigator, new ActivityLinkNavigator(activity, customTabsNavigator));
    }

    public final ValueProvider<Fragment> nearbyRootFactory() {
        return (ValueProvider<Fragment>) (ValueProvider) NearbyFragmentFactory.INSTANCE;
    }

    public final ValueProvider<Fragment> emptyRootFactory() {
        return (ValueProvider<Fragment>) (ValueProvider) EmptyFragmentFactory.INSTANCE;
    }

    public final ValueProvider<Fragment> vehicleSubscriptionsRootFactory() {
        return (ValueProvider<Fragment>) (ValueProvider) VehicleSubscriptionsFragmentFactory.INSTANCE;
    }

    public final ValueProvider<Fragment> ticketsRootFactory(Supplier<TicketNavigationHost> supplier) {
        Intrinsics.checkNotNullParameter(supplier, "ticketsFactory");

        // A new factory is made per call, and the supplier is queried only when the factory is
        // invoked.
        return new TicketsFragmentFactory(supplier);
    }
}
