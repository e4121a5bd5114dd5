/*
 * A JSON-mapped ticket product response that Android can pass between components by writing it
 * into a Parcel and rebuilding it. It holds providers, categories, popular and other product
 * groups, an optional provider, an optional route flag and an optional subregion id. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so adding or moving a field means changing both methods together. Each list is written as
 * a count followed by its elements, each written by its own writeToParcel, and each nullable
 * object or Boolean gets a 0/1 presence marker first.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketProductResponse(
        @Json(name = "providers") val providers: List<Provider>,
        @Json(name = "categories") val categories: List<TicketProductCategory>,
        @Json(name = "popular") val popular: List<TicketProductGroup>,
        @Json(name = "other") val other: List<TicketProductGroup>,
        @Json(name = "provider") val provider: Provider? = null,
        @Json(name = "supportsGettingTicketsByRoute") val supportsGettingTicketsByRoute: Boolean? = null,
        @Json(name = "subregionId") val subregionId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size and then each element, so the reader knows how many to
        // read; two providers, for example, give the int 2 followed by both providers' data.
        out.writeInt(this.providers.size)
        for (value in this.providers) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.categories.size)
        for (value in this.categories) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.popular.size)
        for (value in this.popular) {
            value.writeToParcel(out, flags)
        }
        out.writeInt(this.other.size)
        for (value in this.other) {
            value.writeToParcel(out, flags)
        }
        // A 0 marker means null and nothing more is written for this field; a 1 means the
        // provider's data follows, which is what createFromParcel checks for.
        if (this.provider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.provider.writeToParcel(out, flags)
        }
        // The nullable Boolean takes two ints so that all three states stay apart: null is written
        // as [0], false as [1, 0] and true as [1, 1].
        if (this.supportsGettingTicketsByRoute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.supportsGettingTicketsByRoute) 1 else 0)
        }
        // writeString accepts null itself, so subregionId needs no separate presence marker.
        out.writeString(this.subregionId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TicketProductResponse> = object : Parcelable.Creator<TicketProductResponse> {
            override fun createFromParcel(parcel: Parcel): TicketProductResponse {
                // Reads must follow the write order exactly; reading one field out of step shifts
                // every later read onto the wrong bytes.
                val _providers_size = parcel.readInt()
                val _providers = ArrayList<Provider>(_providers_size)
                for (i in 0 until _providers_size) {
                    _providers.add(Provider.CREATOR.createFromParcel(parcel))
                }
                val _categories_size = parcel.readInt()
                val _categories = ArrayList<TicketProductCategory>(_categories_size)
                for (i in 0 until _categories_size) {
                    _categories.add(TicketProductCategory.CREATOR.createFromParcel(parcel))
                }
                val _popular_size = parcel.readInt()
                val _popular = ArrayList<TicketProductGroup>(_popular_size)
                for (i in 0 until _popular_size) {
                    _popular.add(TicketProductGroup.CREATOR.createFromParcel(parcel))
                }
                val _other_size = parcel.readInt()
                val _other = ArrayList<TicketProductGroup>(_other_size)
                for (i in 0 until _other_size) {
                    _other.add(TicketProductGroup.CREATOR.createFromParcel(parcel))
                }
                var _provider_value: Provider?
                val _provider_value_is_not_null = parcel.readInt()
                // Any marker other than 0 counts as present, so the provider's data is read only
                // after a nonzero marker.
                _provider_value = if (_provider_value_is_not_null == 0) null else Provider.CREATOR.createFromParcel(parcel)
                var _supportsGettingTicketsByRoute_value: Boolean?
                val _supportsGettingTicketsByRoute_value_is_not_null = parcel.readInt()
                // After a nonzero marker, the stored value is read and any nonzero int becomes
                // true.
                _supportsGettingTicketsByRoute_value = if (_supportsGettingTicketsByRoute_value_is_not_null == 0) null else parcel.readInt() != 0
                val _subregionId_value = parcel.readString()
                return TicketProductResponse(_providers, _categories, _popular, _other, _provider_value, _supportsGettingTicketsByRoute_value, _subregionId_value)
            }

            override fun newArray(size: Int): Array<TicketProductResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
