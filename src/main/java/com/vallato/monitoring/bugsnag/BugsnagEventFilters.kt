package com.vallato.monitoring.bugsnag

import com.bugsnag.android.Event
import com.google.android.gms.common.api.ApiException

/**
 * Filters that BugsnagInitializer runs on each event before it is sent. They keep every event
 * and only set its grouping, so that one fault is counted as one error.
 */
internal object BugsnagEventFilters {

    /** Play services failures carry their status code in the message: group them by that code. */
    fun filterGoogleApiException(event: Event) {
        val error = event.originalError as? ApiException ?: return
        event.groupingHash = "${ApiException::class.java.name}:${error.statusCode}"
    }

    /** Events thrown inside a Gradle test worker (a JVM test run) are grouped as one. */
    fun filterGradleException(event: Event) {
        val fromGradle = event.errors.any { error ->
            error.stacktrace.any { frame -> frame.method?.startsWith(GRADLE_PACKAGE) == true }
        }
        if (fromGradle) {
            event.groupingHash = GRADLE_PACKAGE
        }
    }

    private const val GRADLE_PACKAGE = "org.gradle."
}
