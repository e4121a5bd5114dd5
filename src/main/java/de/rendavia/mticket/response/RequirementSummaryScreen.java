package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.vallato.account.R;
import com.vallato.account.requirement.RequirementFragment;
import com.vallato.account.requirement.summary.ButtonData;
import com.vallato.account.requirement.summary.IntroData;
import com.vallato.account.requirement.summary.OutroData;
import com.vallato.analytics.FlowStep;
import com.vallato.core.model.DocumentVerificationSupport;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderWithRequirements;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.RequirementKt;
import com.vallato.core.model.User;
import com.vallato.core.model.UserRequirements;
import com.vallato.navigator.HeadlessFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Navigator that decides which requirement summary flow a fragment needs; each show method reports
 * straight to the listener when nothing is left to do, and otherwise opens a RequirementFragment
 * built from intro and outro texts.
 */
@StabilityInferred(parameters = 0)
public final class RequirementSummaryScreen extends FragmentNavigator<HeadlessFragment> {

    private final DocumentVerificationSupport documentVerificationSupport;


    public RequirementSummaryScreen(CompositeNavigator navigator, DocumentVerificationSupport documentVerificationSupport) {
        super(navigator);
        this.documentVerificationSupport = documentVerificationSupport;
    }

    /**
     * Default-argument entry point; only bit 5 of defaultsMask is read here, and the marker object
     * is ignored.
     */
    public static /* synthetic */ void showActivationSummary$default(RequirementSummaryScreen requirementSummaryScreen, Context context, Fragment fragment, User user, ButtonData buttonData, ButtonData secondaryButtonData, boolean optionEnabled, int defaultsMask, Object marker) {
        // bit 5 of the mask means optionEnabled was left at its default
        if ((defaultsMask & 32) != 0) {
            optionEnabled = false;
        }
        requirementSummaryScreen.showActivationSummary(context, (Fragment & RequirementSummaryListener) fragment, user, buttonData, secondaryButtonData, optionEnabled);
    }

