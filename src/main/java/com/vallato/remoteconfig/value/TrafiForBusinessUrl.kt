/*
 * Links the GetTrafiForBusinessUrl key to GetTrafiForBusinessUrlData through Moshi; the result is
 * null when the value is blank or cannot be parsed.
 */
package com.vallato.remoteconfig.value

import com.squareup.moshi.Moshi

internal class TrafiForBusinessUrl(
        moshi: Moshi
) : JsonValue<GetTrafiForBusinessUrlData?>(
        key = "GetTrafiForBusinessUrl",
        defaultObject = null,
        adapter = moshi.adapter(GetTrafiForBusinessUrlData::class.java)
)
