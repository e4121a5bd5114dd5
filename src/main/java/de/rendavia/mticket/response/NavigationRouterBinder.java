/*
 * Binds destination key classes to handlers on an ActionRegistry. registerRoutes registers four
 * destinations and one external call. Each destination handler builds a fragment from its key's
 * components and passes it to navigate$default on the binder's navigator, returning the resulting
 * Action3. The external call instead shows a disruption modal on the key's fragment manager and
 * returns TRUE.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.disruption.DisruptionModal;
import com.vallato.pt.segmentdepartures.SegmentDeparturesFragment;
import com.vallato.routesearch.details.RouteDetailsFragment;
import com.vallato.routesearch.navigation.ui.ActiveTripFragment;
import com.vallato.routesearch.search.RouteSearchFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers a navigation handler for each of the route search's screen types with the router. Each
 * handler opens its fragment through the shared navigator.
 */
public final class NavigationRouterBinder implements StationStore {
   /**
    * Shared by every handler, which reads it through the outer instance each time it is invoked.
    */
   private final CompositeNavigator navigator;

   public NavigationRouterBinder(CompositeNavigator navigator) {
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      this.navigator = navigator;
   }

   @Override
   public void registerRoutes(ActionRegistry router) {
      Intrinsics.checkNotNullParameter(router, "router");
      // Arity 1 matches Function1: the handler receives the key instance that triggered it.
      final class RouteSearchRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.RouteSearch, Action3> {
         RouteSearchRoute() {
            super(1);
         }

         @Override
         public final Action3 invoke(NavigationScreenKeys.RouteSearch it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Mask 2 makes navigate use its default for the argument passed as null. The key's two
            // components become the fragment's arguments.
            return HeadlessNavigator.Default.navigate$default(NavigationRouterBinder.this.navigator, RouteSearchFragment.Factory.newInstance(it.component1(), it.component2()), null, 2, null);
         }
      }
      // Registration is keyed by the key's class, so this handler runs for every RouteSearch key.
      router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.RouteSearch.class), new RouteSearchRoute());
      final class RouteDetailsRoute extends Lambda<Action3> implements Function1<NavigationScreenKeys.RouteScreen, Action3> {
         RouteDetailsRoute() {
            super(1);
         }

         @Override
         public final Action3 invoke(NavigationScreenKeys.RouteScreen it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return HeadlessNavigator.Default.navigate$default(NavigationRouterBinder.this.navigator, RouteDetailsFragment.Companion.create(it.component1(), it.component2()), null, 2, null);
         }
      }
      router.registerDestination(ClassNameFormatter.classOf(NavigationScreenKeys.RouteScreen.class), new RouteDetailsRoute());
      final class ActiveTripRoute extends Lambda<Action3> implements Function1<Screens.ActiveTrip, Action3> {
         ActiveTripRoute() {
            super(1);
         }

         @Override
         public final Action3 invoke(Screens.ActiveTrip it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // This key carries a single component, which is passed to the fragment's newInstance.
            return HeadlessNavigator.Default.navigate$default(NavigationRouterBinder.this.navigator, ActiveTripFragment.Companion.newInstance(it.component1()), null, 2, null);
         }
      }
      router.registerDestination(ClassNameFormatter.classOf(Screens.ActiveTrip.class), new ActiveTripRoute());
      // A transit step of the route details opens the departures of that ride between its two
      // stops.
      router.registerDestination(ClassNameFormatter.classOf(Destination.TransitSegmentStops.class), (Destination.TransitSegmentStops it) ->
            HeadlessNavigator.Default.navigate$default(NavigationRouterBinder.this.navigator, SegmentDeparturesFragment.Companion.newInstance(it.getFrom(), it.getTo()), null, 2, null));
      // The route search shows a delay's disruption in the same modal as the trip screen.
      router.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.ShowDisruption.class), (ExternalCall.ShowDisruption it) -> {
         DialogExtensionsKt.showIfSafe(DisruptionModal.Companion.create(it.getDisruption()), it.getFragmentManager(), null);
         // TRUE is returned for every ShowDisruption call, whether or not showIfSafe actually
         // showed the modal.
         return Boolean.TRUE;
      });
   }
}