    /**
     * Activation summary: core requirements, then driving licence and identity only when the
     * matching document check is supported, followed by every membership requirement.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showActivationSummary(Context context, T listener, User user, ButtonData buttonData, ButtonData secondaryButtonData, boolean optionEnabled) {
        UserRequirements requirements = user.getRequirements();
        // An unsupported document check contributes null, which is dropped with an absent
        // address.
        List requirementsList = CollectionUtils.plus(CollectionUtils.listOfNotNull(requirements.getPersonalDetails(), requirements.getPhoneNumber(), requirements.getAddressDetails(), requirements.getPaymentMethod(), !this.documentVerificationSupport.getDrivingLicenceSupported() ? null : requirements.getDrivingLicence(), !this.documentVerificationSupport.getIdentityDocumentSupported() ? null : requirements.getIdentity()), (Iterable) requirements.getMemberships());
        // A fully fulfilled list skips the screen entirely and hands the same list to the
        // listener.
        if (RequirementKt.getFulfilled(requirementsList)) {
            listener.onRequirementsFulfilled(requirementsList);
            return;
        }
        RequirementFragment.Factory factory = RequirementFragment.Factory;
        String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_ACTIVATE_HEADING_V2);
        String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_ACTIVATE_BODY_V2);
        String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);
        IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);
        String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_HEADER);
        String outroMessage = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_BODY);
        // Only a null buttonData is replaced; the secondary button passes through as given, even
        // when null.
        if (buttonData == null) {
            String outroButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);
            buttonData = new ButtonData(outroButton, FlowStep.GETSTARTED, null, 4, null);
        }
        // This is the only flow that forwards optionEnabled; the showCoreRequirements call differs
        // only in passing false there.
        navigateTo(RequirementFragment.Factory.create$default(factory, requirementsList, introData, new OutroData(outroHeadline, buttonData, outroMessage, secondaryButtonData), null, false, false, true, optionEnabled, true, 56, null), listener);
    }

    /**
     * Core profile only: personal details, phone number, address and payment method, with no
     * memberships or documents.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showCoreRequirements(final Context context, final T listener, final User user) {
        final List<Requirement> requirements = CollectionUtils.listOfNotNull(
                user.getRequirements().getPersonalDetails(),
                user.getRequirements().getPhoneNumber(),
                user.getRequirements().getAddressDetails(),
                user.getRequirements().getPaymentMethod()
        );

        if (RequirementKt.getFulfilled(requirements)) {
            listener.onRequirementsFulfilled(requirements);
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_ACTIVATE_HEADER);
        final String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_HISTORY_ACTIVATION_SUBTITLE);
        String introButton = context.getString(R.string.ACCOUNTS_ACTIVATE_VALUE_LETS_GO);
        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_HEADER);
        final String outroMessage = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_BODY);
        final String outroButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final OutroData outroData = new OutroData(outroHeadline, new ButtonData(outroButton, FlowStep.GETSTARTED, null, 4, null), outroMessage, null, 8, null);

        // The same call as in showMembershipRequirements except for the last boolean, which is
        // true here and false there.
        navigateTo(RequirementFragment.Factory.create$default(factory, requirements, introData, outroData, null, false, false, true, false, true, 184, null), listener);
    }

    /**
     * Core profile plus every membership requirement; a user with no memberships gets the same
     * list as showCoreRequirements.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showMembershipRequirements(final Context context, final T listener, final User user) {
        final UserRequirements userRequirements = user.getRequirements();
        final List<Requirement> requirements = CollectionUtils.plus(CollectionUtils.listOfNotNull(
                userRequirements.getPersonalDetails(),
                userRequirements.getPhoneNumber(),
                userRequirements.getAddressDetails(),
                userRequirements.getPaymentMethod()
        ), userRequirements.getMemberships());

        if (RequirementKt.getFulfilled(requirements)) {
            listener.onRequirementsFulfilled(requirements);
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_ACTIVATE_HEADING_V2);
        final String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_ACTIVATE_BODY_V2);
        String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);
        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_HEADER);
        final String outroMessage = context.getString(R.string.REQUIREMENT_SUMMARY_SUCCESS_BODY);
        final String outroButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final OutroData outroData = new OutroData(outroHeadline, new ButtonData(outroButton, FlowStep.GETSTARTED, null, 4, null), outroMessage, null, 8, null);

        navigateTo(RequirementFragment.Factory.create$default(factory, requirements, introData, outroData, null, false, false, true, false, false, 184, null), listener);
    }

    /**
     * Default-argument entry point; a set bit 3 in defaultsMask swaps in the complete-profile
     * title as the intro headline.
     */
    public static /* synthetic */ void showProviderRequirements$default(RequirementSummaryScreen requirementSummaryScreen, Context context, Fragment fragment, ProviderWithRequirements providerWithRequirements, int introHeaderRes, int defaultsMask, Object marker) {
        // bit 3 of the mask means introHeaderRes was left at its default
        if ((defaultsMask & 8) != 0) {
            introHeaderRes = R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE;
        }
        requirementSummaryScreen.showProviderRequirements(context, (Fragment & RequirementSummaryListener) fragment, providerWithRequirements, introHeaderRes);
    }

