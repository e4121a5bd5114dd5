/*
 * Holds the state of a screen that registers an account for a provider, and moves it forward as a
 * reducer. Each event passed to reduce returns a new copy with an updated progress flag and at
 * most one pending effect. Callers send RegisterRequested, run the RegisterProviderAccount effect,
 * then return its outcome as RegisterAccountResultReturned, which becomes a save-and-finish effect
 * or an error effect. The state and every effect are Parcelable, so a pending effect is written
 * and read back along with the state.
 */
package com.vallato.ondemand.account

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.Provider
import com.vallato.core.model.User
import com.vallato.networking.Status
import de.rendavia.mticket.response.Reducer
import de.rendavia.mticket.response.Result
import kotlinx.parcelize.Parcelize

data class RegisterProviderAccountState(
  private val provider: Provider,
  internal val registerInProgress: Boolean = false,
  internal val effect: Effect? = null
) : Reducer<RegisterProviderAccountState, RegisterProviderAccountState.RegisterProviderAccountEvent>, Parcelable {

  override fun reduce(event: RegisterProviderAccountEvent): RegisterProviderAccountState {
    // Only one effect is held at a time, so each event replaces whatever was pending, and
    // RegistrationErrorDismissed clears any effect, not just ShowError.
    // CancelRegistrationRequested and NavigateBackRequested leave registerInProgress unchanged.
    return when (event) {
      is RegisterProviderAccountEvent.RegisterRequested -> copy(
        registerInProgress = true,
        effect = Effect.RegisterProviderAccount(provider)
      )

      is RegisterProviderAccountEvent.RegisterAccountResultReturned -> copy(
        registerInProgress = false,
        effect = when (val result = event.result) {
          is Result.Success -> Effect.SaveUserAndFinish(result.value)
          is Result.Failure -> Effect.ShowError(result.error)
        }
      )

      is RegisterProviderAccountEvent.CancelRegistrationRequested -> copy(
        effect = Effect.ShowCancelRegistrationModal(provider)
      )

      is RegisterProviderAccountEvent.RegistrationErrorDismissed -> copy(
        effect = null
      )

      is RegisterProviderAccountEvent.NavigateBackRequested -> copy(
        effect = Effect.NavigateBack
      )
    }
  }

  sealed class RegisterProviderAccountEvent {

    object RegisterRequested : RegisterProviderAccountEvent()
    data class RegisterAccountResultReturned(val result: Result<User>) : RegisterProviderAccountEvent()

    object NavigateBackRequested : RegisterProviderAccountEvent()
    object CancelRegistrationRequested : RegisterProviderAccountEvent()
    object RegistrationErrorDismissed : RegisterProviderAccountEvent()
  }

  sealed class Effect : Parcelable {
    @Parcelize
    data class RegisterProviderAccount(
      val provider: Provider
    ) : Effect()

    @Parcelize
    data class ShowError(
      val error: Status
    ) : Effect()

    @Parcelize
    object NavigateBack : Effect()

    @Parcelize
    data class ShowCancelRegistrationModal(
      val provider: Provider
    ): Effect()

    @Parcelize
    data class SaveUserAndFinish(
      val user: User
    ) : Effect()
  }

  /**
   * The fields are written in a fixed order, and createFromParcel reads them back in that same
   * order, so changing one side alone misreads the parcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(provider, flags)
    parcel.writeInt(if (registerInProgress) 1 else 0)
    parcel.writeParcelable(effect, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @Suppress("unused")
    @JvmField val CREATOR = object : Parcelable.Creator<RegisterProviderAccountState> {
      // The provider is asserted non-null because it was written from a non-null field, while
      // effect reads back as null when none was pending.
      override fun createFromParcel(parcel: Parcel): RegisterProviderAccountState {
        return RegisterProviderAccountState(
          provider = parcel.readParcelable(RegisterProviderAccountState::class.java.classLoader)!!,
          registerInProgress = parcel.readInt() != 0,
          effect = parcel.readParcelable(RegisterProviderAccountState::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<RegisterProviderAccountState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
