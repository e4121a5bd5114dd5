package com.vallato.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Status of the scheduled departure of an ExtendedExactDeparture; parcelled by constant name. No
 * file compares against or maps a status value, so every value reads as UNKNOWN.
 */
@JsonClass(generateAdapter = true)
enum class ScheduledDepartureStatus {
    UNKNOWN
}

/**
 * Moshi finds this adapter by its name, through the JsonClass mark above. Unknown names map to
 * UNKNOWN instead of throwing, so an unrecognised server value doesn't fail the whole parse.
 */
class ScheduledDepartureStatusJsonAdapter : JsonAdapter<ScheduledDepartureStatus>() {

    override fun fromJson(reader: JsonReader): ScheduledDepartureStatus? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        return try {
            ScheduledDepartureStatus.valueOf(reader.nextString())
        } catch (e: IllegalArgumentException) {
            ScheduledDepartureStatus.UNKNOWN
        }
    }

    override fun toJson(writer: JsonWriter, value: ScheduledDepartureStatus?) {
        writer.value(value?.name)
    }
}
