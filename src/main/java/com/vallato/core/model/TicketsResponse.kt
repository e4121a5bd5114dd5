/*
 * Holds a ticket response with a server time, ticket and provider lists and an optional single
 * provider, mapped from JSON by Moshi names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, because the parcel carries no field
 * names. Each list goes as a count followed by its elements, and the provider goes as a 0 or 1
 * marker before its body.
 */
package com.vallato.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TicketsResponse(
    @Json(name = "currentTime") val currentTime: Long,
    @Json(name = "tickets") val tickets: List<Ticket>,
    @Json(name = "providers") val providers: List<Provider>,
    @Json(name = "provider") val provider: Provider? = null
) : Parcelable {

  companion object {
    @JvmField @Suppress("unused")
    val CREATOR = object : Parcelable.Creator<TicketsResponse> {
      override fun createFromParcel(parcel: Parcel) = TicketsResponse(
          currentTime = parcel.readLong(),
          tickets = ArrayList<Ticket>().also { list ->
            repeat(parcel.readInt()) {
              list.add(Ticket.CREATOR.createFromParcel(parcel))
            }
          },
          providers = ArrayList<Provider>().also { list ->
            repeat(parcel.readInt()) {
              list.add(Provider.CREATOR.createFromParcel(parcel))
            }
          },
          provider = when (parcel.readInt()) {
            0 -> null
            else -> Provider.CREATOR.createFromParcel(parcel)
          }
      )
      override fun newArray(size: Int) = arrayOfNulls<TicketsResponse?>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(currentTime)
    out.writeInt(tickets.size)
    for (i in tickets) {
      i.writeToParcel(out, flags)
    }
    out.writeInt(providers.size)
    for (i in providers) {
      i.writeToParcel(out, flags)
    }
    provider.let {
      when (it) {
        null -> out.writeInt(0)
        else -> {
          out.writeInt(1)
          it.writeToParcel(out, flags)
        }
      }
    }
  }
}
