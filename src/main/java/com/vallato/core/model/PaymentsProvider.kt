/*
 * Describes a payment provider with its supported payment methods and optional support, FAQ and
 * contact data, mapped from JSON by Moshi and carried between Android components as a Parcelable.
 * writeToParcel lays the fields out in a fixed order, and CREATOR reads them back in exactly that
 * order. Each nullable nested object, the nullable Boolean and the nullable list get a leading int
 * flag, 0 for null and 1 for present, so the two sides must change together.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Payments supported by hosted providers.
 */
data class PaymentsProvider(
    /** PSP ID */
    @Json(name = "id") val id: String,
    /** PSP name */
    @Json(name = "name") val name: String,
    /** Supported payment methods */
    @Json(name = "supportedPaymentMethods") val supportedPaymentMethods: List<String>,
    /** Optional support email address */
    @Json(name = "supportEmail") val supportEmail: String? = null,
    /** Optional support info. */
    @Json(name = "supportInfo") val supportInfo: SupportInfo? = null,
    /** Optional FAQ. */
    @Json(name = "faq") val faq: Faq? = null,
    /** Optional title to display before listing supported payment methods */
    @Json(name = "paymentMethodsSubtitle") val paymentMethodsSubtitle: String? = null,
    /** Optional flag whether contact information is to be displayed. */
    @Json(name = "displayContacts") val displayContacts: Boolean? = null,
    /** Optional contact references. */
    @Json(name = "references") val references: List<Reference>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsProvider> =
            object : Parcelable.Creator<PaymentsProvider> {
                // Reads fields in the order writeToParcel writes them; id, name and
                // supportedPaymentMethods are asserted non-null, so a parcel with those missing
                // throws here.
                override fun createFromParcel(source: Parcel): PaymentsProvider = PaymentsProvider(
                    id = source.readString()!!,
                    name = source.readString()!!,
                    supportedPaymentMethods = source.createStringArrayList()!!,
                    supportEmail = source.readString(),
                    supportInfo = if (source.readInt() == 0) {
                        null
                    } else {
                        // Delegates to SupportInfo's own CREATOR, which must consume exactly what
                        // SupportInfo.writeToParcel wrote, or every later field is misread.
                        SupportInfo.CREATOR.createFromParcel(source)
                    },
                    faq = if (source.readInt() == 0) {
                        null
                    } else {
                        Faq.CREATOR.createFromParcel(source)
                    },
                    paymentMethodsSubtitle = source.readString(),
                    displayContacts = if (source.readInt() == 0) {
                        null
                    } else {
                        // The second int holds the Boolean value: flags 1,1 give true, 1,0 give
                        // false, and a single 0 gives null.
                        source.readInt() != 0
                    },
                    references = if (source.readInt() == 0) {
                        null
                    } else {
                        // The element count follows the presence flag: two references arrive as 1,
                        // 2, then two encoded Reference objects.
                        val size = source.readInt()
                        val temp = ArrayList<Reference>(size)
                        for (i in 0 until size) {
                            temp.add(Reference.CREATOR.createFromParcel(source))
                        }
                        temp
                    }
                )

                override fun newArray(size: Int): Array<PaymentsProvider?> = arrayOfNulls(size = size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Nullable objects are written as a presence flag followed by their contents only when
     * present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeStringList(supportedPaymentMethods)
        out.writeString(supportEmail)
        if (supportInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            supportInfo.writeToParcel(out, flags)
        }
        if (faq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            faq.writeToParcel(out, flags)
        }
        out.writeString(paymentMethodsSubtitle)
        // Uses two ints because a nullable Boolean has three states that a single int could not
        // tell apart as the reader expects.
        if (displayContacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (displayContacts) 1 else 0)
        }
        // A null list writes only 0, and an empty list writes 1 then 0, so the reader can tell
        // null from empty.
        if (references == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(references.size)
            references.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
