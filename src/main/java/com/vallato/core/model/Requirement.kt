/*
 * Models one requirement with an id, a type, a fulfilled flag and optional detail objects for
 * eight kinds of requirement, and makes it Parcelable. writeToParcel writes the id, the type's
 * enum name and the flag as an int. It then writes a 0 or 1 marker plus a payload for each
 * optional detail, and createFromParcel reads them in the same order. Top-level extension
 * properties, exposed to Java under the class name RequirementKt, summarise a list of requirements
 * and judge from their status whether a licence or identity detail needs verification.
 */
@file:JvmName("RequirementKt")

package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Requirement(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: RequirementType,
    @Json(name = "fulfilled") val fulfilled: Boolean,
    @Json(name = "personalDetails") val personalDetails: PersonalDetailsRequirement? = null,
    @Json(name = "addressDetails") val addressDetails: AddressDetailsRequirement? = null,
    @Json(name = "drivingLicence") val drivingLicence: DrivingLicenceRequirement? = null,
    @Json(name = "identity") val identity: IdentityRequirement? = null,
    @Json(name = "phoneNumber") val phoneNumber: PhoneNumberRequirement? = null,
    @Json(name = "paymentMethod") val paymentMethod: PaymentMethodRequirement? = null,
    @Json(name = "term") val term: TermRequirement? = null,
    @Json(name = "membership") val membership: MembershipRequirement? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Requirement> = object : Parcelable.Creator<Requirement> {

            override fun newArray(size: Int): Array<Requirement?> {
                return arrayOfNulls(size)
            }

            // The reads must follow writeToParcel field for field, because swapping two optional
            // readers would read one detail's bytes as another's. A null id or type string throws
            // at !! instead of building a Requirement.
            override fun createFromParcel(parcel: Parcel): Requirement =
                Requirement(
                    id = parcel.readString()!!,
                    type = RequirementType.valueOf(parcel.readString()!!),
                    fulfilled = parcel.readInt() != 0,
                    personalDetails = if (parcel.readInt() == 0) null else {
                        PersonalDetailsRequirement.CREATOR.createFromParcel(parcel)
                    },
                    addressDetails = if (parcel.readInt() == 0) null else {
                        AddressDetailsRequirement.CREATOR.createFromParcel(parcel)
                    },
                    drivingLicence = if (parcel.readInt() == 0) null else {
                        DrivingLicenceRequirement.CREATOR.createFromParcel(parcel)
                    },
                    identity = if (parcel.readInt() == 0) null else {
                        IdentityRequirement.CREATOR.createFromParcel(parcel)
                    },
                    phoneNumber = if (parcel.readInt() == 0) null else {
                        PhoneNumberRequirement.CREATOR.createFromParcel(parcel)
                    },
                    paymentMethod = if (parcel.readInt() == 0) null else {
                        PaymentMethodRequirement.CREATOR.createFromParcel(parcel)
                    },
                    term = if (parcel.readInt() == 0) null else {
                        TermRequirement.CREATOR.createFromParcel(parcel)
                    },
                    membership = if (parcel.readInt() != 0) {
                        MembershipRequirement.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    })
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type is written by its name, not its ordinal. fulfilled is written as 1 or 0, and the
     * reader treats any non-zero value as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type.name)
        out.writeInt(if (fulfilled) 1 else 0)
        if (personalDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            personalDetails.writeToParcel(out, flags)
        }
        if (addressDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addressDetails.writeToParcel(out, flags)
        }
        if (drivingLicence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            drivingLicence.writeToParcel(out, flags)
        }
        if (identity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            identity.writeToParcel(out, flags)
        }
        if (phoneNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            phoneNumber.writeToParcel(out, flags)
        }
        if (paymentMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethod.writeToParcel(out, flags)
        }
        if (term == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            term.writeToParcel(out, flags)
        }
        if (membership == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            membership.writeToParcel(out, flags)
        }
    }
}

/**
 * all returns true on an empty list, so [true, false] gives false and [] gives true.
 */
val List<Requirement>.fulfilled: Boolean
    get() = all { it.fulfilled }

/**
 * A null requirement or null status gives false, as do ALL_IS_WELL and PENDING. The remaining
 * statuses give true. Because this when is an expression over the enum, adding a status constant
 * stops compilation until the new constant is placed in a branch.
 */
val DrivingLicenceRequirement?.needsVerification: Boolean
    get() = when (this?.status) {
        null -> false
        DrivingLicenceRequirementStatus.ALL_IS_WELL,
        DrivingLicenceRequirementStatus.PENDING -> false

        DrivingLicenceRequirementStatus.DECLINED,
        DrivingLicenceRequirementStatus.EXPIRED,
        DrivingLicenceRequirementStatus.EXPERIENCE_MISSING,
        DrivingLicenceRequirementStatus.MISSING_CATEGORY,
        DrivingLicenceRequirementStatus.NOT_SUBMITTED -> true
    }

/**
 * This follows the same rule as the licence version: null, ALL_IS_WELL or PENDING gives false, and
 * DECLINED, EXPIRED or NOT_SUBMITTED gives true.
 */
val IdentityRequirement?.needsVerification: Boolean
    get() = when (this?.status) {
        null -> false
        IdentityRequirementStatus.ALL_IS_WELL,
        IdentityRequirementStatus.PENDING -> false

        IdentityRequirementStatus.DECLINED,
        IdentityRequirementStatus.EXPIRED,
        IdentityRequirementStatus.NOT_SUBMITTED -> true
    }

/**
 * True when any requirement has a licence or identity detail in PENDING status; other statuses and
 * missing details are ignored. An empty list is therefore fulfilled but not pending, and [licence
 * PENDING, identity DECLINED] gives true.
 */
val List<Requirement>.pending: Boolean
    get() = isNotEmpty() && any { requirement ->
        requirement.drivingLicence?.status == DrivingLicenceRequirementStatus.PENDING ||
                requirement.identity?.status == IdentityRequirementStatus.PENDING
    }
