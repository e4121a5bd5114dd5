/*
 * Models a vehicle-number entry screen as a reducer: reduce takes one event and returns a new
 * immutable state copied from this one, never changing the current one. Each state carries at most
 * one effect for the caller to carry out, such as fetching a vehicle, opening a provider picker or
 * showing an error. Starting a vehicle fetch, or asking for providers while none are loaded, sets
 * an in-progress flag, and the matching result event clears it again. toUi turns the flags and the
 * selected provider into label, spinner and enabled values for a view. copyWith$default uses a bit
 * mask to pick which fields keep their current value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.OnDemandVehicleResponse;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharingProvidersResponse;
import com.vallato.networking.Status;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/*
 * Immutable state for the vehicle number input screen.
 * Keeps track of what to display and what shall be executed.
 */
public final class VehicleNumberInputState implements Reducer<VehicleNumberInputState, VehicleNumberInputState.VehicleNumberInputEvent> {

    // Current list of providers and the selected one.
    private final List<Provider> providers;
    /**
     * Null means nothing is chosen: toUi then yields null text, and a non-blank EnterTapped yields
     * ShowProviderNotSelected instead of a fetch.
     */
    private final Provider selectedProvider;

    // Shows if sth is being fetched in the background.
    private final boolean vehicleFetchInProgress;
    /**
     * Set by ProvidersRequested when the list is empty and cleared by either
     * ProvidersResultReturned outcome; while either flag is true toUi disables the input.
     */
    private final boolean providersFetchInProgress;

    // Something that should be executed upon new state apply.
    private final VehicleNumberInputEffect effect;

    /**
     * Stores the arguments as given with no checks; providers must be non-null because hashCode
     * and the ProvidersRequested branch call methods on it.
     */
    public VehicleNumberInputState(
            List<Provider> providers,
            Provider selectedProvider,
            boolean vehicleFetchInProgress,
            boolean providersFetchInProgress,
            VehicleNumberInputEffect effect
    ) {
        this.providers = providers;
        this.selectedProvider = selectedProvider;
        this.vehicleFetchInProgress = vehicleFetchInProgress;
        this.providersFetchInProgress = providersFetchInProgress;
        this.effect = effect;
    }

    public boolean hasSelectedProvider() {
        return selectedProvider != null;
    }

    /**
     * Null after Reset, and possibly on a freshly built state; ProviderSelected carries the
     * previous effect over unchanged, so the same effect can be read again after that event.
     */
    public VehicleNumberInputEffect getEffect() {
        return effect;
    }

    /**
     * Example: providersFetchInProgress true and no selection gives UiState(null, true, false), a
     * busy button with the input disabled.
     */
    public UiState toUi() {
        String text = selectedProvider == null ? null : selectedProvider.getName();
        boolean inProgress = providersFetchInProgress || vehicleFetchInProgress;
        // By De Morgan this is always the negation of inProgress, so the button spins exactly when
        // the input is disabled.
        boolean isEnabled = !providersFetchInProgress && !vehicleFetchInProgress;

        return new UiState(text, inProgress, isEnabled);
    }

    /**
     * Compared field by field, so two states with the same provider name and flags give equal
     * UiState values even if their effects differ.
     */
    public final static class UiState {
        private final String providerInputText;
        private final boolean buttonInProgress;
        private final boolean inputEnabled;

        public UiState(
                String providerInputText,
                boolean buttonInProgress,
                boolean inputEnabled
        ) {
            this.providerInputText = providerInputText;
            this.buttonInProgress = buttonInProgress;
            this.inputEnabled = inputEnabled;
        }

        public boolean isButtonInProgress() {
            return buttonInProgress;
        }

        public boolean isInputEnabled() {
            return inputEnabled;
        }

