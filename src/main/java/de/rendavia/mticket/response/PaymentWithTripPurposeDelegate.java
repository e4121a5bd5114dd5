/*
 * Renders a list row that shows a payment method with its selected trip purpose and routes taps to
 * the item's callbacks. createViewHolder inflates a PaymentContainerBinding, and bindItem passes
 * each item to the holder's bind. bind finds the selected purpose, derives the titles, icons and
 * tint, and picks one of three click layouts from whether the payment and the trip purpose can
 * change. The item is a value object whose equality covers all seven fields, callbacks included.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.TripPurpose;
import com.vallato.payments.R;
import de.rendavia.mticket.response.PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem;
import de.rendavia.mticket.response.PaymentWithTripPurposeDelegate.PaymentWithTripPurposeViewHolder;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentWithTripPurposeDelegate extends AdapterDelegate<PaymentWithTripPurposeItem, PaymentWithTripPurposeViewHolder> {

    public PaymentWithTripPurposeDelegate() {
        super(PaymentWithTripPurposeItem.class);
    }

    /**
     * Bind the data from the given item to its viewHolder
     *
     * @param viewHolder the viewHolder which should be bound.
     * @param item       the item with the data which should be bound.
     */
    @Override
    public void bindItem(PaymentWithTripPurposeViewHolder viewHolder, PaymentWithTripPurposeItem item) {
        Checks.checkNotNullParameter(viewHolder, "holder");
        Checks.checkNotNullParameter(item, "item");

        viewHolder.bind(item);

    }

    /**
     * Create a new viewHolder.
     *
     * @param parent the parent view group to which the viewHolder will be bound.
     * @return The newly created viewHolder.
     */
    @Override
    public PaymentWithTripPurposeViewHolder createViewHolder(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        return new PaymentWithTripPurposeViewHolder(parent);
    }

    /**
     * Always treats both items as the same row.
     *
     * @param oldItem stale data
     * @param newItem new data to be bound
     * @return always true.
     */
    @Override
    public boolean isSameItem(PaymentWithTripPurposeItem oldItem, PaymentWithTripPurposeItem newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    /**
     * Value passed from the list to bind. Two items built with different callback instances are
     * unequal even when the shown data matches.
     */
    public static final class PaymentWithTripPurposeItem {

        private final PaymentMethod method;
        private final String selectedTripPurposeId;
        private final boolean canChangePaymentMethod;
        private final boolean canChangeTripPurpose;
        private final Function0<Unit> onPaymentClick;
        private final Function0<Unit> onTripPurposeClick;
        private final Function0<Unit> onTrialEndedClick;

        /**
         * Only method is checked for null. The selected id and the three callbacks may be null,
         * and every click handler below skips a null callback.
         */
        public PaymentWithTripPurposeItem(PaymentMethod method, String selectedTripPurposeId, boolean canChangePaymentMethod, boolean canChangeTripPurpose, Function0<Unit> onPaymentClick, Function0<Unit> onTripPurposeClick, Function0<Unit> onTrialEndedClick) {
            Checks.checkNotNullParameter(method, "method");
            this.method = method;
            this.selectedTripPurposeId = selectedTripPurposeId;
            this.canChangePaymentMethod = canChangePaymentMethod;
            this.canChangeTripPurpose = canChangeTripPurpose;
            this.onPaymentClick = onPaymentClick;
            this.onTripPurposeClick = onTripPurposeClick;
            this.onTrialEndedClick = onTrialEndedClick;
        }

        public final boolean getCanChangePaymentMethod() {
            return canChangePaymentMethod;
        }

        public final PaymentMethod getMethod() {
            return method;
        }

        public final Function0<Unit> getOnPaymentClick() {
            return onPaymentClick;
        }

        public final Function0<Unit> getOnTrialEndedClick() {
            return onTrialEndedClick;
        }

        public final Function0<Unit> getOnTripPurposeClick() {
            return onTripPurposeClick;
        }

        public final String getSelectedTripPurposeId() {
            return selectedTripPurposeId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PaymentWithTripPurposeItem)) {
                return false;
            }
            PaymentWithTripPurposeItem other = (PaymentWithTripPurposeItem) o;
            if (!Checks.areEqual(method, other.method)) {
                return false;
            }
            if (!Checks.areEqual(selectedTripPurposeId, other.selectedTripPurposeId)) {
                return false;
            }
            if (canChangePaymentMethod != other.canChangePaymentMethod) {
                return false;
            }
            if (canChangeTripPurpose != other.canChangeTripPurpose) {
                return false;
            }
            if (!Checks.areEqual(onPaymentClick, other.onPaymentClick)) {
                return false;
            }
            if (!Checks.areEqual(onTripPurposeClick, other.onTripPurposeClick)) {
                return false;
            }
            if (!Checks.areEqual(onTrialEndedClick, other.onTrialEndedClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mirrors equals: a null field adds 0 and a boolean adds 1 or 0, each folded in with
            // the factor 31, so equal items hash equally.
            int result = this.method.hashCode();
            result = (31 * result + (this.selectedTripPurposeId == null ? 0 : this.selectedTripPurposeId.hashCode()));
            result = (31 * result + (canChangePaymentMethod ? 1 : canChangePaymentMethod ? 1 : 0));
            result = (31 * result + (canChangeTripPurpose ? 1 : canChangeTripPurpose ? 1 : 0));
            result = (31 * result + (this.onPaymentClick == null ? 0 : this.onPaymentClick.hashCode()));
            result = (31 * result + (this.onTripPurposeClick == null ? 0 : this.onTripPurposeClick.hashCode()));
            result = (31 * result + (this.onTrialEndedClick == null ? 0 : this.onTrialEndedClick.hashCode()));
            return result;
        }

        @Override
        public String toString() {
            return "PaymentWithTripPurposeItem(method=" + this.method + ", selectedTripPurposeId=" + this.selectedTripPurposeId + ", canChangePaymentMethod=" + this.canChangePaymentMethod + ", canChangeTripPurpose=" + this.canChangeTripPurpose + ", onPaymentClick=" + this.onPaymentClick + ", onTripPurposeClick=" + this.onTripPurposeClick + ", onTrialEndedClick=" + this.onTrialEndedClick + ")";
        }
    }

    public final class PaymentWithTripPurposeViewHolder extends RecyclerView.ViewHolder {

        private final PaymentContainerBinding binding;

        public PaymentWithTripPurposeViewHolder(PaymentContainerBinding binding) {
            super(binding.getRoot());
            Checks.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        /**
         * If a trip purpose has been selected, invoke the trip purpose click callback
         *
         * @param selectedTripPurpose trip purpose that was selected.
         * @param item                model associated with that view holder.
         * @param view                UI component
         */
        private static final void onTripPurposeSelected(TripPurpose selectedTripPurpose, PaymentWithTripPurposeItem item, View view) {
            // A tap on the trip purpose group does nothing unless the selected id matched one of
            // the method's purposes.
            Checks.checkNotNullParameter(item, "$item");
            if (selectedTripPurpose != null) {
                Function0<Unit> onTripPurposeClick = item.getOnTripPurposeClick();
                if (onTripPurposeClick != null) {
                    onTripPurposeClick.invoke();
                }
            }
        }

        private static final void onPaymentClicked(PaymentWithTripPurposeItem item, View view) {
            Checks.checkNotNullParameter(item, "$item");
            Function0<Unit> onPaymentClick = item.getOnPaymentClick();
            if (onPaymentClick != null) {
                onPaymentClick.invoke();
            }
        }

        private static final void onTripPurposeRowClicked(TripPurpose selectedTripPurpose, PaymentWithTripPurposeItem item, View view) {
            Checks.checkNotNullParameter(item, "$item");
            if (selectedTripPurpose != null) {
                Function0<Unit> onTripPurposeClick = item.getOnTripPurposeClick();
                if (onTripPurposeClick != null) {
                    onTripPurposeClick.invoke();
                }
            }
        }

        /**
         * Used when only the trip purpose can change. A tap on the payment group then reaches the
         * trial-ended callback only while the trial has ended.
         */
        private static final void onTrialEndedClicked(boolean isTrialEnded, PaymentWithTripPurposeItem item, View view) {
            Checks.checkNotNullParameter(item, "$item");
            if (isTrialEnded) {
                Function0<Unit> onTrialEndedClick = item.getOnTrialEndedClick();
                if (onTrialEndedClick != null) {
                    onTrialEndedClick.invoke();
                }
            }
        }

        /**
         * A single handler for the whole row. A possible payment change wins over the trial-ended
         * action, and with neither the tap is ignored.
         */
        private static final void onRowClicked(boolean hasChangePayment, PaymentWithTripPurposeItem item, boolean isTrialEnded, View view) {
            Checks.checkNotNullParameter(item, "$item");
            if (hasChangePayment) {
                Function0<Unit> onPaymentClick = item.getOnPaymentClick();
                if (onPaymentClick != null) {
                    onPaymentClick.invoke();
                }
            } else if (isTrialEnded) {
                Function0<Unit> onTrialEndedClick = item.getOnTrialEndedClick();
                if (onTrialEndedClick != null) {
                    onTrialEndedClick.invoke();
                }
            }
        }

        public final void bind(final PaymentWithTripPurposeItem item) {
            Checks.checkNotNullParameter(item, "item");

            PaymentContainerBinding containerBinding = binding;

            Context context = containerBinding.getRoot().getContext();
            // Padding of 6 dp left and right and 2 dp top and bottom, converted to pixels for this
            // context.
            containerBinding.getRoot().setPadding(DimensionUtils.dpToPx(context, 6), DimensionUtils.dpToPx(context, 2), DimensionUtils.dpToPx(context, 6), DimensionUtils.dpToPx(context, 2));

            // find the trip purpose matching the selected id
            Iterator<TripPurpose> iterator = item.getMethod().getTripPurposes().iterator();
            Object object = null;
            // The loop stops at the first purpose whose id equals the selected id. With no match,
            // or an empty list, object stays null, so selectedTripPurpose is null.
            while (true) {
                if (!iterator.hasNext()) {
                    object = null;
                    break;
                }
                Object t = iterator.next();
                TripPurpose tripPurpose = (TripPurpose) t;
                if (Checks.areEqual(tripPurpose.getId(), item.getSelectedTripPurposeId())) {
                    object = t;
                    break;
                }

            }
            final TripPurpose selectedTripPurpose = (TripPurpose) object;


            // Changing the payment needs both the permission flag and a callback. Either one alone
            // leaves the payment row without a chevron and without a payment tap.
            boolean hasChangePayment = item.getCanChangePaymentMethod() && item.getOnPaymentClick() != null;
            // Needs at least two purposes, since a single purpose leaves nothing to choose. For
            // example, a list of one gives false even when a callback is set.
            boolean hasChangeTripPurpose = item.getMethod().getTripPurposes().size() > 1 && item.getOnTripPurposeClick() != null;

            boolean isTrialEnded = PaymentMethodExtensions.isTrialEnded(item.getMethod());
            String allowanceText = PaymentMethodExtensions.getRemainingBudget(item.getMethod());

            // Title priority: the trial-ended label first, then the remaining budget text, then
            // the method's display title.
            String paymentTitle = isTrialEnded ? context.getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL) : (allowanceText != null) ? allowanceText : PaymentMethodExtensions.getDisplayTitle(item.getMethod(), context);
            Checks.checkNotNullExpressionValue(paymentTitle, "when {\n                i…le(context)\n            }");

            // Shows the matched purpose's name, otherwise the change-payment prompt when the
            // payment can change, otherwise an empty string.
            CharSequence tripPurposeTitle = (selectedTripPurpose != null) ? selectedTripPurpose.getName() : hasChangePayment ? context.getText(R.string.SELECTED_CHANGE_PAYMENT) : "";
            Checks.checkNotNullExpressionValue(tripPurposeTitle, "when {\n                s\u2026 else -> \"\"\n            }");

            // The budget header is chosen whenever remaining budget text exists, even when the
            // trial has ended and the title shows the trial label.
            CharSequence headerTitle = context.getText(allowanceText != null ? R.string.MOBILITY_BUDGET_PAYMENT_TITLE : R.string.PAYMENT_METHOD_LABEL);
            Checks.checkNotNullExpressionValue(headerTitle, "context.getText(remainin…ing.PAYMENT_METHOD_LABEL)");

            PaymentContainerBinding bindValues = this.binding;
            boolean paymentActionSelected = selectedTripPurpose != null;
            TextView textView = bindValues.selectingHeader;
            Checks.checkNotNullExpressionValue(textView, "selectingHeader");
            // The selecting header shows only when a trip purpose matched the selected id.
            ViewExtensionsKt2.setVisible$default(textView, paymentActionSelected, null, 2, null);
            bindValues.paymentHeader.setText(headerTitle);
            bindValues.selectingTitle.setText(tripPurposeTitle);

            bindValues.paymentTitle.setText(paymentTitle);
            TextView textView2 = bindValues.selectingTitle;
            Checks.checkNotNullExpressionValue(textView2, "selectingTitle");
            // Passing null removes the chevron, so a recycled row never keeps the icon from an
            // earlier item.
            CompoundDrawablesKt.setEndDrawable(textView2, !hasChangeTripPurpose ? null : ContextUtilsKt.getDrawable(context, R.drawable.navigation_chevron_down_s));

            TextView textView3 = bindValues.paymentTitle;
            Checks.checkNotNullExpressionValue(textView3, "paymentTitle");
            CompoundDrawablesKt.setEndDrawable(textView3, !hasChangePayment ? null : ContextUtilsKt.getDrawable(context, R.drawable.navigation_chevron_down_s));

            // Dark tint applies only outside the ended trial; a null tint list leaves the
            // drawables in their own colours.
            bindValues.paymentTitle.setCompoundDrawableTintList(!isTrialEnded ? ColorStateList.valueOf(ContextUtilsKt.getColor(context, R.color.dark1)) : null);

            TextView textView4 = bindValues.paymentTitle;
            Checks.checkNotNullExpressionValue(textView4, "paymentTitle");
            // The warning icon at the start marks an ended trial and is removed otherwise.
            CompoundDrawablesKt.setStartDrawable(textView4, !isTrialEnded ? null : ContextUtilsKt.getDrawable(context, R.drawable.warning_warning_s));


            // Both can change, so the two groups get separate handlers and the root gets none.
            if ((hasChangeTripPurpose && hasChangePayment)) {
                // The root listener is cleared because holders are reused, and the last branch
                // below may have set one on this view during an earlier bind.
                bindValues.getRoot().setOnClickListener(null);
                bindValues.selectionGroup.setOnClickListener(view -> {
                    onTripPurposeSelected(selectedTripPurpose, item, view);
                });
                bindValues.paymentGroup.setOnClickListener(view -> {
                    onPaymentClicked(item, view);
                });

            } else if ((hasChangeTripPurpose && !hasChangePayment)) {
                // Only the trip purpose can change, so the payment group is used for the
                // trial-ended action instead of a payment change.
                bindValues.getRoot().setOnClickListener(null);
                bindValues.selectionGroup.setOnClickListener(view -> {
                    onTripPurposeRowClicked(selectedTripPurpose, item, view);
                });
                bindValues.paymentGroup.setOnClickListener(view -> {
                    onTrialEndedClicked(isTrialEnded, item, view);
                });
            } else {
                boolean hasChangePaymentCaptured = hasChangePayment;
                // In the remaining cases one shared listener covers both groups and the root, so a
                // tap anywhere on the row acts the same.
                View.OnClickListener listener = view -> {
                    onRowClicked(hasChangePaymentCaptured, item, isTrialEnded, view);
                };
                bindValues.selectionGroup.setOnClickListener(listener);
                bindValues.paymentGroup.setOnClickListener(listener);
                bindValues.getRoot().setOnClickListener(listener);
            }

        }

        public PaymentWithTripPurposeViewHolder(ViewGroup parent) {
            // Inflates without attaching, since the list adds the row view itself.
            this(PaymentContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
