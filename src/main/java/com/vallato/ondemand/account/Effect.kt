/*
 * Defines the actions the account flow can request as a sealed hierarchy whose every case can be
 * written to and restored from an Android Parcel. Each case carries only what it needs: a
 * provider, a provider with requirements, a user, a status, a URL pair, a deep link, or nothing.
 * Data-carrying cases write their fields in a fixed order and read them back in that same order in
 * their CREATOR. The three singleton cases write one placeholder int and hand back the same object
 * instance when read.
 */
package com.vallato.ondemand.account

import android.os.Parcel
import android.os.Parcelable
import com.vallato.core.model.DeepLinkAndroid
import com.vallato.core.model.Provider
import com.vallato.core.model.ProviderAccountType
import com.vallato.core.model.ProviderWithRequirements
import com.vallato.core.model.User
import com.vallato.networking.Status

/**
 * Because the class is sealed, every subclass is declared in this file, so a when over an Effect
 * can be exhaustive without an else branch.
 */
sealed class Effect : Parcelable {
  data class RegisterAccount(val provider: Provider) : Effect() {
    companion object CREATOR : Parcelable.Creator<RegisterAccount> {
      /**
       * The provider is read with this class's loader so the Provider class can be resolved, and
       * the !! turns a missing entry into a NullPointerException rather than a null provider.
       */
      override fun createFromParcel(parcel: Parcel): RegisterAccount = RegisterAccount(parcel.readParcelable<Provider>(RegisterAccount::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<RegisterAccount?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that no file descriptors are written, which holds for every case here.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(provider, flags)
    }
  }

  data class FetchRequirements(val provider: Provider, val connectionType: ProviderAccountType) : Effect() {
    companion object CREATOR : Parcelable.Creator<FetchRequirements> {
      override fun createFromParcel(parcel: Parcel): FetchRequirements =
          FetchRequirements(parcel.readParcelable<Provider>(FetchRequirements::class.java.classLoader)!!, ProviderAccountType.valueOf(parcel.readString()!!))

      override fun newArray(size: Int): Array<FetchRequirements?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(provider, flags)
      // Storing the constant's name rather than its ordinal means reordering ProviderAccountType
      // keeps old parcels readable, while renaming a constant breaks them.
      out.writeString(connectionType.name)
    }
  }

  data class FulfillRequirements(val providerWithRequirements: ProviderWithRequirements) : Effect() {
    companion object CREATOR : Parcelable.Creator<FulfillRequirements> {
      override fun createFromParcel(parcel: Parcel): FulfillRequirements =
          FulfillRequirements(parcel.readParcelable<ProviderWithRequirements>(FulfillRequirements::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<FulfillRequirements?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(providerWithRequirements, flags)
    }
  }

  data class SaveUserAndNotifyLinkingSuccess(val user: User) : Effect() {
    companion object CREATOR : Parcelable.Creator<SaveUserAndNotifyLinkingSuccess> {
      override fun createFromParcel(parcel: Parcel): SaveUserAndNotifyLinkingSuccess =
          SaveUserAndNotifyLinkingSuccess(parcel.readParcelable<User>(SaveUserAndNotifyLinkingSuccess::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<SaveUserAndNotifyLinkingSuccess?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(user, flags)
    }
  }

  object NotifyLinkingSuccess : Effect() {
    @JvmField
    val CREATOR: Parcelable.Creator<NotifyLinkingSuccess> = NotifyLinkingSuccessCreator()

    private class NotifyLinkingSuccessCreator : Parcelable.Creator<NotifyLinkingSuccess> {
      override fun createFromParcel(parcel: Parcel): NotifyLinkingSuccess {
        // The placeholder int is consumed so the parcel position moves past what writeToParcel
        // wrote; its value is ignored, and the existing singleton is returned so identity
        // comparisons still hold.
        parcel.readInt()
        return NotifyLinkingSuccess
      }

      override fun newArray(size: Int): Array<NotifyLinkingSuccess?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The 1 is only a placeholder and must stay paired with the single readInt in the creator
      // above, or later reads from the same parcel would be shifted.
      out.writeInt(1)
    }
  }

  /**
   * Uses the same one-int placeholder scheme as NotifyLinkingSuccess.
   */
  object NotifyLinkingCancel : Effect() {
    @JvmField
    val CREATOR: Parcelable.Creator<NotifyLinkingCancel> = NotifyLinkingCancelCreator()

    private class NotifyLinkingCancelCreator : Parcelable.Creator<NotifyLinkingCancel> {
      override fun createFromParcel(parcel: Parcel): NotifyLinkingCancel {
        parcel.readInt()
        return NotifyLinkingCancel
      }

      override fun newArray(size: Int): Array<NotifyLinkingCancel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  /**
   * Carries the same single User field as SaveUserAndNotifyLinkingSuccess; only the case type
   * distinguishes the two.
   */
  data class SaveUserAndOpenFinishRegistrationSteps(val user: User) : Effect() {
    companion object CREATOR : Parcelable.Creator<SaveUserAndOpenFinishRegistrationSteps> {
      override fun createFromParcel(parcel: Parcel): SaveUserAndOpenFinishRegistrationSteps =
          SaveUserAndOpenFinishRegistrationSteps(
              parcel.readParcelable<User>(SaveUserAndOpenFinishRegistrationSteps::class.java.classLoader)!!
          )

      override fun newArray(size: Int): Array<SaveUserAndOpenFinishRegistrationSteps?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(user, flags)
    }
  }

  /**
   * Uses the same one-int placeholder scheme, so its write and read must stay paired in the same
   * way.
   */
  object OpenLoginDetails : Effect() {
    @JvmField
    val CREATOR: Parcelable.Creator<OpenLoginDetails> = OpenLoginDetailsCreator()

    private class OpenLoginDetailsCreator : Parcelable.Creator<OpenLoginDetails> {
      override fun createFromParcel(parcel: Parcel): OpenLoginDetails {
        parcel.readInt()
        return OpenLoginDetails
      }

      override fun newArray(size: Int): Array<OpenLoginDetails?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }
  }

  data class OpenFinishRegistration(val provider: Provider) : Effect() {
    companion object CREATOR : Parcelable.Creator<OpenFinishRegistration> {
      override fun createFromParcel(parcel: Parcel): OpenFinishRegistration =
          OpenFinishRegistration(parcel.readParcelable<Provider>(OpenFinishRegistration::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<OpenFinishRegistration?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(provider, flags)
    }
  }

  data class OpenLinkAccountWebUrl(val providerId: String, val url: String) : Effect() {
    companion object CREATOR : Parcelable.Creator<OpenLinkAccountWebUrl> {
      /**
       * Both fields are strings read back in write order, providerId then url; swapping the order
       * on only one side would not fail but would silently exchange the two values.
       */
      override fun createFromParcel(parcel: Parcel): OpenLinkAccountWebUrl {
        return OpenLinkAccountWebUrl(
            parcel.readString()!!,
            parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<OpenLinkAccountWebUrl?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(providerId)
      out.writeString(url)
    }
  }

  data class OpenDeepLink(val connectionDeepLink: DeepLinkAndroid) : Effect() {
    companion object CREATOR : Parcelable.Creator<OpenDeepLink> {
      override fun createFromParcel(parcel: Parcel): OpenDeepLink =
          OpenDeepLink(parcel.readParcelable<DeepLinkAndroid>(OpenDeepLink::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<OpenDeepLink?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The deep link is written with the caller's flags and read back with this class's loader,
      // matching the other Parcelable-carrying cases.
      out.writeParcelable(connectionDeepLink, flags)
    }
  }

  data class ShowError(val error: Status) : Effect() {
    companion object CREATOR : Parcelable.Creator<ShowError> {
      /**
       * The Status is restored with this class's loader, and a null entry fails at the !! instead
       * of producing a ShowError without an error.
       */
      override fun createFromParcel(parcel: Parcel): ShowError = ShowError(parcel.readParcelable<Status>(ShowError::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<ShowError?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(error, flags)
    }
  }
}
