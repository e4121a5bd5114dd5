/*
 * Builds the flat item list for a payment-method picker and submits it to a DelegateAdapter with
 * six delegates. bindPaymentMethods sorts the given methods into prepay vouchers, mobility budgets
 * and all remaining accounts. It then appends three sections in order: accounts, budgets,
 * vouchers. Each section's label, divider and add entry depend on whether it has methods or an add
 * callback, and on the injected flag, which drops the budget section when enabled() is true. Every
 * method item gets its own click callback, which forwards that method to onPaymentMethodClick.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.PaymentMethodType;
import com.vallato.payments.generic.R;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class PaymentMethodListAdapter extends DelegateAdapter {
	private final boolean showAddCard;
	/**
	 * When enabled() returns true, the budget label, the budget rows, the add-budget factory and
	 * the divider before them are all left out.
	 */
	private final No_MobilityBudgets mobilityBudgets;
	private final Context context;
	/**
	 * The three add callbacks may be null. A section with no methods and a null callback counts as
	 * absent when labels and dividers are decided.
	 */
	private final Function0<Unit> onAddAccountClick;
	private final Function0<Unit> onBudgetAddClick;
	private final Function0<Unit> onVoucherAddClick;
	private final Function1<PaymentMethod, Unit> onPaymentMethodClick;

	/**
	 * Static accessor that the per-item click classes call to reach onPaymentMethodClick of the
	 * enclosing adapter.
	 */
	public static final Function1 getOnPaymentMethodClick(PaymentMethodListAdapter adapter) {
		return adapter.onPaymentMethodClick;
	}

	public final void bindPaymentMethods(List<PaymentMethod> paymentMethods, String placeholderText) {
		Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
		ArrayList firstHalfList = new ArrayList();
		ArrayList secondHalfList = new ArrayList();
		for (Object element : paymentMethods) {
			// First split: PREPAY methods become vouchers, and everything else goes on to the
			// second split, keeping input order.
			if (((PaymentMethod) element).getType() == PaymentMethodType.PREPAY) {
				firstHalfList.add(element);
			} else {
				secondHalfList.add(element);
			}
		}
		Pair pair = new Pair(firstHalfList, secondHalfList);
		List vouchers = (List) pair.component1();
		Iterable others = (List) pair.component2();
		ArrayList firstHalfList2 = new ArrayList();
		ArrayList secondHalfList2 = new ArrayList();
		for (Object element : others) {
			// Second split: MOBILITY_BUDGET methods become budgets; the rest, including digital
			// wallets, are accounts.
			if (((PaymentMethod) element).getType() == PaymentMethodType.MOBILITY_BUDGET) {
				firstHalfList2.add(element);
			} else {
				secondHalfList2.add(element);
			}
		}
		Pair pair2 = new Pair(firstHalfList2, secondHalfList2);
		List budgets = (List) pair2.component1();
		List accounts = (List) pair2.component2();
		// Example: methods [card, prepay], all callbacks null and the flag off give hasAccounts
		// true, hasBudgets false and hasVouchers true, so only the divider between accounts and
		// vouchers is added.
		boolean hasAccounts = !accounts.isEmpty() || this.onAddAccountClick != null;
		boolean hasBudgets = !this.mobilityBudgets.enabled() && (!budgets.isEmpty() || this.onBudgetAddClick != null);
		boolean hasVouchers = !vouchers.isEmpty() || this.onVoucherAddClick != null;
		PaymentMethod wallet = null;
		// Only the first DIGITAL_WALLET is kept, and only its absence is used, as the condition
		// passed to plusMappedIf together with CreditCardFactory.
		for (PaymentMethod paymentMethod : paymentMethods) {
			if (paymentMethod.getType() == PaymentMethodType.DIGITAL_WALLET) {
				wallet = paymentMethod;
				break;
			}
		}
		List emptyList = CollectionUtils.emptyList();
		String string7 = this.context.getString(R.string.ACCOUNTS_PAYMENT);
		Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.ACCOUNTS_PAYMENT)");
		List section = CollectionUtils.plusElement(emptyList, new HeadingDelegate.HeadingItem(string7, 0, false, null, null, null, null, false, 254, null));
		String string8 = this.context.getString(R.string.PAYMENT_METHOD_PERSONAL);
		Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.stri….PAYMENT_METHOD_PERSONAL)");
		List sectionPlusPersonal = CollectionUtilsKt.plusIf(section, hasAccounts || this.showAddCard, new LabelItem(string8, null, false, 0, 0, false, 58, null));
		String string9 = this.context.getString(R.string.PAYMENTS_ADD_CARD);
		Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.PAYMENTS_ADD_CARD)");
		// The static add-card item needs showAddCard with no accounts and no add-account callback,
		// so it never sits beside real account rows.
		List sectionPlusPersonalPlusCards = CollectionUtilsKt.plusIf(sectionPlusPersonal, this.showAddCard && !hasAccounts, new AddCardDelegate.AddCardItem(R.drawable.payment_credit_card, string9));
		Collection accountItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(accounts, 10));
		for (Object item : accounts) {
			final PaymentMethod account = (PaymentMethod) item;
			// The local class captures this account, so each row's click reports its own
			// PaymentMethod.
			final class AccountClick extends Lambda implements Function0 {
				AccountClick() {
					super(0);
				}

				@Override
				public Object invoke() {
					invoke2();
					return Unit.INSTANCE;
				}

				public final void invoke2() {
					PaymentMethodListAdapter.getOnPaymentMethodClick(PaymentMethodListAdapter.this).invoke(account);
				}
			}
			accountItems.add(new PaymentMethodItemModel(account, new AccountClick()));
		}
		// Appends the account rows, then passes onAddAccountClick and CreditCardFactory to
		// plusMappedIf under the no-wallet condition. It then adds a divider only if the accounts
		// section shows and hasBudgets holds.
		List plusIf2 = CollectionUtilsKt.plusIf(CollectionUtilsKt.plusMappedIf(CollectionUtils.plus(sectionPlusPersonalPlusCards, accountItems), wallet == null, this.onAddAccountClick, new CreditCardFactory(placeholderText)), (hasAccounts || this.showAddCard) && hasBudgets, new DividerItemDelegate.DividerItem(null, true, false, false, 13, null));
		String string10 = this.context.getString(R.string.PAYMENT_METHOD_MOBILITY_BUDGET_SECTION);
		Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.stri…_MOBILITY_BUDGET_SECTION)");
		List plus2 = CollectionUtilsKt.plusIf(plusIf2, hasBudgets, new LabelItem(string10, null, true, 0, 0, false, 58, null));
		// Budget rows need actual budgets, whereas hasBudgets can be true from the add callback
		// alone, which shows the label without any rows.
		boolean showBudgets = !this.mobilityBudgets.enabled() && !budgets.isEmpty();
		Collection budgetItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(budgets, 10));
		for (Object item : budgets) {
			final PaymentMethod budget = (PaymentMethod) item;
			final class BudgetClick extends Lambda implements Function0 {
				BudgetClick() {
					super(0);
				}

				@Override
				public Object invoke() {
					invoke2();
					return Unit.INSTANCE;
				}

				public final void invoke2() {
					PaymentMethodListAdapter.getOnPaymentMethodClick(PaymentMethodListAdapter.this).invoke(budget);
				}
			}
			budgetItems.add(new PaymentMethodItemModel(budget, new BudgetClick()));
		}
		// The add-budget factory is gated only by the flag, not by hasBudgets. The divider before
		// vouchers needs vouchers plus accounts or budgets, and ignores showAddCard.
		List plusIf3 = CollectionUtilsKt.plusIf(CollectionUtilsKt.plusMappedIf(CollectionUtilsKt.plusAllIf(plus2, showBudgets, budgetItems), !this.mobilityBudgets.enabled(), this.onBudgetAddClick, MobilityBudgetFactory.INSTANCE), (hasAccounts || hasBudgets) && hasVouchers, new DividerItemDelegate.DividerItem(null, true, false, false, 13, null));
		String string11 = this.context.getString(R.string.PAYMENT_METHOD_VOUCHERS_SECTION);
		Intrinsics.checkNotNullExpressionValue(string11, "context.getString(R.stri…_METHOD_VOUCHERS_SECTION)");
		List plus3 = CollectionUtilsKt.plusIf(plusIf3, hasVouchers, new LabelItem(string11, null, true, 0, 0, false, 58, null));
		Collection voucherItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(vouchers, 10));
		for (Object item : vouchers) {
			final PaymentMethod voucher = (PaymentMethod) item;
			final class VoucherClick extends Lambda implements Function0 {
				VoucherClick() {
					super(0);
				}

				@Override
				public Object invoke() {
					invoke2();
					return Unit.INSTANCE;
				}

				public final void invoke2() {
					PaymentMethodListAdapter.getOnPaymentMethodClick(PaymentMethodListAdapter.this).invoke(voucher);
				}
			}
			voucherItems.add(new PaymentMethodItemModel(voucher, new VoucherClick()));
		}
		// Voucher rows are appended with no condition. onVoucherAddClick goes through
		// plusMappedNotNull with PrepayFactory, and the finished list is handed to submitItems.
		submitItems(CollectionUtilsKt.plusMappedNotNull(CollectionUtils.plus(plus3, voucherItems), this.onVoucherAddClick, PrepayFactory.INSTANCE));
	}

	public PaymentMethodListAdapter(Context context, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, No_MobilityBudgets noMobilityBudget, Function1<? super PaymentMethod, Unit> onPaymentMethodClick, Function0<Unit> onAddAccountClick, Function0<Unit> onVoucherAddClick, Function0<Unit> onBudgetAddClick, String placeholderText, boolean showAddCard) {
		// loadImage reaches only PaymentMethodDelegate. The placeholderText given here is for that
		// delegate, while bindPaymentMethods receives its own.
		super(new HeadingDelegate(), new LabelDelegate(), new PaymentMethodDelegate(loadImage, placeholderText), new AddCardDelegate(), new ItemDelegate3(), new DividerItemDelegate());
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(loadImage, "loadImage");
		Intrinsics.checkNotNullParameter(noMobilityBudget, "noMobilityBudget");
		Intrinsics.checkNotNullParameter(onPaymentMethodClick, "onPaymentMethodClick");
		this.context = context;
		this.mobilityBudgets = noMobilityBudget;
		this.onPaymentMethodClick = (Function1<PaymentMethod, Unit>) onPaymentMethodClick;
		this.onAddAccountClick = onAddAccountClick;
		this.onVoucherAddClick = onVoucherAddClick;
		this.onBudgetAddClick = onBudgetAddClick;
		this.showAddCard = showAddCard;
	}
}
