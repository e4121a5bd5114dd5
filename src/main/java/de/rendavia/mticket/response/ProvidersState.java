/*
 * Holds the provider list screen state and derives each next state from events without mutation:
 * reduce checks the event type and returns a copy with some of three fields replaced.
 * userProviderAccounts holds the user's linked accounts, ui is the list state such as Idle, Loaded
 * or Error, and effect is a pending ProviderAction. Most click events change only effect, while
 * load events change ui and accounts. Dismissed clears effect back to null.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.NoWhenBranchMatchedException;

import com.vallato.account.providers.ProviderType;
import com.vallato.core.model.Faq;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.ProviderManualSections;
import com.vallato.core.model.ProviderWithRequirementsGroup;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.User;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ProvidersState implements Reducer<ProvidersState, ProvidersEvent> {

    /**
     * Nullable; hashCode treats null as 0, and updateAccounts replaces the whole list.
     */
    private final List<ProviderAccount> userProviderAccounts;
    private final ProviderListState ui;
    /**
     * Nullable; Dismissed resets it to null, while FaqClicked and ManualSectionsClicked can leave
     * it unchanged.
     */
    private final ProviderAction effect;

    /**
     * ui must be non-null and is checked; accounts and effect may be null.
     */
    public ProvidersState(List<ProviderAccount> userProviderAccounts, ProviderListState ui, ProviderAction effect) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.userProviderAccounts = userProviderAccounts;
        this.ui = ui;
        this.effect = effect;
    }

    /**
     * Default-argument constructor: mask bit 2 substitutes Idle for ui and bit 4 substitutes null
     * for effect; the list is always taken as given.
     */
    public ProvidersState(List list, ProviderListState providerListState, ProviderAction providerAction, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (i & 2) != 0 ? ProviderListState.Idle.INSTANCE : providerListState, (i & 4) != 0 ? null : providerAction);
    }

    /**
     * Stores the new accounts and, when ui is Loaded, also passes them as the second field of a
     * Loaded copy; any other ui is kept as is. Mask 4 keeps the current effect.
     */
    private final ProvidersState updateAccounts(List<ProviderAccount> accounts) {
        ProviderListState providerListState = this.ui;
        ProviderListState.Loaded loaded = providerListState instanceof ProviderListState.Loaded ? (ProviderListState.Loaded) providerListState : null;
        return copy$default(this, accounts, loaded != null ? ProviderListState.Loaded.copy$default(loaded, null, accounts, null, 1, null) : providerListState, null, 4, null);
    }

    public final ProviderAction getEffect() {
        return this.effect;
    }

    public final ProviderListState getUi() {
        return this.ui;
    }

    @Override
    public ProvidersState reduce(ProvidersEvent event) {
        ProviderAction openPhoneDialer;
        ProviderAction openHelpModal;
        ProviderAction noAction;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ProvidersEvent.UserAccountsUpdated) {
            // Accounts are updated first, then mask 3 keeps that result's accounts and ui and sets
            // effect to Dismiss.
            return copy$default(updateAccounts(((ProvidersEvent.UserAccountsUpdated) event).getAccounts()), null, null, ProviderAction.Dismiss.INSTANCE, 3, null);
        }
        if (event instanceof ProvidersEvent.ProvidersLoaded) {
            Result<List<ProviderWithRequirementsGroup>> result = ((ProvidersEvent.ProvidersLoaded) event).getResult();
            // Success builds a Loaded from the data and the current accounts. A failure that is
            // not a cancellation shows a network Error only when nothing is loaded yet; a canceled
            // failure, or any failure after a successful load, keeps the current ui. Any other
            // result type yields null here.
            ProviderListState loaded = result instanceof Result.Success ? new ProviderListState.Loaded((List) ((Result.Success) ((ProvidersEvent.ProvidersLoaded) event).getResult()).getData(), this.userProviderAccounts, null, 4, null) : result instanceof Result.Failure ? !StatusExtensionsKt.isCanceled(((Result.Failure) ((ProvidersEvent.ProvidersLoaded) event).getResult()).getError()) && !(this.ui instanceof ProviderListState.Loaded) ? new ProviderListState.Error(ProviderType.Network) : this.ui : null;
            if (loaded != null) {
                return copy$default(this, null, loaded, null, 5, null);
            }
            // Reached only for a result that is neither Success nor Failure.
            throw new NoWhenBranchMatchedException();
        }
        if (event instanceof ProvidersEvent.ProviderGroupClicked) {
            ProviderGroupType groupType = ((ProvidersEvent.ProviderGroupClicked) event).getGroupType();
            // Maps the group type to the action to open; TICKETS maps to NoAction.
            switch (groupType) {
                case TICKETS:
                    noAction = ProviderAction.NoAction.INSTANCE;
                    break;
                case SHARING:
                    noAction = new ProviderAction.OpenVehicleSharing(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getName(), ((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId(), ((ProvidersEvent.ProviderGroupClicked) event).getVehicleType());
                    break;
                case RENTAL:
                    noAction = new ProviderAction.OpenVehicleRental(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getName(), ((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId(), ((ProvidersEvent.ProviderGroupClicked) event).getVehicleType());
                    break;
                case HAILING:
                    noAction = new ProviderAction.OpenHailing(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId());
                    break;
                case POOLING:
                    noAction = new ProviderAction.OpenPooling(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId());
                    break;
                case PRODUCTS:
                    noAction = new ProviderAction.OpenProductsShop(CollectionUtils.singletonList(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId()), ((ProvidersEvent.ProviderGroupClicked) event).getProvider().getName());
                    break;
                case VEHICLE_SUBSCRIPTION:
                    noAction = new ProviderAction.OpenVehicleSubscription(CollectionUtils.singletonList(((ProvidersEvent.ProviderGroupClicked) event).getProvider().getId()), ((ProvidersEvent.ProviderGroupClicked) event).getVehicleType());
                    break;
                // An unlisted group type throws instead of leaving the effect unchanged.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Mask 3 keeps accounts and ui, so only the effect changes.
            return copy$default(this, null, null, noAction, 3, null);
        }
        if (event instanceof ProvidersEvent.FulfillRequirementsClicked) {
            return copy$default(this, null, null, new ProviderAction.FulfillRequirements(((ProvidersEvent.FulfillRequirementsClicked) event).getProvider()), 3, null);
        }
        if (event instanceof ProvidersEvent.Refresh) {
            // Mask 1 keeps accounts but resets ui to Idle and dismisses any pending effect.
            return copy$default(this, null, ProviderListState.Idle.INSTANCE, ProviderAction.Dismiss.INSTANCE, 1, null);
        }
        if (event instanceof ProvidersEvent.FaqClicked) {
            Provider provider = ((ProvidersEvent.FaqClicked) event).getProvider();
            Faq faq = provider.getFaq();
            SupportInfo supportInfo = provider.getSupportInfo();
            // With both FAQ and support info the help modal opens. With only support info the
            // phone number is dialed, and with only a FAQ its web URL opens. With neither, the
            // existing effect is kept.
            if (faq != null && supportInfo != null) {
                openHelpModal = new ProviderAction.OpenHelpModal(provider.getId(), faq, supportInfo);
            } else if (supportInfo != null) {
                openHelpModal = new ProviderAction.OpenPhoneDialer(supportInfo.getPhoneNumber());
            } else if (faq != null) {
                openHelpModal = new ProviderAction.OpenFaqUrl(faq.getWebUrl());
            } else {
                openHelpModal = this.effect;
            }
            return copy$default(this, null, null, openHelpModal, 3, null);
        }
        if (event instanceof ProvidersEvent.ManualSectionsClicked) {
            Provider provider2 = ((ProvidersEvent.ManualSectionsClicked) event).getProvider();
            List<ProviderManualSections> manualSections = ((ProvidersEvent.ManualSectionsClicked) event).getManualSections();
            // A single manual goes straight to how-it-works with its sections. Several open a
            // picker keyed by vehicle type, and an empty list keeps the existing effect.
            if (manualSections.size() == 1) {
                openPhoneDialer = new ProviderAction.OpenHowItWorks(provider2.getId(), CollectionUtils.first(manualSections).getSections());
            } else if (manualSections.size() > 1) {
                openPhoneDialer = new ProviderAction.OpenProviderManualSectionsPickerModal(((ProvidersEvent.ManualSectionsClicked) event).getVehicleType(), manualSections);
            } else {
                openPhoneDialer = this.effect;
            }
            return copy$default(this, null, null, openPhoneDialer, 3, null);
        }
        if (event instanceof ProvidersEvent.ManualSectionSelected) {
            return copy$default(this, null, null, new ProviderAction.OpenHowItWorks(((ProvidersEvent.ManualSectionSelected) event).getManualSections().getProviderId(), ((ProvidersEvent.ManualSectionSelected) event).getManualSections().getSections()), 3, null);
        }
        if (event instanceof ProvidersEvent.PhoneNumberClicked) {
            return copy$default(this, null, null, new ProviderAction.OpenPhoneDialer(((ProvidersEvent.PhoneNumberClicked) event).getSupportInfo().getPhoneNumber()), 3, null);
        }
        if (event instanceof ProvidersEvent.FaqUrlClicked) {
            return copy$default(this, null, null, new ProviderAction.OpenFaqUrl(((ProvidersEvent.FaqUrlClicked) event).getFaq().getWebUrl()), 3, null);
        }
        if (event instanceof ProvidersEvent.DisconnectAccountClicked) {
            ProviderListState providerListState = this.ui;
            ProviderListState.Loaded loaded2 = providerListState instanceof ProviderListState.Loaded ? (ProviderListState.Loaded) providerListState : null;
            // When ui is Loaded, the provider id goes into the Loaded state's third field and its
            // first two are kept; other ui states are left alone. The DisconnectAccount effect is
            // emitted either way.
            ProviderListState copy = loaded2 != null ? ProviderListState.Loaded.copy$default(loaded2, null, null, ((ProvidersEvent.DisconnectAccountClicked) event).getProviderId(), 3, null) : providerListState;
            return copy$default(this, null, copy, new ProviderAction.DisconnectAccount(((ProvidersEvent.DisconnectAccountClicked) event).getProviderId()), 1, null);
        }
        if (event instanceof ProvidersEvent.UserLoaded) {
            Result<User> result2 = ((ProvidersEvent.UserLoaded) event).getResult();
            if (result2 instanceof Result.Success) {
                User user = (User) ((Result.Success) ((ProvidersEvent.UserLoaded) event).getResult()).getData();
                // A loaded user refreshes the accounts from the user's provider accounts and emits
                // UpdateUser.
                return copy$default(updateAccounts(user.getProviderAccounts()), null, null, new ProviderAction.UpdateUser(user), 3, null);
            }
            if (!(result2 instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            ProviderListState providerListState2 = this.ui;
            ProviderListState.Loaded loaded3 = providerListState2 instanceof ProviderListState.Loaded ? (ProviderListState.Loaded) providerListState2 : null;
            // On failure, a Loaded ui gets null passed for its third field, the slot
            // DisconnectAccountClicked fills with the provider id, and the error becomes a
            // ShowError effect.
            return copy$default(this, null, loaded3 != null ? ProviderListState.Loaded.copy$default(loaded3, null, null, null, 3, null) : providerListState2, new ProviderAction.ShowError(((Result.Failure) ((ProvidersEvent.UserLoaded) event).getResult()).getError()), 1, null);
        }
        // Dismissed is the last handled event; any other event type throws.
        if (!(event instanceof ProvidersEvent.Dismissed)) {
            throw new NoWhenBranchMatchedException();
        }
        // Passing null with mask 3 clears the effect while keeping accounts and ui.
        return copy$default(this, null, null, null, 3, null);
    }

    /**
     * Each set mask bit keeps the current field instead of the argument: bit 1 for accounts, bit 2
     * for ui, bit 4 for effect. Example: mask 5 keeps accounts and effect and takes the new ui.
     * Mask 3 replaces only effect, even when the value passed is null.
     */
    public static ProvidersState copy$default(ProvidersState providersState, List list, ProviderListState providerListState, ProviderAction providerAction, int i, Object obj) {
        if ((i & 1) != 0) {
            list = providersState.userProviderAccounts;
        }
        if ((i & 2) != 0) {
            providerListState = providersState.ui;
        }
        if ((i & 4) != 0) {
            providerAction = providersState.effect;
        }
        return providersState.copy(list, providerListState, providerAction);
    }

    public final ProvidersState copy(List<ProviderAccount> userProviderAccounts, ProviderListState ui, ProviderAction effect) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        return new ProvidersState(userProviderAccounts, ui, effect);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProvidersState)) {
            return false;
        }
        ProvidersState providersState = (ProvidersState) other;
        if (!Intrinsics.areEqual(this.userProviderAccounts, providersState.userProviderAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ui, providersState.ui)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effect, providersState.effect)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ProviderAccount> list = this.userProviderAccounts;
        // Example: null accounts contribute 0, so the result is (0 * 31 + ui hash) * 31 plus the
        // effect hash, or plus 0 when effect is null.
        int hashCode = (((list == null ? 0 : list.hashCode()) * 31) + this.ui.hashCode()) * 31;
        ProviderAction providerAction = this.effect;
        return hashCode + (providerAction != null ? providerAction.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProvidersState(userProviderAccounts=" + this.userProviderAccounts + ", ui=" + this.ui + ", effect=" + this.effect + ')';
    }
}
