/*
 * Wires payment screens into an ActionRegistry when registerRoutes runs, registering six handlers,
 * each keyed by the name ClassNameFormatter.forClass gives its key class: three destinations and
 * three external calls. The list and details destinations navigate with the CompositeNavigator
 * given to the constructor, while the trip purpose destination only builds a
 * TripPurposePickerScreen from its key. Each external call attaches a headless fragment through
 * that same navigator and returns Boolean.TRUE. Nothing is registered until registerRoutes is
 * called.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.AddPaymentMethodListFragment;
import com.vallato.payments.generic.ChangeDefaultPaymentHeadlessFragment;
import com.vallato.payments.generic.ChangeTripPurposeHeadlessFragment;
import com.vallato.payments.generic.PaymentMethodDetailsFragment;
import com.vallato.payments.generic.PaymentMethodListFragment;

public final class PaymentNavigationRegistrar implements StationStore {
    /**
     * Read by every lambda below through PaymentNavigationRegistrar.this; it is final, so all
     * handlers use the navigator passed at construction.
     */
    private final CompositeNavigator navigator;

    public PaymentNavigationRegistrar(CompositeNavigator compositeNavigator) {
        Intrinsics.checkNotNullParameter(compositeNavigator, "navigator");
        this.navigator = compositeNavigator;
    }

    @Override
    public void registerRoutes(ActionRegistry actionRegistry) {
        Intrinsics.checkNotNullParameter(actionRegistry, "router");
        actionRegistry.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.PaymentMethodList.class), (NavigationScreenKeys.PaymentMethodList paymentMethodList) -> {
            Intrinsics.checkNotNullParameter(paymentMethodList, "it");
            // The key's contents are not used; a fresh PaymentMethodListFragment is created on
            // each navigation.
            return HeadlessNavigator.Default.navigateTo$default(PaymentNavigationRegistrar.this.navigator, new PaymentMethodListFragment(), null, 2, null);
        });
        actionRegistry.registerDestination(ClassNameFormatter.forClass(NavigationScreenKeys.PaymentMethodDetails.class), (NavigationScreenKeys.PaymentMethodDetails paymentMethodDetails) -> {
            CompositeNavigator compositeNavigator;
            Intrinsics.checkNotNullParameter(paymentMethodDetails, "it");
            compositeNavigator = PaymentNavigationRegistrar.this.navigator;
            // The details fragment is built from the payment method carried by the key.
            return HeadlessNavigator.Default.navigateTo$default(compositeNavigator, PaymentMethodDetailsFragment.Companion.newInstance(paymentMethodDetails.getPaymentMethod()), null, 2, null);
        });
        actionRegistry.registerDestination(ClassNameFormatter.forClass(Destination.TripPurposePicker.class), (Destination.TripPurposePicker tripPurposePicker) -> {
            Intrinsics.checkNotNullParameter(tripPurposePicker, "it");
            // Unlike the other destinations, this returns a screen object built from the key and
            // does not touch the navigator.
            return new TripPurposePickerScreen(tripPurposePicker);
        });
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.RequirementCompleted.class), (ExternalCall.RequirementCompleted addPaymentMethod) -> {
            Intrinsics.checkNotNullParameter(addPaymentMethod, "it");
            // The key's fragment and canSkip flag go into
            // AddPaymentMethodListFragment.Factory.newInstance; the handler then returns TRUE
            // unless addHeadless throws.
            HeadlessNavigator.Default.addHeadless$default(PaymentNavigationRegistrar.this.navigator, AddPaymentMethodListFragment.Factory.newInstance(addPaymentMethod.getFragment(), addPaymentMethod.getCanSkip()), false, 2, null);
            return Boolean.TRUE;
        });
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.ChangeDefaultPayment.class), (ExternalCall.ChangeDefaultPayment changeDefaultPayment) -> {
            Intrinsics.checkNotNullParameter(changeDefaultPayment, "it");
            // Same pattern as above, with only the key's fragment passed on.
            HeadlessNavigator.Default.addHeadless$default(PaymentNavigationRegistrar.this.navigator, ChangeDefaultPaymentHeadlessFragment.Factory.newInstance(changeDefaultPayment.getFragment()), false, 2, null);
            return Boolean.TRUE;
        });
        actionRegistry.registerExternalCall(ClassNameFormatter.forClass(ExternalCall.SelectTripPurpose.class), (ExternalCall.SelectTripPurpose selectTripPurpose) -> {
            Intrinsics.checkNotNullParameter(selectTripPurpose, "it");
            // The selected trip purpose and the list are handed on; the headless fragment reports
            // the choice to the calling fragment.
            HeadlessNavigator.Default.addHeadless$default(PaymentNavigationRegistrar.this.navigator, ChangeTripPurposeHeadlessFragment.Factory.newInstance(selectTripPurpose.getTargetFragment(), selectTripPurpose.getSelectedTripPurposeId(), selectTripPurpose.getTripPurposeList()), false, 2, null);
            return Boolean.TRUE;
        });
    }
}
