/*
 * Registers a handler for external TabRequest calls. The handler switches the stack navigator to
 * the requested tab and then runs the request's action. If the composite navigator has no
 * navigator yet, the action waits for a one-shot shown listener; otherwise it runs at once. The
 * handler returns true for every request, including tabs it does not map.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.pt.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

@StabilityInferred(parameters = 0)
public final class TabRouteRegistrar implements StationStore {
    private final ScreenActions stackNavigator;
    private final CompositeNavigator navigator;

    public TabRouteRegistrar(ScreenActions stackNavigator, CompositeNavigator navigator) {
        Intrinsics.checkNotNullParameter(stackNavigator, "stackNavigator");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.stackNavigator = stackNavigator;
        this.navigator = navigator;
    }

    @Override
    public void registerRoutes(ActionRegistry router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.registerExternalCall(Reflection.getOrCreateKotlinClass(ExternalCall.TabRequest.class), new Function1<ExternalCall.TabRequest, Boolean>() {
            private final void selectTab(final ExternalCall.TabRequest tabRequest, int i) {
                // Only checks the tab when it is not already the current view, so asking for the
                // current tab again does not repeat the selection.
                if (TabRouteRegistrar.this.stackNavigator.getViewId() != i) {
                    TabRouteRegistrar.this.stackNavigator.setViewChecked(i, true);
                }
                if (TabRouteRegistrar.this.navigator.getNavigator() == null) {
                    // Run the action once the navigator reports it is shown
                    TabRouteRegistrar.this.navigator.registerListener(new ViewLifecycleListener() {
                        @Override
                        public void onShown() {
                            // The listener unregisters itself before invoking, so the action runs
                            // once for this request and not on every later show.
                            TabRouteRegistrar.this.navigator.unregisterListener(this);
                            tabRequest.getAction().invoke();
                        }

                        @Override
                        public void onHidden() {
                            ViewLifecycleListener.DefaultImpls.onHidden(this);
                        }
                    });
                } else {
                    tabRequest.getAction().invoke();
                }
            }

            @Override
            public final Boolean invoke(ExternalCall.TabRequest request) {
                Intrinsics.checkNotNullParameter(request, "it");
                switch (request.getTab()) {
                    case NEARBY:
                        selectTab(request, R.id.stack_nearby);
                        break;
                    case TICKETS:
                        selectTab(request, R.id.stack_tickets);
                        break;
                    case ACCOUNT:
                        selectTab(request, R.id.stack_account);
                        break;
                    case VEHICLE_SUBSCRIPTIONS:
                        selectTab(request, R.id.stack_vehicle_subscriptions);
                        break;
                    // An unmapped tab selects nothing and runs no action, yet the call still
                    // returns true.
                    default:
                        break;
                }
                return true;
            }
        });
    }
}
