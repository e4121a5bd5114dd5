package com.vallato.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Type of one item of a vehicle offer's price breakdown; parcelled by constant name. No
 * file compares against or maps a type value, so every value reads as UNKNOWN.
 */
@JsonClass(generateAdapter = true)
enum class VehicleOfferBreakdownItemType {
    UNKNOWN
}

/**
 * Moshi finds this adapter by its name, through the JsonClass mark above. Unknown names map to
 * UNKNOWN instead of throwing, so an unrecognised server value doesn't fail the whole parse.
 */
class VehicleOfferBreakdownItemTypeJsonAdapter : JsonAdapter<VehicleOfferBreakdownItemType>() {

    override fun fromJson(reader: JsonReader): VehicleOfferBreakdownItemType? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return try {
            VehicleOfferBreakdownItemType.valueOf(reader.nextString())
        } catch (e: IllegalArgumentException) {
            VehicleOfferBreakdownItemType.UNKNOWN
        }
    }

    override fun toJson(writer: JsonWriter, value: VehicleOfferBreakdownItemType?) {
        writer.value(value?.name)
    }
}
