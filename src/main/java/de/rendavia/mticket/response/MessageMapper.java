/*
 * Turns a payment method state into the option-row item that the view displays. The second method
 * fills in default values for some trailing arguments from a bit mask and then calls the first.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;

/**
 * Helper class to map store entity into view model or alike
 */
public final class MessageMapper {

    /**
     * Chooses icon, title and optional subtitle by the state's concrete type, then builds the
     * Item; the click callback is passed only when isClickable is true, otherwise the row gets
     * null.
     */
    public static final OptionItemDelegate.Item mapToDisplayModel(
            final PaymentMethodState state,
            final Context context,
            boolean isClickable,
            boolean hideHeading,
            final Function0<Unit> onPaymentMethodClick) {
        int icon;
        CharSequence title;
        // Only the chosen-method branch sets a subtitle; a Failure row keeps it null.
        String subtitle = null;
        if(state instanceof PaymentMethodState.ChosenPaymentMethodState) {
            PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethodState = (PaymentMethodState.ChosenPaymentMethodState) state;
            icon = PaymentMethodExtensions.getDisplayIcon(chosenPaymentMethodState.getPaymentMethod());
            title = PaymentMethodExtensions.getDisplayTitle(chosenPaymentMethodState.getPaymentMethod(), context);
            subtitle = PaymentMethodExtensions.getDisplaySubtitle(chosenPaymentMethodState.getPaymentMethod());
        } else if(state instanceof PaymentMethodState.Failure) {
            PaymentMethodState.Failure failure = (PaymentMethodState.Failure) state;
            icon = PaymentMethodsKt.getPaymentMethodIcon(failure.getPaymentMethod());
            title = PaymentMethodsKt.getPaymentMethodLabel(failure.getPaymentMethod(), context);
        } else {
            // Any state other than ChosenPaymentMethodState or Failure ends here with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }

        return new OptionItemDelegate.Item(hideHeading, title, subtitle, icon, isClickable ? onPaymentMethodClick : null);
    }

    /**
     * Bit 4 of defaultMask resets hideHeading to false and bit 8 drops the callback; other bits
     * and obj are ignored. Example: mask 12 clears both, so the call becomes
     * mapToDisplayModel(state, context, z, false, null).
     */
    public static OptionItemDelegate.Item mapToDisplayModel$default(PaymentMethodState state, Context context, boolean z, boolean hideHeading, Function0 valueProvider, int defaultMask, Object obj) {
        if ((defaultMask & 4) != 0) {
            hideHeading = false;
        }
        if ((defaultMask & 8) != 0) {
            valueProvider = null;
        }
        return mapToDisplayModel(state, context, z, hideHeading, valueProvider);
    }
}
