/*
 * Holds a user record whose fields are named for Moshi JSON and passes it between Android
 * components as a Parcel. writeToParcel writes every field in declaration order and puts a size
 * count before each list. The private Parcel constructor reads them back in exactly that order, so
 * any change to one must be mirrored in the other.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class User(
    @Json(name = "id")
    val id: String,
    @Json(name = "profile")
    val profile: Profile,
    @Json(name = "providerAccounts")
    val providerAccounts: List<ProviderAccount>,
    @Json(name = "drivingLicence")
    val drivingLicence: DrivingLicence,
    @Json(name = "identity")
    val identity: Identity,
    @Json(name = "paymentMethods")
    val paymentMethods: List<PaymentMethod>,
    @Json(name = "requirements")
    val requirements: UserRequirements,
    @Json(name = "memberships")
    val memberships: List<Membership>,
    @Json(name = "createdAt")
    val createdAt: String,
    @Json(name = "providerAccountIntents")
    val providerAccountIntents: List<ProviderAccountIntent>,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "restrictedProviders")
    val restrictedProviders: List<RestrictedProvider>
) : Parcelable {

    /**
     * Each list is rebuilt by reading its count, then calling the element CREATOR that many times.
     * For example, a count of 2 followed by two ProviderAccount records gives a two-element list.
     * The !! on id and createdAt throws if null was written there.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        Profile.CREATOR.createFromParcel(source),
        mutableListOf<ProviderAccount>().apply { repeat(source.readInt()) { add(ProviderAccount.CREATOR.createFromParcel(source)) } },
        DrivingLicence.CREATOR.createFromParcel(source),
        Identity.CREATOR.createFromParcel(source),
        mutableListOf<PaymentMethod>().apply { repeat(source.readInt()) { add(PaymentMethod.CREATOR.createFromParcel(source)) } },
        UserRequirements.CREATOR.createFromParcel(source),
        mutableListOf<Membership>().apply { repeat(source.readInt()) { add(Membership.CREATOR.createFromParcel(source)) } },
        source.readString()!!,
        mutableListOf<ProviderAccountIntent>().apply { repeat(source.readInt()) { add(ProviderAccountIntent.CREATOR.createFromParcel(source)) } },
        source.readString(),
        mutableListOf<RestrictedProvider>().apply { repeat(source.readInt()) { add(RestrictedProvider.CREATOR.createFromParcel(source)) } }
    )

    override fun describeContents() = 0

    /**
     * Nested objects are written inline through their own writeToParcel, not through
     * writeParcelable. No class name goes into the parcel, so the reader must call the matching
     * CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, writeFlags: Int) {
        dest.writeString(id)
        profile.writeToParcel(dest, writeFlags)
        dest.writeInt(providerAccounts.size)
        providerAccounts.forEach { it.writeToParcel(dest, writeFlags) }
        drivingLicence.writeToParcel(dest, writeFlags)
        identity.writeToParcel(dest, writeFlags)
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(dest, writeFlags) }
        requirements.writeToParcel(dest, writeFlags)
        dest.writeInt(memberships.size)
        memberships.forEach { it.writeToParcel(dest, writeFlags) }
        dest.writeString(createdAt)
        dest.writeInt(providerAccountIntents.size)
        providerAccountIntents.forEach { it.writeToParcel(dest, writeFlags) }
        // Only phoneNumber may be null here. writeString stores a null marker that readString
        // returns as null, so the reader has no !! for it.
        dest.writeString(phoneNumber)
        dest.writeInt(restrictedProviders.size)
        restrictedProviders.forEach { it.writeToParcel(dest, writeFlags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel) = User(source)
            override fun newArray(size: Int) = arrayOfNulls<User?>(size)
        }
    }
}
