package de.rendavia.mticket.response

import com.vallato.core.model.AccessibilityItem
import de.rendavia.mticket.response.TermsConfigStore as NetworkConfig

internal class AccessibilityItemSync(
    private val service: AuthApi,
    private val configStore: NetworkConfig,
) : FlagRefresher {
    override suspend fun run() {
        val response: Result<AccessibilityItem> = service
            .getAccessibilityConfig()
            .await()

        // A failed request leaves the stored declaration link unchanged rather than clearing it.
        response.value?.let { configStore.setAccessibilityDeclarationLink(it.link) }
    }
}
