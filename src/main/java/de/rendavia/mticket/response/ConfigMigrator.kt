/*
 * Reports whether the terms config is current and, when awaited, fetches the config from the
 * manager and turns the outcome into a migration status. On success it seeds a missing region
 * selection and tracks receipt; on failure it tracks the error and reports failures that carry
 * error details.
 */
package de.rendavia.mticket.response

import com.vallato.analytics.Analytics
import com.vallato.core.model.Config
import de.rendavia.mticket.response.Result as ApiResult

class ConfigMigrator(
    private val store: TermsConfigStore,
    private val manager: ConfigManager,
    private val appSettings: AppSettings,
) : Migration, SecondaryMarker {

    override fun isReady(): Boolean {
        return store.isConfigUpToDate()
    }

    override suspend fun awaitStatus(): Migration.Status {
        val result = manager.fetchConfig()

        val state = when (result) {
            is ApiResult.Success -> {
                val config: Config = result.value

                // Only an unset region is filled; an empty region list leaves it null.
                if (appSettings.selectedRegion == null) {
                    appSettings.selectedRegion = config.regions.firstOrNull()
                }

                Analytics.track(AnalyticsEvents.receivedConfig())

                Migration.Status.SUCCESS
            }
            is ApiResult.Failure -> {
                Analytics.track(
                    AnalyticsEvents.configError(
                        httpStatusCode = result.status.httpStatusCode ?: -1,
                        errorCode = result.status.message() ?: ""
                    )
                )

                // Only failures with error details are reported; null parts are left out, so a
                // status 503 with code E42 and trace ab12 gives "503 E42 traceId=ab12".
                result.status.error?.let { error ->
                    val message = listOfNotNull(
                        result.status.httpStatusCode?.toString(),
                        error.errorCode,
                        error.traceId?.let { "traceId=$it" },
                        error.developerMessage
                    ).joinToString(" ")

                    ErrorReporter.report(Exception(message))
                }

                Migration.Status.FAILURE
            }
        }

        return state
    }
}
