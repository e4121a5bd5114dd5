/*
 * Holds a subscription plans response decoded from JSON by Moshi and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay exact mirrors:
 * the plan count, then each plan, title, description, and then, for each of the three optional
 * sections, a 0 or 1 presence int followed by the section only when it is present. A field added,
 * dropped or reordered on one side alone shifts every later read and corrupts the rest of the
 * object.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class SubscriptionPlansResponse(
        @Json(name = "plans") val plans: List<SubscriptionPlan>,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String? = null,
        @Json(name = "empty") val empty: SubscriptionEmpty? = null,
        @Json(name = "about") val about: SubscriptionAbout? = null,
        @Json(name = "howItWorks") val howItWorks: SubscriptionHowItWorks? = null
) : Parcelable {

    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        // The count comes first so createFromParcel knows how many plans to read and can size the
        // list up front; an empty list writes just 0 and reads back as an empty list.
        out.writeInt(plans.size)
        plans.forEach { it.writeToParcel(out, flags) }
        out.writeString(title)
        out.writeString(description)

        // A marker int goes before each optional section because the section's own writeToParcel
        // cannot encode null; for example, empty null and about present writes 0, then 1 followed
        // by about's fields.
        if (empty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            empty.writeToParcel(out, flags)
        }

        if (about == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            about.writeToParcel(out, flags)
        }

        if (howItWorks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            howItWorks.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionPlansResponse> {
            override fun createFromParcel(`in`: Parcel): SubscriptionPlansResponse {
                val planCount = `in`.readInt()
                val plans = ArrayList<SubscriptionPlan>(planCount).apply {
                    repeat(planCount) { add(SubscriptionPlan.CREATOR.createFromParcel(`in`)) }
                }

                // Title is never null on write, so the !! can only fail if the parcel was not
                // produced by writeToParcel or was read out of order.
                val title = `in`.readString()!!
                val description = `in`.readString()

                // Each marker must be read before its section, in the same empty, about,
                // howItWorks order used on write.
                val empty: SubscriptionEmpty? = if (`in`.readInt() == 0) null
                else SubscriptionEmpty.CREATOR.createFromParcel(`in`)

                val about: SubscriptionAbout? = if (`in`.readInt() == 0) null
                else SubscriptionAbout.CREATOR.createFromParcel(`in`)

                val howItWorks: SubscriptionHowItWorks? = if (`in`.readInt() == 0) null
                else SubscriptionHowItWorks.CREATOR.createFromParcel(`in`)

                return SubscriptionPlansResponse(plans, title, description, empty, about, howItWorks)
            }

            override fun newArray(size: Int): Array<SubscriptionPlansResponse?> = arrayOfNulls(size)
        }
    }
}
