package de.rendavia.mticket.response

import com.vallato.core.model.Config
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * Fetches the app configuration from the backend; a fetched configuration replaces the one in
 * the config store, which tells its listeners.
 */
class ConfigManager(retrofit: Retrofit, private val store: TermsConfigStore) {

    private val service: Service = retrofit.create(Service::class.java)

    suspend fun fetchConfig(): Result<Config> {
        val result = service.getConfig().await()
        if (result is Result.Success) {
            store.setConfig(result.value)
        }
        return result
    }

    /** The configuration endpoint, beside the support-contacts and accessibility ones. */
    interface Service {
        @GET("v1/app/config")
        fun getConfig(): ResponseCall<Config>
    }
}
