/*
 * Builds the modal that asks the user to choose a payment method, reached through the single
 * shared instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.modal.ActionModal;
import com.vallato.modal.ActionModalData;
import com.vallato.modal.ModalFragment;
import com.vallato.payments.generic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentMethodModals {
    public static final PaymentMethodModals instance = new PaymentMethodModals();

    private PaymentMethodModals() {
    }

    /**
     * Loads the header and body strings, maps each TicketService to its modal action in list
     * order, and returns an ActionModal made by createFromId with the id "AddPaymentList". An
     * empty methods list still produces a modal, just with no actions.
     */
    public final ModalFragment createPaymentMethodModal(Context context, List<TicketService> methods) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(methods, "methods");
        ActionModal.Companion companion = ActionModal.Companion;
        String header = context.getString(R.string.ACCOUNTS_ACTIVATE_PROFILE_CHOOSE_PAYMENT_METHOD_HEADER);
        String body = context.getString(R.string.ACCOUNTS_ACTIVATE_PROFILE_CHOOSE_PAYMENT_METHOD_BODY);
        // The initial capacity comes from CollectionUtils.collectionSizeOrDefault, with 10 given
        // as the fallback.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(methods, 10));
        Iterator<TicketService> it = methods.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toModalAction());
        }
        // Apart from the header, body and action list, every ActionModalData argument is a fixed
        // value; the two trailing true flags go to createFromId unchanged.
        return ActionModal.Companion.createFromId(new ActionModalData(header, false, body, false, null, null, false, null, null, arrayList, false, 1530, null), "AddPaymentList", true, true);
    }
}
