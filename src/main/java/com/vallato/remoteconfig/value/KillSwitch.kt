/*
 * Links the KillSwitch key to KillSwitchData through Moshi, with null as the default.
 */
package com.vallato.remoteconfig.value

import com.squareup.moshi.Moshi

internal class KillSwitch(
        moshi: Moshi
) : JsonValue<KillSwitchData?>(
        key = "KillSwitch",
        defaultObject = null,
        adapter = moshi.adapter(KillSwitchData::class.java)
)