    /**
     * Shows all of a provider's requirements under the caller-chosen headline, with the provider
     * name in the intro message.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showProviderRequirements(final Context context, final T listener, final ProviderWithRequirements providerWithRequirements, final @StringRes int introHeaderRes) {
        if (RequirementKt.getFulfilled(providerWithRequirements.getRequirements())) {
            listener.onRequirementsFulfilled(providerWithRequirements.getRequirements());
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final Provider provider = providerWithRequirements.getProvider();
        final List<Requirement> requirements = providerWithRequirements.getRequirements();
        // number of requirements still unfulfilled
        int unfulfilledCount;
        // An empty list never reaches this point, since getFulfilled on it returned early above;
        // the branch only mirrors the library count.
        if (requirements.isEmpty()) {
            unfulfilledCount = 0;
        } else {
            Iterator<Requirement> countIterator = requirements.iterator();
            unfulfilledCount = 0;
            while (countIterator.hasNext()) {
                // The negative check guards against int wraparound after more than
                // Integer.MAX_VALUE matches, which no realistic list reaches.
                if (!countIterator.next().getFulfilled() && ++unfulfilledCount < 0) {
                    CollectionUtils.throwCountOverflow();
                }
            }
        }
        // For example, two open requirements give true and one gives false; this flag goes to the
        // factory to change how several pending steps are presented.
        final boolean multipleUnfulfilledRequirements = unfulfilledCount > 1;
        final String introHeadline = context.getString(introHeaderRes);
        final String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_EXTRA_MESSAGE, providerWithRequirements.getProvider().getName());
        final String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_COMPLETION_HEADER);
        final String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                null,
                null,
                12,
                null);

        navigateTo(RequirementFragment.Factory.create$default(
                factory,
                requirements,
                introData,
                outroData,
                provider,
                false,
                multipleUnfulfilledRequirements,
                false,
                false,
                false,
                464,
                null), listener);
    }

    /**
     * Like showProviderRequirements, but with every requirement that carries a term removed.
     */
    @SuppressWarnings("unchecked")
    public final <T extends Fragment & RequirementSummaryListener> void showOptionalRequirements(final Context context, final T listener, final ProviderWithRequirements providerWithRequirements) {
        // The early return checks the full list, terms included, so an open term alone still opens
        // the screen, with possibly an empty filtered list.
        if (RequirementKt.getFulfilled(providerWithRequirements.getRequirements())) {
            listener.onRequirementsFulfilled(providerWithRequirements.getRequirements());
            return;
        }

        // keeps only the requirements that carry no term
        Iterable<Requirement> allRequirements = providerWithRequirements.getRequirements();
        Collection destination = new ArrayList();
        Iterator it = allRequirements.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // A null term marks a requirement as optional in this flow; the original order of the
            // kept items is preserved.
            if (((Requirement) element).getTerm() == null) {
                destination.add(element);
            }
        }
        final List<? extends Requirement> filteredRequirements = (List) destination;
        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final List<? extends Requirement> requirements = filteredRequirements;
        final Provider provider = providerWithRequirements.getProvider();
        // number of requirements still unfulfilled
        int unfulfilledCount;
        if (filteredRequirements.isEmpty()) {
            unfulfilledCount = 0;
        } else {
            Iterator<? extends Requirement> countIterator = filteredRequirements.iterator();
            unfulfilledCount = 0;
            while (countIterator.hasNext()) {
                if (!countIterator.next().getFulfilled() && ++unfulfilledCount < 0) {
                    CollectionUtils.throwCountOverflow();
                }
            }
        }
        // Counted over the filtered list only, so an open term never counts toward this flag.
        final boolean multipleUnfulfilledRequirements = unfulfilledCount > 1;
        final String introHeadline = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE);
        final String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_EXTRA_MESSAGE, providerWithRequirements.getProvider().getName());
        final String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_COMPLETION_HEADER);
        final String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                null,
                null,
                12,
                null);

        navigateTo(RequirementFragment.Factory.create$default(
                factory,
                requirements,
                introData,
                outroData,
                provider,
                false,
                multipleUnfulfilledRequirements,
                false,
                false,
                false,
                464,
                null), listener);
    }

    /**
     * Personal details and address, with the driving licence appended last.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showDriverLicenceRequirements(final Context context, final T listener, final User user) {
        final List<Requirement> requirements = CollectionUtils.listOfNotNull(
                user.getRequirements().getPersonalDetails(),
                user.getRequirements().getAddressDetails()
        );

        // Appending to an empty list produces a new list instead of extending requirements, which
        // the factory call below still needs unchanged.
        final List<Requirement> requirementsWithLicence = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.emptyList(), requirements), user.getRequirements().getDrivingLicence());
        if (RequirementKt.getFulfilled(requirementsWithLicence)) {
            listener.onRequirementsFulfilled(requirementsWithLicence);
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_DRIVER_LICENSE_HEADER);
        // The intro message depends on whether payment is fulfilled, even though payment is not
        // part of this flow.
        final String introMessage =
                context.getString(!user.getRequirements().getPaymentMethod().getFulfilled() ?
                        R.string.REQUIREMENT_SUMMARY_DRIVER_LICENSE_EXTRA_MESSAGE :
                        R.string.REQUIREMENT_SUMMARY_COMPLETE_PROFILE_EXTRA_MESSAGE);
        String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);
        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_DRIVER_LICENSE_COMPLETION_HEADER);
        final String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                null,
                null,
                12,
                null);

        // The fifth flag is true when personal details and address are already done, that is, when
        // only the licence remains open.
        navigateTo(RequirementFragment.Factory.create$default(factory, requirementsWithLicence, introData, outroData, null,
                RequirementKt.getFulfilled(requirements), false, false, false, false, 488, null), listener);
    }

    /**
     * Personal details and address, with the payment method appended last.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showPaymentRequirements(final Context context, final T listener, final User user) {
        final List<Requirement> requirements = CollectionUtils.listOfNotNull(
                user.getRequirements().getPersonalDetails(),
                user.getRequirements().getAddressDetails()
        );

        final List<Requirement> requirementsWithPayment = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.emptyList(), requirements), user.getRequirements().getPaymentMethod());
        if (RequirementKt.getFulfilled(requirementsWithPayment)) {
            listener.onRequirementsFulfilled(requirementsWithPayment);
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_PAYMENT_HEADER);
        final String introMessage =
                context.getString(RequirementKt.getFulfilled(requirements) ?
                        R.string.REQUIREMENT_SUMMARY_COMPLETE_PROFILE_EXTRA_MESSAGE :
                        R.string.REQUIREMENT_SUMMARY_ADD_PAYMENT_EXTRA_MESSAGE);
        final String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        // The only intro built with an illustration; the other flows pass 0 with mask 8 to use the
        // default.
        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, R.drawable.ic_add_payment_intro);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_PAYMENT_COMPLETION_HEADER);
        final String outroMessage = context.getString(R.string.REQUIREMENT_SUMMARY_PAYMENT_COMPLETION_EXTRA_MESSAGE);
        String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                outroMessage,
                null,
                8,
                null);

        // Unlike the licence and identity flows, this flag looks only at personal details, not at
        // address too.
        navigateTo(RequirementFragment.Factory.create$default(factory,
                requirementsWithPayment,
                introData,
                outroData,
                null,
                user.getRequirements().getPersonalDetails().getFulfilled(),
                false,
                false,
                false,
                false,
                488,
                null), listener);
    }

    /**
     * If identity documents are unsupported, the listener is told to close and no requirement
     * check runs at all.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showIdentityRequirements(final Context context, final T listener, final User user) {
        if (!documentVerificationSupport.getIdentityDocumentSupported()) {
            listener.scheduleClose();
            return;
        }

        final List<Requirement> requirements = CollectionUtils.listOfNotNull(
                user.getRequirements().getPersonalDetails(),
                user.getRequirements().getAddressDetails()
        );

        final List<Requirement> requirementsWithIdentity = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.emptyList(), requirements), user.getRequirements().getIdentity());
        if (RequirementKt.getFulfilled(requirementsWithIdentity)) {
            listener.onRequirementsFulfilled(requirementsWithIdentity);
            return;
        }

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final String introHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_PERSONAL_ID_HEADER);
        final String introMessage =
                context.getString(!user.getRequirements().getPaymentMethod().getFulfilled() ?
                        R.string.REQUIREMENT_SUMMARY_PERSONAL_ID_EXTRA_MESSAGE :
                        R.string.REQUIREMENT_SUMMARY_COMPLETE_PROFILE_EXTRA_MESSAGE);
        final String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_PERSONAL_ID_COMPLETION_HEADER);
        final String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                null,
                null,
                12,
                null);

        navigateTo(RequirementFragment.Factory.create$default(
                factory,
                requirementsWithIdentity,
                introData,
                outroData,
                null,
                RequirementKt.getFulfilled(requirements),
                false,
                false,
                false,
                false,
                488,
                null
        ), listener);
    }

    /**
     * Shows all of a provider's requirements; a term requirement is treated specially when it is
     * the only open item.
     */
    public final <T extends Fragment & RequirementSummaryListener> void showProviderTermRequirements(final Context context, final T listener, final ProviderWithRequirements providerWithRequirements) {
        if (RequirementKt.getFulfilled(providerWithRequirements.getRequirements())) {
            listener.onRequirementsFulfilled(providerWithRequirements.getRequirements());
            return;
        }

        // first requirement that carries a term, if any
        Iterator<Requirement> it = providerWithRequirements.getRequirements().iterator();
        // Takes the first requirement with a non-null term; any later terms are ignored when the
        // flag is worked out.
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object element = it.next();
            if (((Requirement) element).getTerm() != null) {
                obj = element;
                break;
            }
        }
        Requirement term = (Requirement) obj;
        // Having no term counts as fulfilled, so the flag below can only be true when a term
        // exists.
        boolean termFulfilled = term == null ? true : term.getFulfilled();

        // number of requirements still unfulfilled
        List<Requirement> allRequirements = providerWithRequirements.getRequirements();
        int unfulfilledCount;
        if (allRequirements.isEmpty()) {
            unfulfilledCount = 0;
        } else {
            Iterator<Requirement> countIterator = allRequirements.iterator();
            unfulfilledCount = 0;
            while (countIterator.hasNext()) {
                if (!countIterator.next().getFulfilled() && ++unfulfilledCount < 0) {
                    CollectionUtils.throwCountOverflow();
                }
            }
        }

        // True only when exactly one requirement is open and it is the term, for example when all
        // other items are fulfilled and the term is not; an open term together with another open
        // item gives false.
        boolean onlyTermRequirementNotFulfilled = unfulfilledCount == 1 && !termFulfilled;

        final RequirementFragment.Factory factory = RequirementFragment.Factory;
        final List<Requirement> requirements = providerWithRequirements.getRequirements();
        final Provider provider = providerWithRequirements.getProvider();
        final String introHeadline = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_TITLE);
        final String introMessage = context.getString(R.string.REQUIREMENT_SUMMARY_EXTRA_MESSAGE, providerWithRequirements.getProvider().getName());
        final String introButton = context.getString(R.string.ACCOUNTS_COMPLETE_PROFILE_GET_STARTED);

        final IntroData introData = new IntroData(introHeadline, introMessage, introButton, 0, 8, null);

        final String outroHeadline = context.getString(R.string.REQUIREMENT_SUMMARY_COMPLETION_HEADER);
        final String outroButton = context.getString(R.string.ACTION_DONE);

        final OutroData outroData = new OutroData(
                outroHeadline,
                new ButtonData(outroButton, FlowStep.DONE, null, 4, null),
                null,
                null,
                12,
                null);

        navigateTo(RequirementFragment.Factory.create$default(
                factory,
                requirements,
                introData,
                outroData,
                provider,
                onlyTermRequirementNotFulfilled,
                true,
                false,
                false,
                false,
                448,
                null), listener);
    }

    /**
     * Holds no state; the static block below only creates one instance and keeps no reference to
     * it.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
