/*
 * Static helpers that inject dependencies by writing them straight into the public fields of an
 * AddPaymentMethodListFragment. The three fields are the set of available methods, the payments
 * service and the user session. Each call only assigns its one field.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.AddPaymentMethodListFragment;

import java.util.Set;

public final class AddPaymentMethodListFragmentSetters {
    public static void setAvailableMethods(AddPaymentMethodListFragment addPaymentMethodListFragment, Set<TicketService> set) {
        addPaymentMethodListFragment.methods = set;
    }

    public static void setService(AddPaymentMethodListFragment addPaymentMethodListFragment, PaymentsService firstDependency) {
        addPaymentMethodListFragment.service = firstDependency;
    }

    public static void setUserStore(AddPaymentMethodListFragment addPaymentMethodListFragment, UserSession userSession) {
        addPaymentMethodListFragment.userStore = userSession;
    }
}
