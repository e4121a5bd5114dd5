package com.vallato.whitelabel.util

import android.os.Build
import com.vallato.core.model.AppInfo
import de.rendavia.mticket.response.AppSettings
import de.rendavia.mticket.response.InstallStore
import de.rendavia.mticket.response.CityManager
import de.rendavia.mticket.response.RemoteConfigSource
import de.rendavia.mticket.response.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every backend request shares: the API language, the app and device, the
 * signed-in user and the chosen region and city. A header whose value is unknown is left out.
 */
class HeaderInterceptor(
    private val apiLanguageCode: String,
    private val appSettings: AppSettings,
    private val appInfo: AppInfo,
    installStore: InstallStore,
    private val userStore: UserSession,
    remoteConfigProvider: RemoteConfigSource,
    private val cityManager: CityManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept-Language", apiLanguageCode)
            .header("User-Agent", "${appInfo.packageId}/${appInfo.appVersionCode} (Android ${Build.VERSION.RELEASE})")
        userStore.user?.id?.let { request.header("X-User-Id", it) }
        appSettings.selectedRegion?.id?.let { request.header("X-Region-Id", it) }
        cityManager.selectedCityId?.let { request.header("X-City-Id", it) }
        return chain.proceed(request.build())
    }
}
