/*
 * Links the AppUpdate config key to AppUpdateData, which Moshi parses, with null as the default.
 */
package com.vallato.remoteconfig.value

import com.squareup.moshi.Moshi

class AppUpdate(
        moshi: Moshi
) : JsonValue<AppUpdateData?>(
        key = "AppUpdate",
        defaultObject = null,
        adapter = moshi.adapter(AppUpdateData::class.java)
)
