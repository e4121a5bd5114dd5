/*
 * Builds the rows shown for one payment method and passes them to the adapter. The constructor
 * registers four row delegates with DelegatingAdapter and keeps the Context used to resolve
 * strings, colours and dp sizes. showPaymentMethod first turns the method's type-specific data
 * into detail rows. It then assembles the list in this order: an optional trial-ended notice, a
 * heading with the display title, an optional details label, and the detail rows. It submits that
 * list in a single call. No other state is kept between calls.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.CreditCardInfo;
import com.vallato.core.model.DigitalWalletInfo;
import com.vallato.core.model.DirectDebitInfo;
import com.vallato.core.model.MobilityBudget;
import com.vallato.core.model.PaymentDetail;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.PaymentMethodType;
import com.vallato.core.model.Paypal;
import com.vallato.core.model.PrePay;
import com.vallato.payments.generic.R;
import com.vallato.ui.atom.IconSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentMethodPresenter extends DelegatingAdapter {
    private final Context context;

    public PaymentMethodPresenter(final Context context) {
	super(new NoticeDelegate(null, 1, null), new HeadingDelegate(), new LabelDelegate(), new PaymentDetailDelegate());
	Intrinsics.checkNotNullParameter(context, "context");
	this.context = context;
    }

    public final void showPaymentMethod(final PaymentMethod method) {
	Intrinsics.checkNotNullParameter(method, "method");
	final PaymentMethodType type = method.getType();
	// Stays null unless the type selects a label text further down.
	LabelItem labelItem = null;
	Collection<PaymentDetailDelegate.DetailItem> paymentMethodDetails;
	// Every branch yields null when its type-specific data is missing, and null is later replaced
	// by an empty list. A method of a known type without its data therefore shows no detail rows.
	switch (type) {
	case CREDIT_CARD: {
	    final CreditCardInfo creditCard = method.getCreditCard();
	    if (creditCard == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // Credit card gives up to three rows: number, title and expiry. Each slot is filled only
	    // when its value is present, and the array goes through listOfNotNull; for example, a card
	    // with only lastNumbers set gives a single number row.
	    final PaymentDetailDelegate.DetailItem[] elements = new PaymentDetailDelegate.DetailItem[3];
	    final String lastNumbers = creditCard.getLastNumbers();
	    PaymentDetailDelegate.DetailItem numberItem;
	    if (lastNumbers == null) {
		numberItem = null;
	    } else {
		final String numberLabel = context.getString(R.string.PAYMENT_METHOD_CREDIT_CARD_NUMBER);
		Intrinsics.checkNotNullExpressionValue(numberLabel, "context.getString(R.stri\u2026ETHOD_CREDIT_CARD_NUMBER)");
		numberItem = new PaymentDetailDelegate.DetailItem(numberLabel, lastNumbers);
	    }
	    elements[0] = numberItem;
	    final String title = creditCard.getTitle();
	    PaymentDetailDelegate.DetailItem titleItem;
	    if (title == null) {
		titleItem = null;
	    } else {
		final String titleLabel = context.getString(R.string.PAYMENT_METHOD_CREDIT_CARD_TITLE);
		Intrinsics.checkNotNullExpressionValue(titleLabel, "context.getString(R.stri\u2026METHOD_CREDIT_CARD_TITLE)");
		titleItem = new PaymentDetailDelegate.DetailItem(titleLabel, title);
	    }
	    elements[1] = titleItem;
	    final String expirationDate = creditCard.getExpirationDate();
	    PaymentDetailDelegate.DetailItem expirationItem;
	    if (expirationDate == null) {
		expirationItem = null;
	    } else {
		final String expirationLabel = context.getString(R.string.PAYMENT_METHOD_CREDIT_CARD_EXPIRATION_DATE);
		Intrinsics.checkNotNullExpressionValue(expirationLabel, "context.getString(R.stri\u2026DIT_CARD_EXPIRATION_DATE)");
		expirationItem = new PaymentDetailDelegate.DetailItem(expirationLabel, expirationDate);
	    }
	    elements[2] = expirationItem;
	    paymentMethodDetails = CollectionUtils.listOfNotNull(elements);
	    break;
	}
	case DIRECT_DEBIT: {
	    final DirectDebitInfo directDebit = method.getDirectDebit();
	    if (directDebit == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // Direct debit always builds two rows, IBAN then holder. The values go to DetailItem
	    // without a null check.
	    final PaymentDetailDelegate.DetailItem[] elements = new PaymentDetailDelegate.DetailItem[2];
	    final String ibanLabel = context.getString(R.string.PAYMENT_METHOD_DIRECT_DEBIT_IBAN_NUMBER);
	    Intrinsics.checkNotNullExpressionValue(ibanLabel, "context.getString(R.stri\u2026DIRECT_DEBIT_IBAN_NUMBER)");
	    final String iban = directDebit.getIban();
	    elements[0] = new PaymentDetailDelegate.DetailItem(ibanLabel, iban);
	    final String holderLabel = context.getString(R.string.PAYMENT_METHOD_DIRECT_DEBIT_HOLDER);
	    Intrinsics.checkNotNullExpressionValue(holderLabel, "context.getString(R.stri\u2026THOD_DIRECT_DEBIT_HOLDER)");
	    final String holder = directDebit.getHolder();
	    elements[1] = new PaymentDetailDelegate.DetailItem(holderLabel, holder);
	    paymentMethodDetails = CollectionUtils.listOf(elements);
	    break;
	}
	case PAY_PAL: {
	    final Paypal paypal = method.getPaypal();
	    if (paypal == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // PayPal reuses the credit-card title label for its single payment-title row.
	    final String titleLabel = context.getString(R.string.PAYMENT_METHOD_CREDIT_CARD_TITLE);
	    Intrinsics.checkNotNullExpressionValue(titleLabel, "context.getString(R.stri\u2026METHOD_CREDIT_CARD_TITLE)");
	    final String paymentTitle = paypal.getPaymentTitle();
	    paymentMethodDetails = CollectionUtils.listOfSingle(new PaymentDetailDelegate.DetailItem(titleLabel, paymentTitle));
	    break;
	}
	case PREPAY: {
	    final PrePay prepay = method.getPrePay();
	    if (prepay == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // The prepay details are mapped one to one: each key becomes the label and each value the
	    // text, kept in list order. Keys are shown as they stand, not looked up as resources.
	    final List<PaymentDetail> paymentDetails = prepay.getPaymentDetails();
	    if (paymentDetails == null) {
		paymentMethodDetails = null;
		break;
	    }
	    final Collection<PaymentDetailDelegate.DetailItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(paymentDetails, 10));
	    for (final PaymentDetail paymentDetail : paymentDetails) {
		final String key = paymentDetail.getKey();
		final String value = paymentDetail.getValue();
		items.add(new PaymentDetailDelegate.DetailItem(key, value));
	    }
	    paymentMethodDetails = items;
	    break;
	}
	case MOBILITY_BUDGET: {
	    final MobilityBudget mobilityBudget = method.getMobilityBudget();
	    if (mobilityBudget == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // Uses the same key and value mapping as prepay, taken from the mobility budget's details.
	    final List<PaymentDetail> paymentDetails = mobilityBudget.getPaymentDetails();
	    if (paymentDetails == null) {
		paymentMethodDetails = null;
		break;
	    }
	    final Collection<PaymentDetailDelegate.DetailItem> items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(paymentDetails, 10));
	    for (final PaymentDetail paymentDetail : paymentDetails) {
		final String key = paymentDetail.getKey();
		final String value = paymentDetail.getValue();
		items.add(new PaymentDetailDelegate.DetailItem(key, value));
	    }
	    paymentMethodDetails = items;
	    break;
	}
	case DIGITAL_WALLET: {
	    final DigitalWalletInfo digitalWallet = method.getDigitalWallet();
	    if (digitalWallet == null) {
		paymentMethodDetails = null;
		break;
	    }
	    // Digital wallet follows the credit-card pattern: a holder row and a mobile-number row,
	    // each only when its value is present.
	    final PaymentDetailDelegate.DetailItem[] elements = new PaymentDetailDelegate.DetailItem[2];
	    final String holderName = digitalWallet.getHolderName();
	    PaymentDetailDelegate.DetailItem holderItem;
	    if (holderName == null) {
		holderItem = null;
	    } else {
		final String holderLabel = context.getString(R.string.PAYMENTS_TUYAPAY_WALLET_HOLDER);
		Intrinsics.checkNotNullExpressionValue(holderLabel, "context.getString(R.stri\u2026TS_TUYAPAY_WALLET_HOLDER)");
		holderItem = new PaymentDetailDelegate.DetailItem(holderLabel, holderName);
	    }
	    elements[0] = holderItem;
	    final String mobileNumber = digitalWallet.getMobileNumber();
	    PaymentDetailDelegate.DetailItem mobileItem;
	    if (mobileNumber == null) {
		mobileItem = null;
	    } else {
		final String numberLabel = context.getString(R.string.ACCOUNTS_EDIT_PROFILE_ADD_NUMBER_STEP1_SECTION_YOUR_NUMBER);
		Intrinsics.checkNotNullExpressionValue(numberLabel, "context.getString(R.stri\u2026TEP1_SECTION_YOUR_NUMBER)");
		mobileItem = new PaymentDetailDelegate.DetailItem(numberLabel, mobileNumber);
	    }
	    elements[1] = mobileItem;
	    paymentMethodDetails = CollectionUtils.listOfNotNull(elements);
	    break;
	}
	// Any other type has no detail rows.
	default:
	    paymentMethodDetails = null;
	    break;
	}
	// Normalising to an empty list lets the isEmpty check below run, and then no detail rows are
	// appended.
	if (paymentMethodDetails == null) {
	    paymentMethodDetails = CollectionUtils.emptyList();
	}
	NoticeDelegate.NoticeItem trialBanner;
	// The trial-ended notice is built only when PaymentMethodExtensions.isTrialEnded holds for
	// this method, and it then comes first in the list.
	if (PaymentMethodExtensions.isTrialEnded(method)) {
	    final String trialTitle = context.getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_TITLE);
	    final String trialSubtitle = context.getString(R.string.MOBILITY_BUDGET_TRIAL_ENDED_NOTICE_SUBTITLE);
	    final IconSource.Resource warningIcon = new IconSource.Resource(R.drawable.warning_warning_l, IconSize.LARGE, false, 4, null);
	    final int backgroundColor = context.getColor(R.color.background1);
	    final Integer textColor = context.getColor(R.color.dark1);
	    // The same 6 dp value is converted three times, once for each of the notice's three
	    // spacing arguments.
	    final Integer firstSpacing = DimensionUtils.dpToPx(context, 6);
	    final Integer secondSpacing = DimensionUtils.dpToPx(context, 6);
	    final Integer thirdSpacing = DimensionUtils.dpToPx(context, 6);
	    Intrinsics.checkNotNullExpressionValue(trialTitle, "getString(R.string.MOBIL\u2026BUDGET_TRIAL_ENDED_TITLE)");
	    Intrinsics.checkNotNullExpressionValue(trialSubtitle, "getString(R.string.MOBIL\u2026AL_ENDED_NOTICE_SUBTITLE)");
	    trialBanner = new NoticeDelegate.NoticeItem(trialTitle, trialSubtitle, backgroundColor, warningIcon, textColor, null, null, null, null, firstSpacing, secondSpacing, null, thirdSpacing, 2432, null);
	} else {
	    trialBanner = null;
	}
	// Starts from an empty list. plusNotNull adds the notice only when it exists, so without the
	// notice the heading becomes the first item.
	final List sections = CollectionUtils.emptyList();
	final List updatedSections = CollectionUtilsKt.plusNotNull(sections, trialBanner);
	final String title = PaymentMethodExtensions.getDisplayTitle(method, this.context);
	final HeadingDelegate.HeadingItem headingItem = new HeadingDelegate.HeadingItem(title, 0, false, null, null, null, null, false, 254, null);
	final List updatedSections2 = CollectionUtils.plusElement(updatedSections, headingItem);
	// An empty detail list hides the label even when a label text was chosen.
	final boolean hasDetails = !paymentMethodDetails.isEmpty();
	final Integer textRes;
	// The label text depends on the type. PayPal has its own text; prepay, mobility budget and
	// digital wallet have none; every other type, including credit card and direct debit, uses the
	// generic details label.
	switch (method.getType()) {
	case PAY_PAL:
	    textRes = R.string.PAYMENT_METHOD_PAYPAL_DETAILS_LABEL;
	    break;
	case PREPAY:
	case MOBILITY_BUDGET:
	case DIGITAL_WALLET:
	    textRes = null;
	    break;
	default:
	    textRes = R.string.PAYMENT_METHOD_DETAILS_LABEL;
	    break;
	}
	if (textRes != null) {
	    final int intValue = textRes;
	    final String labelText = this.context.getString(intValue);
	    Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(textResource)");
	    labelItem = new LabelItem(labelText, null, false, 0, 0, false, 58, null);
	}
	// The label is added only when hasDetails is true and labelItem exists. For example, a PayPal
	// method without PayPal data has an empty detail list, so no label is shown even though a text
	// was chosen.
	final List withLabel = CollectionUtilsKt.plusNotNullIf(updatedSections2, hasDetails, labelItem);
	// The detail rows always come last, after the notice, the heading and the label.
	submitItems(CollectionUtils.plusAll(withLabel, paymentMethodDetails));
    }
}
