/*
 * Tracks one provider's account-linking or registration flow as an immutable reducer: each
 * AccountFlowEvent passed to reduce returns a modified copy whose effect tells the caller what to
 * do next. Loading starts linking, or resumes a relogin with requirements already known. Success
 * starts registration, and both paths emit FetchRequirements, whose answer arrives as
 * RequirementsResponseReturned. RequirementsFulfilled then chooses the final step (web form, deep
 * link, finish-registration screen or register call), and a register call's outcome comes back as
 * RegisterAccountResultReturned. Parceling uses a hand-written layout, so writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.vallato.ondemand.account

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.DeepLinkAndroid
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderAccountType
import com.vallato.core.model.ProviderConnectionParameters
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.pending
import com.vallato.networking.Status
import de.rendavia.mticket.response.AccountFlowEvent
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.hasPendingIntent
import de.rendavia.mticket.response.hasRegistrationFee

/**
 * Only effect is visible outside the class; pendingConnection records whether a link (CONNECTED)
 * or a registration (REGISTERED) is under way, and pendingProviderWithRequirements holds fetched
 * requirements until RequirementsFulfilled consumes them.
 */
internal data class LinkProviderAccountState(
    private val provider: Provider,
    private val reloginData: ProviderWithRequirements? = null,
    private val pendingConnection: ProviderAccountType? = null,
    private val pendingProviderWithRequirements: ProviderWithRequirements? = null,
    internal val effect: Effect? = null,
) : Reducer<LinkProviderAccountState, AccountFlowEvent>, Parcelable {

    /**
     * True until Failure of the requirements fetch, Cancelled, or a RequirementsFulfilled whose
     * next effect is not RegisterAccount clears pendingConnection.
     */
    internal val linkAccountInProgress: Boolean
        get() = pendingConnection == ProviderAccountType.CONNECTED

    internal val registerAccountInProgress: Boolean
        get() = pendingConnection == ProviderAccountType.REGISTERED

    internal val isReloginContext: Boolean
        get() = reloginData != null

    /**
     * Leaves reloginData and pendingProviderWithRequirements as they are; only the connection type
     * and the effect change.
     */
    private fun withFetchRequirementsEffect(
        type: ProviderAccountType,
    ): LinkProviderAccountState {
        return copy(
            pendingConnection = type,
            effect = Effect.FetchRequirements(
                provider = provider,
                connectionType = type,
            ),
        )
    }

    override fun reduce(event: AccountFlowEvent): LinkProviderAccountState = when (event) {
        is AccountFlowEvent.Loading -> {
            // In a relogin the requirements are already held, so no fetch is issued: the flow is
            // marked CONNECTED and goes straight to FulfillRequirements with reloginData.
            val relogin = reloginData?.let { data ->
                copy(
                    pendingConnection = ProviderAccountType.CONNECTED,
                    pendingProviderWithRequirements = data,
                    effect = Effect.FulfillRequirements(data),
                )
            }

            relogin ?: withFetchRequirementsEffect(
                type = ProviderAccountType.CONNECTED,
            )
        }
        is AccountFlowEvent.Success -> withFetchRequirementsEffect(type = ProviderAccountType.REGISTERED)
        is AccountFlowEvent.Failure -> {
            // Only the effect is dropped; pendingConnection and any stored requirements survive
            // this event.
            copy(effect = null)
        }
        is AccountFlowEvent.Idle -> copy(effect = Effect.OpenLoginDetails)
        is AccountFlowEvent.Retry -> copy(effect = Effect.NotifyLinkingCancel)
        is AccountFlowEvent.Dismissed -> copy(effect = Effect.NotifyLinkingSuccess)
        is AccountFlowEvent.RequirementsResponseReturned -> when (val ac = event.result) {
            is Result.Success -> ac.value.let { requirements ->
                copy(
                    pendingProviderWithRequirements = requirements,
                    effect = Effect.FulfillRequirements(requirements),
                )
            }
            is Result.Failure -> copy(
                pendingConnection = null,
                effect = Effect.ShowError(ac.error),
            )
        }
        is AccountFlowEvent.RequirementsFulfilled -> {
            // Read from the requirements stored by the last successful fetch or relogin; all three
            // are null if none are stored.
            val connectionParameters: ProviderConnectionParameters? =
                pendingProviderWithRequirements?.connectionParameters
            val connectionUrl = connectionParameters?.connectionWebFormUrlAndroid
            val connectionDeepLink: DeepLinkAndroid? = connectionParameters?.connectionDeepLinkAndroid
            // Worked case: requirements not pending, pendingConnection CONNECTED, wasFulfilled
            // true, with both a web URL and a deep link gives OpenLinkAccountWebUrl, because the
            // URL is checked first; a deep link alone gives OpenDeepLink.
            val nextEffect: Effect? = when {
                // While requirements are still pending, the current effect is kept as it is.
                event.requirements.pending -> effect
                else -> {
                    val isRegistering = pendingConnection == ProviderAccountType.REGISTERED
                    when {
                        // A registering provider with a fee is sent to the finish-registration
                        // screen instead of being registered directly.
                        isRegistering && provider.hasRegistrationFee() -> {
                            Effect.OpenFinishRegistration(
                                provider = provider,
                            )
                        }
                        isRegistering -> {
                            Effect.RegisterAccount(
                                provider = provider,
                            )
                        }
                        else -> {
                            when {
                                // Requirements not fulfilled on a link leave the current effect in
                                // place rather than opening a connection.
                                !event.wasFulfilled -> {
                                    effect
                                }
                                connectionUrl != null -> {
                                    Effect.OpenLinkAccountWebUrl(
                                        providerId = provider.id,
                                        url = connectionUrl,
                                    )
                                }
                                connectionDeepLink != null -> {
                                    Effect.OpenDeepLink(
                                        connectionDeepLink,
                                    )
                                }
                                else -> {
                                    // No stored parameters at all means there is nothing to open,
                                    // so a generic error is shown; parameters without a URL or
                                    // deep link keep the current effect.
                                    when (connectionParameters) {
                                        null -> {
                                            Effect.ShowError(
                                                Status.GenericError(),
                                            )
                                        }
                                        else -> {
                                            effect
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The stored requirements are always cleared here, and reloginData, if present, takes
            // the new requirements so a later Loading fulfills them again.
            copy(
                reloginData = reloginData?.copy(
                    requirements = event.requirements,
                ),
                pendingConnection = pendingConnection.takeIf {
                    // Only a RegisterAccount effect keeps the connection type, so
                    // registerAccountInProgress stays true while that call runs.
                    nextEffect is Effect.RegisterAccount
                },
                pendingProviderWithRequirements = null,
                effect = nextEffect,
            )
        }
        is AccountFlowEvent.Cancelled -> copy(pendingConnection = null, pendingProviderWithRequirements = null)
        is AccountFlowEvent.RegisterAccountResultReturned -> when (val ac = event.result) {
            is Result.Success -> {
                // When hasPendingIntent finds outstanding intents in the returned user's
                // providerAccountIntents, the user is saved and the remaining registration steps
                // are opened instead of reporting success.
                val effect = when {
                    hasPendingIntent(provider, ac.value.providerAccountIntents) ->
                        Effect.SaveUserAndOpenFinishRegistrationSteps(
                            user = ac.value,
                        )
                    else -> {
                        Effect.SaveUserAndNotifyLinkingSuccess(
                            user = ac.value,
                        )
                    }
                }
                copy(
                    pendingConnection = null,
                    effect = effect,
                )
            }
            is Result.Failure -> copy(
                pendingConnection = null,
                effect = Effect.ShowError(ac.error),
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: provider, reloginData, pendingConnection as a presence flag,
     * pendingProviderWithRequirements, effect; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(provider, flags)
        out.writeParcelable(reloginData, flags)
        // The enum is stored as flag 1 followed by its name, or flag 0 alone when null, so a null
        // value is not written as a string.
        pendingConnection?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }
        out.writeParcelable(pendingProviderWithRequirements, flags)
        out.writeParcelable(effect, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkProviderAccountState> {
            override fun createFromParcel(parcel: Parcel): LinkProviderAccountState {
                // provider is asserted non-null, matching the non-nullable constructor parameter.
                return LinkProviderAccountState(
                    provider = parcel.readParcelable<Provider>(LinkProviderAccountState::class.java.classLoader)!!,
                    reloginData = parcel.readParcelable(
                        LinkProviderAccountState::class.java.classLoader,
                    ),
                    pendingConnection = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws for a name that no ProviderAccountType constant has, so
                        // renaming a constant breaks reading a parcel that holds the old name.
                        ProviderAccountType.valueOf(parcel.readString()!!)
                    },
                    pendingProviderWithRequirements = parcel.readParcelable(
                        LinkProviderAccountState::class.java.classLoader,
                    ),
                    effect = parcel.readParcelable(
                        LinkProviderAccountState::class.java.classLoader,
                    ),
                )
            }

            override fun newArray(size: Int): Array<LinkProviderAccountState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
