package de.rendavia.mticket.response

import com.vallato.core.model.AccessibilityItem

internal class AccessibilityItemSync(
    private val service: AuthApi,
    private val configStore: NetworkConfig,
) : FlagRefresher {
    override suspend fun run() {
        val response: Response<AccessibilityItem?> = service
            .accessibilityItem()
            .await()

        // A missing body leaves the stored declaration link unchanged rather than clearing it.
        response.value?.let { configStore.accessibilityDeclarationLink = it.link }
    }
}
