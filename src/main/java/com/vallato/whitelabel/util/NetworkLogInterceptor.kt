package com.vallato.whitelabel.util

import com.vallato.analytics.Analytics
import de.rendavia.mticket.response.AnalyticsDispatcher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each request on unchanged and logs it to the analytics trackers as a network-request
 * message: method, URL and response code.
 */
class NetworkLogInterceptor(private val analyticsDispatcher: AnalyticsDispatcher) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        analyticsDispatcher.logMessage("${request.method} ${request.url} ${response.code}", Analytics.EventKind.NETWORK_REQUEST)
        return response
    }
}
