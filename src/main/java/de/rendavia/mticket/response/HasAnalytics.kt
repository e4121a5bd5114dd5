package de.rendavia.mticket.response

import com.vallato.core.model.Faq
import com.vallato.core.model.SupportInfo

/**
 * The rental summary screen's callbacks: the provider help modal it shows tells it the tapped
 * FAQ or support line under these names.
 */
interface HasAnalytics : ProviderHelpCallback {
    fun onFaqSelected(faq: Faq)

    fun onCallSupport(supportInfo: SupportInfo)

    override fun onFaqClick(faq: Faq) = onFaqSelected(faq)

    override fun onSupportInfoClick(supportInfo: SupportInfo) = onCallSupport(supportInfo)
}
