/*
 * Links the NewIntegrations key to NewIntegrationsData, with a new NewIntegrationsData() instance
 * as the default rather than null.
 */
package com.vallato.remoteconfig.value

import com.squareup.moshi.Moshi
import com.vallato.core.util.NewIntegrationsData

internal class NewIntegrations(
    moshi: Moshi
) : JsonValue<NewIntegrationsData>(
    key = "NewIntegrations",
    defaultObject = NewIntegrationsData(),
    adapter = moshi.adapter(NewIntegrationsData::class.java)
)