        public String getProviderInputText() {
            return providerInputText;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UiState)) {
                return false;
            }
            UiState uiState = (UiState) other;
            if (!Intrinsics.areEqual(providerInputText, uiState.providerInputText)) {
                return false;
            }
            if (buttonInProgress != uiState.buttonInProgress) {
                return false;
            }
            return inputEnabled == uiState.inputEnabled;
        }

        @Override
        public int hashCode() {
            // Example: null text, buttonInProgress true, inputEnabled false gives 0*31 = 0, then
            // (0+1)*31 = 31, then 31+0 = 31.
            int result = (providerInputText == null ? 0 : providerInputText.hashCode()) * 31;
            result = (result + (buttonInProgress ? 1 : 0)) * 31;
            return result + (inputEnabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Ui(providerInputText=" + providerInputText + ", buttonInProgress=" + buttonInProgress + ", inputEnabled=" + inputEnabled + ")";
        }
    }

    @Override
    public VehicleNumberInputState reduce(VehicleNumberInputEvent event) {
        VehicleNumberInputState state;

        // Mask 15 keeps providers, selection and both flags, so Reset only clears the effect to
        // null.
        if (event instanceof VehicleNumberInputEvent.Reset) {
            state = copyWith$default(
                    this,
                    null,
                    null,
                    false,
                    false,
                    null,
                    15,
                    null
            );
        } else if (event instanceof VehicleNumberInputEvent.EnterTapped) {
            VehicleNumberInputEvent.EnterTapped enterTapped = (VehicleNumberInputEvent.EnterTapped) event;

            // Empty or whitespace-only input gives ShowInvalidNumberError, and this test comes
            // before the provider check, so a blank number is reported even when no provider is
            // chosen; mask 15 changes only the effect.
            if (StringsKt.isBlank(enterTapped.getNumber())) {
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        false,
                        VehicleNumberInputEffect.ShowInvalidNumberError.INSTANCE,
                        15,
                        null
                );
            } else {
                if (selectedProvider == null) {
                    state = copyWith$default(
                            this,
                            null,
                            null,
                            false,
                            false,
                            VehicleNumberInputEffect.ShowProviderNotSelected.INSTANCE,
                            15,
                            null
                    );
                } else {
                    // Mask 11 is 1+2+8, so providers, selection and providersFetchInProgress are
                    // kept while vehicleFetchInProgress becomes true; the number goes into the
                    // effect exactly as typed, with any surrounding spaces.
                    state = copyWith$default(
                            this,
                            null,
                            null,
                            true,
                            false,
                            new VehicleNumberInputEffect.FetchVehicleWithNumber(selectedProvider.getId(), enterTapped.getNumber()),
                            11,
                            null
                    );
                }
            }
        } else if (event instanceof VehicleNumberInputEvent.VehicleResultReturned) {
            VehicleNumberInputEvent.VehicleResultReturned vehicleResultReturned = (VehicleNumberInputEvent.VehicleResultReturned) event;
            Result<OnDemandVehicleResponse> result = vehicleResultReturned.getResult();

            if (result instanceof Result.Success) {
                // Mask 11 again, so success clears vehicleFetchInProgress and hands the returned
                // vehicle to OpenSharedVehicle.
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        false,
                        new VehicleNumberInputEffect.OpenSharedVehicle(
                                ((Result.Success<OnDemandVehicleResponse>) vehicleResultReturned.getResult()).getData()
                        ),
                        11,
                        null
                );
            } else if (result instanceof Result.Failure) {
                Status status = ((Result.Failure<OnDemandVehicleResponse>) vehicleResultReturned.getResult()).getError();

                VehicleNumberInputEffect nextEffect;
                // NotFound gets its own effect, Canceled keeps whatever effect this state already
                // holds, and any other status is wrapped in ShowResponseError.
                if (status instanceof Status.NotFound) {
                    nextEffect = VehicleNumberInputEffect.ShowVehicleNotFound.INSTANCE;
                } else if (status instanceof Status.Canceled) {
                    nextEffect = effect;
                } else {
                    nextEffect = new VehicleNumberInputEffect.ShowResponseError(
                            ((Result.Failure<OnDemandVehicleResponse>) vehicleResultReturned.getResult()).getError()
                    );
                }

                // Every failure kind clears vehicleFetchInProgress through mask 11, so input is
                // enabled again even when the effect is unchanged.
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        false,
                        nextEffect,
                        11,
                        null
                );
            } else {
                // A result that is neither Success nor Failure, including a null result, ends
                // here.
                throw new NoWhenBranchMatchedException();
            }
        } else if (event instanceof VehicleNumberInputEvent.ProvidersRequested) {
            if (providers.isEmpty()) {
                // Mask 7 is 1+2+4, so providersFetchInProgress becomes true while the effect
                // becomes ShowNoProviders; the flag is cleared only by a later
                // ProvidersResultReturned.
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        true,
                        VehicleNumberInputEffect.ShowNoProviders.INSTANCE,
                        7,
                        null
                );
            } else {
                // With providers already loaded, mask 15 changes only the effect, which opens the
                // picker on the current list and selection.
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        false,
                        new VehicleNumberInputEffect.ShowProviderPickerModal(providers, selectedProvider),
                        15,
                        null
                );
            }
        } else if (event instanceof VehicleNumberInputEvent.ProviderSelected) {
            VehicleNumberInputEvent.ProviderSelected providerSelected = (VehicleNumberInputEvent.ProviderSelected) event;

            // Mask 29 is 1+4+8+16, so only selectedProvider is replaced and the flags and current
            // effect are carried over.
            state = copyWith$default(
                    this,
                    null,
                    providerSelected.getProvider(),
                    false,
                    false,
                    null,
                    29,
                    null
            );
        } else if (event instanceof VehicleNumberInputEvent.ProvidersResultReturned) {
            VehicleNumberInputEvent.ProvidersResultReturned providersResultReturned = (VehicleNumberInputEvent.ProvidersResultReturned) event;

            Result<SharingProvidersResponse> result = providersResultReturned.getResult();

            if (result instanceof Result.Success) {
                // Mask 6 is 2+4, so the provider list is replaced by the response,
                // providersFetchInProgress is cleared, and the selection and vehicle flag are
                // kept; the picker still gets null as its selection, even when one is kept.
                state = copyWith$default(
                        this,
                        ((Result.Success<SharingProvidersResponse>) providersResultReturned.getResult()).getData().getProviders(),
                        null,
                        false,
                        false,
                        new VehicleNumberInputEffect.ShowProviderPickerModal(
                                ((Result.Success<SharingProvidersResponse>) providersResultReturned.getResult()).getData().getProviders(),
                                null
                        ),
                        6,
                        null
                );
            } else if (result instanceof Result.Failure) {
                VehicleNumberInputEffect nextEffect;
                // As with vehicle results, a canceled request keeps the current effect rather than
                // raising an error.
                if (StatusExtensionsKt.isCanceled(((Result.Failure<SharingProvidersResponse>) providersResultReturned.getResult()).getError())) {
                    nextEffect = effect;
                } else {
                    nextEffect = new VehicleNumberInputEffect.ShowResponseError(
                            ((Result.Failure<SharingProvidersResponse>) providersResultReturned.getResult()).getError()
                    );
                }

                // Mask 7 keeps providers, selection and the vehicle flag and clears
                // providersFetchInProgress for both canceled and other failures.
                state = copyWith$default(
                        this,
                        null,
                        null,
                        false,
                        false,
                        nextEffect,
                        7,
                        null
                );
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // A null event matches no instanceof test and also ends here.
            throw new NoWhenBranchMatchedException();
        }

        return state;
    }

    /**
     * The private constructor means every subclass must be declared inside
     * VehicleNumberInputState.
     */
    public static abstract class VehicleNumberInputEvent {
        private VehicleNumberInputEvent() {

        }

        /**
         * Single shared instance with no equals override, so instances are compared by identity.
         */
        public final static class Reset extends VehicleNumberInputEvent {
            public final static Reset INSTANCE = new VehicleNumberInputEvent.Reset();

            private Reset() {
            }
        }

        /**
         * Carries the text as typed; reduce decides whether it is blank.
         */
        public final static class EnterTapped extends VehicleNumberInputEvent {
            private final String number;

            public EnterTapped(
                    String number
            ) {
                this.number = number;
            }

            public String getNumber() {
                return number;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof EnterTapped)) {
                    return false;
                }
                EnterTapped enterTapped = (EnterTapped) other;
                return Intrinsics.areEqual(number, enterTapped.number);
            }

            @Override
            public int hashCode() {
                // Consistent with equals for a non-null number; a null number makes this throw.
                return number.hashCode();
            }

            @Override
            public String toString() {
                return "EnterTapped(number=" + number + ")";
            }
        }

        /**
         * Wraps the outcome of a FetchVehicleWithNumber request; reduce reads Success data or the
         * Failure status.
         */
        public final static class VehicleResultReturned extends VehicleNumberInputEvent {
            private final Result<OnDemandVehicleResponse> result;

            public VehicleResultReturned(
                    Result<OnDemandVehicleResponse> result
            ) {
                this.result = result;
            }

            public Result<OnDemandVehicleResponse> getResult() {
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof VehicleResultReturned)) {
                    return false;
                }
                VehicleResultReturned vehicleResultReturned = (VehicleResultReturned) other;
                return Intrinsics.areEqual(result, vehicleResultReturned.result);
            }

            @Override
            public int hashCode() {
                return result.hashCode();
            }

            @Override
            public String toString() {
                return "VehicleResultReturned(result=" + result + ")";
            }
        }

        /**
         * Single shared instance; reduce answers with either the picker or ShowNoProviders
         * depending on whether providers are loaded.
         */
        public final static class ProvidersRequested extends VehicleNumberInputEvent {
            public final static ProvidersRequested INSTANCE = new VehicleNumberInputEvent.ProvidersRequested();

            private ProvidersRequested() {
            }
        }

        /**
         * Wraps the outcome of a provider list request; on success its list replaces the state's
         * providers.
         */
        public final static class ProvidersResultReturned extends VehicleNumberInputEvent {
            private final Result<SharingProvidersResponse> result;

            public ProvidersResultReturned(
                    Result<SharingProvidersResponse> result
            ) {
                this.result = result;
            }

            public Result<SharingProvidersResponse> getResult() {
                return result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProvidersResultReturned)) {
                    return false;
                }
                ProvidersResultReturned providersResultReturned = (ProvidersResultReturned) other;
                return Intrinsics.areEqual(result, providersResultReturned.result);
            }

            @Override
            public int hashCode() {
                return result.hashCode();
            }

            @Override
            public String toString() {
                return "ProvidersResultReturned(result=" + result + ")";
            }
        }

        /**
         * Only this event changes selectedProvider, apart from reduce leaving it untouched
         * everywhere else.
         */
        public final static class ProviderSelected extends VehicleNumberInputEvent {
            private final Provider provider;

            public ProviderSelected(
                    Provider provider
            ) {
                this.provider = provider;
            }

            public Provider getProvider() {
                return provider;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ProviderSelected)) {
                    return false;
                }
                ProviderSelected providerSelected = (ProviderSelected) other;
                return Intrinsics.areEqual(provider, providerSelected.provider);
            }

            @Override
            public int hashCode() {
                return provider.hashCode();
            }

            @Override
            public String toString() {
                return "ProviderSelected(provider=" + provider + ")";
            }
        }
    }

    /**
     * Instructions read through getEffect; like events, subclasses can only be declared inside
     * this class.
     */
    public static abstract class VehicleNumberInputEffect {
        private VehicleNumberInputEffect() {

        }

        /**
         * selectedProvider may be null, as after ProvidersResultReturned success, and hashCode
         * handles that case.
         */
        public final static class ShowProviderPickerModal extends VehicleNumberInputEffect {
            private final List<Provider> providers;
            private final Provider selectedProvider;

            public ShowProviderPickerModal(List<Provider> providers, Provider selectedProvider) {
                this.providers = providers;
                this.selectedProvider = selectedProvider;
            }

            public List<Provider> getProviders() {
                return providers;
            }

            public Provider getSelectedProvider() {
                return selectedProvider;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowProviderPickerModal)) {
                    return false;
                }
                ShowProviderPickerModal modal = (ShowProviderPickerModal) other;
                if (!Intrinsics.areEqual(providers, modal.providers)) {
                    return false;
                }
                return Intrinsics.areEqual(selectedProvider, modal.selectedProvider);
            }

            @Override
            public int hashCode() {
                // Example: for an empty list and null selection this gives 1*31 + 0 = 31, since an
                // empty List hashes to 1.
                int result = providers.hashCode() * 31;
                return result + (selectedProvider == null ? 0 : selectedProvider.hashCode());
            }

            @Override
            public String toString() {
                return "ShowProviderPickerModal(providers=" + providers + ", selectedProvider=" + selectedProvider + ")";
            }
        }

        public final static class ShowNoProviders extends VehicleNumberInputEffect {
            public final static ShowNoProviders INSTANCE = new ShowNoProviders();

            private ShowNoProviders() {
            }
        }

        public final static class ShowProviderNotSelected extends VehicleNumberInputEffect {
            public final static ShowProviderNotSelected INSTANCE = new ShowProviderNotSelected();

            private ShowProviderNotSelected() {
            }
        }

        /**
         * Produced only when the number is non-blank and a provider is selected, so providerId
         * comes from that provider's getId.
         */
        public final static class FetchVehicleWithNumber extends VehicleNumberInputEffect {
            private final String providerId;
            private final String number;

            public FetchVehicleWithNumber(String providerId, String number) {
                this.providerId = providerId;
                this.number = number;
            }

            public String getProviderId() {
                return providerId;
            }

            public String getNumber() {
                return number;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FetchVehicleWithNumber)) {
                    return false;
                }
                FetchVehicleWithNumber fetch = (FetchVehicleWithNumber) other;
                if (!Intrinsics.areEqual(providerId, fetch.providerId)) {
                    return false;
                }
                return Intrinsics.areEqual(number, fetch.number);
            }

            @Override
            public int hashCode() {
                // Combines the two hashes as providerId*31 + number, matching the two fields
                // equals compares.
                return providerId.hashCode() * 31 + number.hashCode();
            }

            @Override
            public String toString() {
                return "FetchVehicleWithNumber(providerId=" + providerId + ", number=" + number + ")";
            }
        }

        public final static class ShowInvalidNumberError extends VehicleNumberInputEffect {
            public final static ShowInvalidNumberError INSTANCE = new ShowInvalidNumberError();

            private ShowInvalidNumberError() {
            }
        }

        public final static class ShowVehicleNotFound extends VehicleNumberInputEffect {
            public final static ShowVehicleNotFound INSTANCE = new ShowVehicleNotFound();

            private ShowVehicleNotFound() {
            }
        }

        /**
         * Produced only on a successful vehicle result and carries the response data unchanged.
         */
        public final static class OpenSharedVehicle extends VehicleNumberInputEffect {
            private final OnDemandVehicleResponse scannedVehicle;

            public OpenSharedVehicle(OnDemandVehicleResponse scannedVehicle) {
                this.scannedVehicle = scannedVehicle;
            }

            public OnDemandVehicleResponse getScannedVehicle() {
                return scannedVehicle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenSharedVehicle)) {
                    return false;
                }
                OpenSharedVehicle openSharedVehicle = (OpenSharedVehicle) other;
                return Intrinsics.areEqual(scannedVehicle, openSharedVehicle.scannedVehicle);
            }

            @Override
            public int hashCode() {
                return scannedVehicle.hashCode();
            }

            @Override
            public String toString() {
                return "OpenSharedVehicle(scannedVehicle=" + scannedVehicle + ")";
            }
        }

        /**
         * Used for both vehicle and provider failures that are neither canceled nor, for vehicles,
         * NotFound.
         */
        public final static class ShowResponseError extends VehicleNumberInputEffect {
            private final Status status;

            public ShowResponseError(Status status) {
                this.status = status;
            }

            public Status getStatus() {
                return status;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ShowResponseError)) {
                    return false;
                }
                ShowResponseError showResponseError = (ShowResponseError) other;
                return Intrinsics.areEqual(status, showResponseError.status);
            }

            @Override
            public int hashCode() {
                return status.hashCode();
            }

            @Override
            public String toString() {
                return "ShowResponseError(status=" + status + ")";
            }
        }
    }

    public VehicleNumberInputState(List list, Provider provider, boolean vehicleFetchInProgress, boolean providersFetchInProgress, VehicleNumberInputEffect vehicleNumberInputEffect, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4, 8 and 16 replace the matching argument with null, false, false and null; bit
        // 1 is not tested, so the list is always passed through, and the marker argument is never
        // read.
        this(list, (mask & 2) != 0 ? null : provider, (mask & 4) != 0 ? false : vehicleFetchInProgress, (mask & 8) != 0 ? false : providersFetchInProgress, (mask & 16) != 0 ? null : vehicleNumberInputEffect);
    }

    // Each set bit of mask keeps the current value of the matching field instead of the given argument.
    public static VehicleNumberInputState copyWith$default(VehicleNumberInputState state, List list, Provider provider, boolean vehicleFetchInProgress, boolean providersFetchInProgress, VehicleNumberInputEffect effect, int mask, Object ignored) {
        // Example: mask 11 is 1+2+8, so providers, selectedProvider and providersFetchInProgress
        // come from state while vehicleFetchInProgress and effect come from the arguments; the
        // trailing Object is never read.
        return state.copy(
                (mask & 1) != 0 ? state.providers : list,
                (mask & 2) != 0 ? state.selectedProvider : provider,
                (mask & 4) != 0 ? state.vehicleFetchInProgress : vehicleFetchInProgress,
                (mask & 8) != 0 ? state.providersFetchInProgress : providersFetchInProgress,
                (mask & 16) != 0 ? state.effect : effect
        );
    }

    /**
     * Always builds a new instance, which keeps every state immutable between reduce calls.
     */
    public VehicleNumberInputState copy(java.util.List<com.vallato.core.model.Provider> providers, com.vallato.core.model.Provider selectedProvider, boolean vehicleFetchInProgress, boolean providersFetchInProgress, de.rendavia.mticket.response.VehicleNumberInputState.VehicleNumberInputEffect effect) {
        return new VehicleNumberInputState(providers, selectedProvider, vehicleFetchInProgress, providersFetchInProgress, effect);
    }

    /**
     * Compares all five fields, including the effect, so two states that differ only in their
     * pending effect are not equal.
     */
    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleNumberInputState)) {
            return false;
        }
        VehicleNumberInputState state = (VehicleNumberInputState) other;
        if (!Intrinsics.areEqual(providers, state.providers)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedProvider, state.selectedProvider)) {
            return false;
        }
        if (vehicleFetchInProgress != state.vehicleFetchInProgress) {
            return false;
        }
        if (providersFetchInProgress != state.providersFetchInProgress) {
            return false;
        }
        return Intrinsics.areEqual(effect, state.effect);
    }

    @Override
    public int hashCode() {
        // Example: an empty provider list (hash 1), null selection, both flags false and null
        // effect give 1, then 31, 961, 29791 and finally 29791*31 = 923521.
        int result = providers.hashCode();
        Provider provider = selectedProvider;
        int hashCode = result * 31;
        int providerHash = 0;

        if (provider != null) {
            providerHash = provider.hashCode();
        }
        int result2 = (hashCode + providerHash) * 31;
        boolean vehicleFetch = vehicleFetchInProgress;

        // Starts at 1 and drops to 0 when the flag is false, giving the same 1 or 0 mapping as
        // vehicleFetch uses on the line below.
        int providersFetchHash = 1;

        int result3 = (result2 + (vehicleFetch ? 1 : 0)) * 31;
        boolean providersFetch = providersFetchInProgress;

        if (!providersFetch) {
            providersFetchHash = 0;
        }
        return ((result3 + providersFetchHash) * 31) + (effect == null ? 0 : effect.hashCode());
    }

    /**
     * Prints every field, including the pending effect, through the nested types' own toString
     * where they have one.
     */
    @Override
    public java.lang.String toString() {
        return "VehicleNumberInputState(providers=" + this.providers + ", selectedProvider=" + this.selectedProvider + ", vehicleFetchInProgress=" + this.vehicleFetchInProgress + ", providersFetchInProgress=" + this.providersFetchInProgress + ", effect=" + this.effect + ')';
    }
}
