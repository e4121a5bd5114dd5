package de.rendavia.mticket.response

import android.content.Context
import android.os.Build
import java.util.UUID

/**
 * Facts about this app session and device that requests and support e-mails carry: a session id
 * made once per process, the current locale and a short device description.
 */
class ContextStore(private val context: Context) {

    val sessionId: String
        get() = processSessionId

    val localeTag: String
        get() = context.resources.configuration.locales[0].toLanguageTag()

    val deviceInfo: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"

    private companion object {
        val processSessionId: String = UUID.randomUUID().toString()
    }
}
