/*
 * Builds the ordered list of intro states for the home screen from the app settings, the user
 * session, stored voucher and mobility budget codes, app info, the terms config and boolean
 * resources. buildHomeItems is the only public entry: it starts from an empty list and runs a
 * fixed chain of private predicates, each adding at most one intro, so the list order is the order
 * of the checks. The predicates read the stores afresh on every call and the class holds only
 * final references, so the result reflects the stores at the moment of the call.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.Profile;
import com.vallato.core.model.Term;
import com.vallato.core.model.TermType;
import com.vallato.core.model.User;
import com.vallato.core.model.UserKt;
import com.vallato.onboarding.model.OnboardingStep;
import com.vallato.router.input.PromoCodeType;

import de.mvg.mvgshare.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class HomeSectionsFactory {
	private final Context context;
	private final AppSettings appSettings;
	private final UserSession userStore;
	private final VoucherPreferences consumablePaymentStore;
	private final AppInfo appInfo;
	private final TermsConfigStore configStore;

	public HomeSectionsFactory(
			@NotNull Context context,
			@NotNull AppSettings appSettings,
			@NotNull UserSession userStore,
			@NotNull VoucherPreferences consumablePaymentStore,
			@NotNull AppInfo appInfo,
			@NotNull TermsConfigStore configStore
	) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(appSettings, "appSettings");
		Intrinsics.checkNotNullParameter(userStore, "userStore");
		Intrinsics.checkNotNullParameter(consumablePaymentStore, "consumablePaymentStore");
		Intrinsics.checkNotNullParameter(appInfo, "appInfo");
		Intrinsics.checkNotNullParameter(configStore, "configStore");
		this.context = context;
		this.appSettings = appSettings;
		this.userStore = userStore;
		this.consumablePaymentStore = consumablePaymentStore;
		this.appInfo = appInfo;
		this.configStore = configStore;
	}

	@NotNull
	public final List<IntroState> buildHomeItems(boolean sharingEnabled) {
		// Each intro is appended only when its condition holds
		List itemsWithPrinNotices = CollectionUtilsKt.plusIf(CollectionUtils.emptyList(), sharingEnabled, IntroState.LoadingIntro.INSTANCE);
		// Java evaluates arguments eagerly, so the OnboardingIntro and its step list are built
		// even when the condition is false, and the steps are fetched a second time inside
		// shouldShowOnboardingSteps.
		List itemsWithPrintCard = CollectionUtilsKt.plusIf(itemsWithPrinNotices, this.shouldShowOnboardingSteps(), new IntroState.OnboardingIntro(this.buildOnboardingSteps()));
		boolean isPaymentMethodAvailable = this.isPaymentMethodAvailable();
		PromoCodeType paymentMode = this.resolvePaymentMode();
		// The payment intro needs the show-intro flag and a stored code; when the resolved mode is
		// null, null is passed in place of an intro.
		List itemsWithVoucherCard = CollectionUtilsKt.plusNotNullIf(itemsWithPrintCard, isPaymentMethodAvailable, paymentMode == null ? null : new IntroState.ConsumablePaymentIntro(paymentMode));
		boolean hasValidConfig = this.hasValidConfig();
		List itemsWithCompleted = CollectionUtilsKt.plusIf(itemsWithVoucherCard, hasValidConfig, IntroState.CompletedIntro.INSTANCE);
		List itemsWithIdleTerms = CollectionUtilsKt.plusIf(itemsWithCompleted, this.hasUnacceptedAnalysisTerm(), IntroState.IdleIntro.INSTANCE);
		List itemsWithError = CollectionUtilsKt.plusIf(itemsWithIdleTerms, this.shouldShowAccountSignup(), IntroState.ErrorIntro.INSTANCE);
		List itemsWithSkipped = CollectionUtilsKt.plusIf(itemsWithError, this.shouldShowBirthdayPicker(), IntroState.SkippedIntro.INSTANCE);
		List itemsWithEmpty = CollectionUtilsKt.plusIf(itemsWithSkipped, this.shouldShowActivation(), IntroState.EmptyIntro.INSTANCE);
		List itemsWithDismissed = CollectionUtilsKt.plusIf(itemsWithEmpty, this.shouldRequestDefaultPayment(), IntroState.DismissedIntro.INSTANCE);
		boolean show = this.shouldRequestMobilityBudget();
		String mobilityBudgetCode = this.consumablePaymentStore.getMobilityBudgetCode();
		// shouldRequestMobilityBudget already requires a stored code, so when show is true the
		// code read here is normally non-null and the auto-claim intro carries it.
		return CollectionUtilsKt.plusNotNullIf(itemsWithDismissed, show, mobilityBudgetCode != null ? new IntroState.MobilityBudgetAutoClaim(mobilityBudgetCode) : null);
	}

	private List<OnboardingStep> buildOnboardingSteps() {
		return OnboardingStepsProvider.INSTANCE.getOnboardingSteps(this.context, this.appInfo, false);
	}

	private PromoCodeType resolvePaymentMode() {
		// Mobility budget takes precedence: with both a mobility budget code and a voucher code
		// stored the mode is MOBILITY_BUDGET, with only a voucher code it is VOUCHER, and with
		// neither it is null.
		return this.consumablePaymentStore.getMobilityBudgetCode() != null ? PromoCodeType.MOBILITY_BUDGET : (this.consumablePaymentStore.getVoucherCode() != null ? PromoCodeType.VOUCHER : null);
	}

	private boolean isPaymentMethodAvailable() {
		return this.consumablePaymentStore.getShowIntro() && this.resolvePaymentMode() != null;
	}

	private boolean shouldShowOnboardingSteps() {
		// Needs the show_onboarding_steps resource on, onboarding not yet completed, and a
		// non-empty step list from the provider.
		return this.context.getResources().getBoolean(R.bool.show_onboarding_steps) && (!this.appSettings.isOnboardingCompleted()) && (!this.buildOnboardingSteps().isEmpty());
	}

	private boolean shouldRequestMobilityBudget() {
		// Requires a user in the session, the auto-claim flag, a stored mobility budget code and
		// the request_mobility_budget_in_launch resource.
		return this.userStore.getUser() != null && this.consumablePaymentStore.getShowAutoClaim() && this.consumablePaymentStore.getMobilityBudgetCode() != null && this.context.getResources().getBoolean(R.bool.request_mobility_budget_in_launch);
	}

	/**
	 * True only for a user with no default payment method, the enter-code flag set and no stored
	 * mobility budget code, with the same launch resource on. For a given store state, this and
	 * shouldRequestMobilityBudget cannot both hold, since one needs a code and the other needs
	 * none.
	 */
	private boolean shouldRequestDefaultPayment() {
		boolean requestMobilityBudgetAsDefault = false;
		if (this.userStore.getUser() != null) {
			User user = this.userStore.getUser();
			// The user is read from the store a second time, so it is null-checked again before
			// the default payment method is looked up.
			Object paymentMethod = user == null ? null : UserKt.getDefaultPaymentMethod(user);
			if (paymentMethod == null && this.consumablePaymentStore.getShowEnterCode() && this.consumablePaymentStore.getMobilityBudgetCode() == null) {
				if (this.context.getResources().getBoolean(R.bool.request_mobility_budget_in_launch)) {
					requestMobilityBudgetAsDefault = true;
				}
			}
		}
		return requestMobilityBudgetAsDefault;
	}

	private boolean shouldShowActivation() {
		return this.userStore.getUser() != null && !this.appSettings.isOnboardingActivationCompleted() && this.context.getResources().getBoolean(R.bool.show_onboarding_activation);
	}

	private boolean shouldShowBirthdayPicker() {
		// The picker is requested when the resource flag is on, a user exists, and that user has
		// no profile or a profile without a birth date.
		if (this.context.getResources().getBoolean(com.vallato.auth.R.bool.account_show_birthday_picker_in_onboarding) && this.userStore.getUser() != null) {
			User user = this.userStore.getUser();
			String birthDate = null;
			if (user != null) {
				Profile profile = user.getProfile();
				if (profile != null) {
					birthDate = profile.getBirthDate();
				}
			}
			if (birthDate == null) {
				return true;
			}
		}
		return false;
	}

	private boolean shouldShowAccountSignup() {
		// Offered when accounts are supported, the login step is not completed and no user is in
		// the session.
		return this.appInfo.getUserAccountSupported() && !this.appSettings.isOnboardingLoginCompleted() && this.userStore.getUser() == null;
	}

	private boolean hasValidConfig() {
		Config config = this.configStore.getConfig();
		if (config != null) {
			// This is the negation of TermsValidator.hasAcceptedRequiredTerms, so it is true when
			// a config exists and that check fails; with no config it is false.
			return !TermsValidator.hasAcceptedRequiredTerms(config);
		}
		return false;
	}

	/**
	 * Only the first term of type ANALYSIS counts. It is unaccepted when its version differs from
	 * the last version the user interacted with, compared null-safely: version "2" against "1"
	 * gives true. No config, no terms or no analysis term gives false.
	 */
	private boolean hasUnacceptedAnalysisTerm() {
		Config config = this.configStore.getConfig();
		Term analysisTerm = null;
		if (config != null) {
			Iterable<Term> terms = config.getTerms();
			if (terms != null) {
				for (Term term : terms) {
					if (term.getType() == TermType.ANALYSIS) {
						analysisTerm = term;
						break;
					}
				}
			}
		}
		if (analysisTerm == null) {
			return false;
		}
		return !Intrinsics.areEqual(analysisTerm.getVersion(), analysisTerm.getLastInteractedVersion());
	}
}
