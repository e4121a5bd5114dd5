/*
 * Starts the Bugsnag client at app startup through androidx.startup. The initializer injects
 * AppInfo from the context, maps the environment to a release stage and installs an error
 * callback. It then registers a Bugsnag-backed ErrorReporter before returning the client.
 */
package com.vallato.monitoring.bugsnag

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Client
import com.bugsnag.android.Configuration
import com.vallato.core.model.AppInfo
import com.vallato.core.model.Environment

import de.rendavia.mticket.response.BugsnagErrorReporter
import de.rendavia.mticket.response.ErrorReporter
import dagger.android.HasAndroidInjector

import javax.inject.Inject

@Keep
internal class BugsnagInitializer : Initializer<Client> {

    @Inject lateinit var appInfo: AppInfo

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context): Client {
        (context as HasAndroidInjector).androidInjector().inject(this)
        val config = Configuration.load(context).apply {
            releaseStage = when (appInfo.environment) {
                Environment.Development -> "development"
                Environment.Testing, Environment.Espresso -> "testing"
                Environment.Production -> "production"
            }
            addOnError { event ->
                BugsnagEventFilters.filterGoogleApiException(event)
                BugsnagEventFilters.filterGradleException(event)
                // Returning true lets every event be sent, whatever the two filters do to it.
                true
            }
        }
        val bugsnagClient = Bugsnag.start(context, config)
        ErrorReporter.register(BugsnagErrorReporter())
        return bugsnagClient
    }
}
