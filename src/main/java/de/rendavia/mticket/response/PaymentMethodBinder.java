/*
 * Fills a container with the view for the current payment selection and wires its click actions.
 * bind clears the container, then chooses by state type: a selected user payment method gets
 * either the detailed layout with trip purpose and payment groups (when z is true) or a compact
 * option row, a selected provider method always gets the compact row, and any other state hides
 * the container. The private helpers are the click handlers; several cast the state back to the
 * user payment method, so they are installed only on that branch.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.TripPurpose;
import com.vallato.ridehailing.R;
import com.vallato.ui.atom.Link;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodBinder {

    /**
     * Row click for a changeable user payment method; bind installs it only when function0 is
     * non-null, so no null check is needed here.
     */
    private static final void onRetryClicked(Function0 function0, View it) {
        function0.invoke();
    }

    /**
     * Same as onRetryClicked but for the provider payment row, under the same non-null guard.
     */
    private static final void onProviderRetryClicked(Function0 function0, View it) {
        function0.invoke();
    }

    /**
     * Opens purpose selection with the matched purpose and the method's full purpose list, and
     * does nothing when no purpose matched. The cast relies on the user payment method state, the
     * only branch that installs this handler.
     */
    private static final void onPurposeChangeClicked(TripPurpose tripPurpose,
                                                     Function2 composableFunction2, PaymentSelectionState paymentSelectionState, View it) {
        if (tripPurpose != null && composableFunction2 != null) {
            composableFunction2.invoke(tripPurpose, ((PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState).getMethod().getTripPurposes());
        }
    }

    /**
     * Null-safe invoke of the change-payment callback.
     */
    private static final void onChangePaymentClicked(Function0 function0, View it) {
        if (function0 != null)
            function0.invoke();
    }

    /**
     * Same behaviour as onPurposeChangeClicked; bind uses it when purposes can be chosen but the
     * payment method cannot be changed.
     */
    private static final void onPurposeSelectClicked(TripPurpose tripPurpose,
                                                     Function2 composableFunction2, PaymentSelectionState paymentSelectionState, View it) {
        if (tripPurpose != null && composableFunction2 != null) {
            composableFunction2.invoke(tripPurpose, ((PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState).getMethod().getTripPurposes());
        }
    }

    /**
     * The first flag wins: when it is true only function0 runs, and function1 runs with the
     * selected method only when the first flag is false and the second is true. bind passes the
     * change-payment flag first and the trial-ended flag second.
     */
    private static final void onSelectionClicked(boolean trialEnded, Function0 function0, boolean showTrialButton,
                                                 Function1 function1, PaymentSelectionState paymentSelectionState, View it) {
        if (trialEnded) {
            if (function0 != null)
                function0.invoke();
        } else if (showTrialButton) {
            if (function1 != null)
                function1.invoke(((PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState).getMethod());
        }
    }

    /**
     * Runs function1 with the selected method only when the flag is true; bind passes the
     * trial-ended flag here.
     */
    private static final void onPaymentMethodClicked(boolean showTrialButton, Function1 function1,
                                                     PaymentSelectionState paymentSelectionState, View it) {
        if (showTrialButton) {
            if (function1 != null)
                function1.invoke(((PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState).getMethod());
        }
    }

    /**
     * layoutInflater and container must be non-null; paymentSelectionState may be null and then
     * hides the container.
     */
    public static final void bind(PaymentSelectionState paymentSelectionState,
                            LayoutInflater layoutInflater, boolean z, TripPurpose tripPurpose,
                            FrameLayout container,
                            Function0<Unit> function0,
                            Function1<? super PaymentMethod, Unit> function1,
                            Function2<? super TripPurpose, ? super List<TripPurpose>, Unit> composableFunction2) {
        View.OnClickListener onClickListener;

        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(container, "container");
        Context context = container.getContext();
        // Clearing first means each call leaves only the newly inflated binding in the container,
        // so repeated binds never stack views.
        container.removeAllViews();
        if (paymentSelectionState instanceof PaymentSelectionState.SelectedUserPaymentMethod) {
            if (z) {

                PaymentContainerBinding paymentContainerBindingInflate = PaymentContainerBinding.inflate(layoutInflater, container, true);
                PaymentSelectionState.SelectedUserPaymentMethod selectedUserPaymentMethod = (PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState;
                List<TripPurpose> tripPurposes = selectedUserPaymentMethod.getMethod().getTripPurposes();
                // Finds the method's trip purpose whose id equals the given purpose's id, or null
                // when none does. A null tripPurpose compares against a null id, so it matches
                // only a purpose whose id is null.
                Iterator<TripPurpose> it = tripPurposes.iterator();
                TripPurpose next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Intrinsics.areEqual(next.getId(), tripPurpose != null ? tripPurpose.getId() : null)) {
                        break;
                    }
                }
                TripPurpose tripPurpose2 = next;
                // z2 holds when the payment method can be changed and a change callback exists; z3
                // when the method offers more than one trip purpose and a purpose callback exists.
                // Example: purposes A and B, canChange true and both callbacks set make both true.
                boolean z2 = selectedUserPaymentMethod.getCanChange() && function0 != null;
                boolean z3 = selectedUserPaymentMethod.getMethod().getTripPurposes().size() > 1 && composableFunction2 != null;
                boolean trialEnded = PaymentMethodExtensions.isTrialEnded(selectedUserPaymentMethod.getMethod());
                String budgetLabel = PaymentMethodExtensions.getRemainingBudget(selectedUserPaymentMethod.getMethod());
                // Label priority is the trial-ended text, then the remaining budget, then the
                // method's display title.
                String paymentMethodLabel = trialEnded ? context.getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL) : budgetLabel != null ? budgetLabel : PaymentMethodExtensions.getDisplayTitle(selectedUserPaymentMethod.getMethod(), context);
                Intrinsics.checkNotNullExpressionValue(paymentMethodLabel, "when {\n                 \u2026xt)\n                    }");
                // The selecting title shows the matched purpose name, else the change-payment
                // prompt when z2 holds, else an empty string.
                CharSequence text = tripPurpose2 != null ? tripPurpose2.getName() : z2 ? context.getText(R.string.SELECTED_CHANGE_PAYMENT) : "";
                Intrinsics.checkNotNullExpressionValue(text, "when {\n                 \u2026 \"\"\n                    }");
                // The header reads as a budget title whenever a remaining budget exists, otherwise
                // as the generic payment method label.
                CharSequence text2 = context.getText(budgetLabel != null ? Integer.valueOf(R.string.MOBILITY_BUDGET_PAYMENT_TITLE) : Integer.valueOf(R.string.PAYMENT_METHOD_LABEL));
                Intrinsics.checkNotNullExpressionValue(text2, "context.getText(remainin\u2026ing.PAYMENT_METHOD_LABEL)");
                // Horizontal padding of 6 dp and vertical padding of 2 dp, converted to pixels for
                // the current density.
                paymentContainerBindingInflate.getRoot().setPadding(DimensionUtils.dpToPx(context, 6), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 6), DimensionUtils.dpToPx(context, 2));
                TextView selectingHeader = paymentContainerBindingInflate.selectingHeader;
                Intrinsics.checkNotNullExpressionValue(selectingHeader, "selectingHeader");
                // The selecting header is shown only when a purpose matched.
                ViewVisibility.setVisibleOr(selectingHeader, tripPurpose2 != null, null, 2, null);
                paymentContainerBindingInflate.paymentHeader.setText(text2);
                paymentContainerBindingInflate.selectingTitle.setText(text);
                paymentContainerBindingInflate.paymentTitle.setText(paymentMethodLabel);
                TextView selectingtTitle = paymentContainerBindingInflate.selectingTitle;
                Intrinsics.checkNotNullExpressionValue(selectingtTitle, "selectingTitle");
                // Dropdown chevrons mark what can be tapped: one on the selecting title when z3
                // holds, one on the payment title when z2 holds.
                CompoundDrawablesKt.setEndDrawable(selectingtTitle, !z3 ? null : ContextUtilsKt.getDrawableOrThrow(context, R.drawable.navigation_chevron_down_s));
                TextView paymentTitle = paymentContainerBindingInflate.paymentTitle;
                Intrinsics.checkNotNullExpressionValue(paymentTitle, "paymentTitle");
                CompoundDrawablesKt.setEndDrawable(paymentTitle, !z2 ? null : ContextUtilsKt.getDrawableOrThrow(context, R.drawable.navigation_chevron_down_s));
                // When the trial has ended the chevron tint is removed and a warning icon is
                // placed at the start of the payment title.
                paymentContainerBindingInflate.paymentTitle.setCompoundDrawableTintList(!trialEnded ? ColorStateList.valueOf(ContextUtilsKt.getColor(context, R.color.dark1)) : null);
                TextView paymentTitle2 = paymentContainerBindingInflate.paymentTitle;
                Intrinsics.checkNotNullExpressionValue(paymentTitle2, "paymentTitle");
                CompoundDrawablesKt.setStartDrawable(paymentTitle2, !trialEnded ? null : ContextUtilsKt.getDrawableOrThrow(context, R.drawable.warning_warning_s));

                // Click wiring depends on which of purpose choice (z3) and payment change (z2) are
                // available. With both, each group gets its own action and the root gets none.
                // Example with purposes A and B and B matched: tapping the selection group calls
                // composableFunction2(B, [A, B]), tapping the payment group calls function0.
                if (z3 && z2) {
                    paymentContainerBindingInflate.getRoot().setOnClickListener(null);
                    paymentContainerBindingInflate.selectionGroup.setOnClickListener(view ->  {
                        onPurposeChangeClicked(tripPurpose2,composableFunction2,paymentSelectionState,view);
                    });
                    paymentContainerBindingInflate.paymentGroup.setOnClickListener(view ->  {
                        onChangePaymentClicked(function0,view);
                    });
                } else if (z3 && !z2) {
                    paymentContainerBindingInflate.getRoot().setOnClickListener(null);
                    paymentContainerBindingInflate.selectionGroup.setOnClickListener(view ->  {
                        onPurposeSelectClicked(tripPurpose2,composableFunction2,paymentSelectionState,view);
                    });
                    paymentContainerBindingInflate.paymentGroup.setOnClickListener(view ->  {
                        onPaymentMethodClicked(trialEnded,function1,paymentSelectionState,view);
                    });
                } else {
                    // No purpose choice: one shared listener on both groups and the root runs
                    // function0 when payment can change, else function1 when the trial has ended.
                    onClickListener = view ->  {
                        onSelectionClicked(z2,function0,trialEnded,function1,paymentSelectionState,view);
                    };
                    paymentContainerBindingInflate.selectionGroup.setOnClickListener(onClickListener);
                    paymentContainerBindingInflate.paymentGroup.setOnClickListener(onClickListener);
                    paymentContainerBindingInflate.getRoot().setOnClickListener(onClickListener);
                }
            } else {


                // Compact row: heading hidden, icon and title from the method, subtitle shown only
                // when the method has one.
                OptionItemBinding paymentMethodRowBindingInflate = OptionItemBinding.inflate(layoutInflater, container, true);
                Intrinsics.checkNotNullExpressionValue(paymentMethodRowBindingInflate, "inflate(layoutInflater, container, true)");
                TextView heading = paymentMethodRowBindingInflate.heading;
                Intrinsics.checkNotNullExpressionValue(heading, "heading");
                ViewVisibility.setGone(heading);
                ImageView icon = paymentMethodRowBindingInflate.icon;
                PaymentSelectionState.SelectedUserPaymentMethod selectedUserPaymentMethod2 = (PaymentSelectionState.SelectedUserPaymentMethod) paymentSelectionState;
                icon.setImageResource(PaymentMethodExtensions.getDisplayIcon(selectedUserPaymentMethod2.getMethod()));
                paymentMethodRowBindingInflate.title.setText(PaymentMethodExtensions.getDisplayTitle(selectedUserPaymentMethod2.getMethod(), context));
                String subtitle = PaymentMethodExtensions.getDisplaySubtitle(selectedUserPaymentMethod2.getMethod());
                // unit stays null only when the subtitle is null, and that then hides the subtitle
                // view.
                Unit unit = null;
                if (subtitle != null) {
                    paymentMethodRowBindingInflate.subtitle.setText(subtitle);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    TextView paymentSubtitle = paymentMethodRowBindingInflate.subtitle;
                    Intrinsics.checkNotNullExpressionValue(paymentSubtitle, "paymentSubtitle");
                    ViewVisibility.setGone(paymentSubtitle);
                }
                Link paymentLink = paymentMethodRowBindingInflate.paymentLink;
                Intrinsics.checkNotNullExpressionValue(paymentLink, "paymentLink");
                // The change link and the row click share one condition, canChange with a non-null
                // function0; otherwise the row gets no click action.
                ViewVisibility.setVisibleOr(paymentLink, selectedUserPaymentMethod2.getCanChange() && function0 != null, null, 2, null);
                if (selectedUserPaymentMethod2.getCanChange() && function0 != null) {
                    paymentMethodRowBindingInflate.getRoot().setOnClickListener(view ->  {
                        onRetryClicked(function0,view);
                    });
                }
            }
            ViewVisibility.setVisible(container);
        } else if (paymentSelectionState instanceof PaymentSelectionState.SelectedProviderPaymentMethod) {


            // Provider methods use the same compact row but never show a subtitle.
            OptionItemBinding paymentMethodRowBindingInflate2 = OptionItemBinding.inflate(layoutInflater, container, true);
            Intrinsics.checkNotNullExpressionValue(paymentMethodRowBindingInflate2, "inflate(layoutInflater, container, true)");
            TextView heading2 = paymentMethodRowBindingInflate2.heading;
            Intrinsics.checkNotNullExpressionValue(heading2, "heading");
            ViewVisibility.setGone(heading2);
            ImageView icon2 = paymentMethodRowBindingInflate2.icon;
            PaymentSelectionState.SelectedProviderPaymentMethod selectedProviderPaymentMethod = (PaymentSelectionState.SelectedProviderPaymentMethod) paymentSelectionState;
            icon2.setImageResource(PaymentMethodsKt.getPaymentMethodIcon(selectedProviderPaymentMethod.getMethod()));
            paymentMethodRowBindingInflate2.title.setText(PaymentMethodsKt.getPaymentMethodLabel(selectedProviderPaymentMethod.getMethod(), context));
            TextView paymentSubtitle2 = paymentMethodRowBindingInflate2.subtitle;
            Intrinsics.checkNotNullExpressionValue(paymentSubtitle2, "paymentSubtitle");
            ViewVisibility.setGone(paymentSubtitle2);
            Link paymentLink2 = paymentMethodRowBindingInflate2.paymentLink;
            Intrinsics.checkNotNullExpressionValue(paymentLink2, "paymentLink");
            ViewVisibility.setVisibleOr(paymentLink2, selectedProviderPaymentMethod.getCanChange() && function0 != null, null, 2, null);
            if (selectedProviderPaymentMethod.getCanChange() && function0 != null) {
                paymentMethodRowBindingInflate2.getRoot().setOnClickListener(view ->  {
                    onProviderRetryClicked(function0,view);
                });
            }
            ViewVisibility.setVisible(container);
        } else {

            // Any other state, including null since instanceof is false for null, hides the
            // container after it was emptied.
            ViewVisibility.setGone(container);
        }
    }
}
