/*
 * Supplies the analytics event sent when the save button is tapped.
 */
package com.vallato.terms

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsEventFactory

internal object SaveAnalyticsProvider : () -> Analytics.Event {
    override fun invoke() = AnalyticsEventFactory.saveTermsEvent()
}
