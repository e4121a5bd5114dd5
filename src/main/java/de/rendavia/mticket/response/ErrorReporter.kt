/*
 * Sends reported errors to one registered ErrorCallback and gates local output on debugEnabled.
 * Only logThrowable, and report, which leads to it, call errorHandler; the logError, logWarning
 * and logException variants never do. The log methods only resolve a caller tag while debugging is
 * on.
 */
package de.rendavia.mticket.response

object ErrorReporter {
    /**
     * Stays null until register is called; until then, reported errors reach no handler.
     */
    var errorHandler: ErrorCallback? = null
    var debugEnabled: Boolean = false

    private val regex by lazy(LazyThreadSafetyMode.PUBLICATION) { "\\.".toRegex() }

    /**
     * Sets the handler that receives reported errors, replacing the previous one.
     */
    @JvmStatic
    fun register(handler: ErrorCallback) {
        errorHandler = handler
    }

    @JvmStatic
    fun logLifecycle(event: String) {
        logDebug("[LIFECYCLE] $event")
    }

    @JvmStatic
    fun logDebug(message: String) {
        // only resolves the call site; nothing is written
        if (debugEnabled) {
            getCallerTag()
        }
    }

    @JvmStatic
    fun logInfo(message: String) {
        if (debugEnabled) {
            getCallerTag()
        }
    }

    @JvmStatic
    fun logWarning(message: String) {
        if (debugEnabled) {
            getCallerTag()
        }
    }

    @JvmStatic
    fun logWarning(throwable: Throwable) {
        logWarning(throwable.toString())
    }

    @JvmStatic
    fun logError(message: String) {
        logError(Throwable(message))
    }

    /**
     * Hands a non-fatal error to the error handler (the crash reporter), as logThrowable does.
     */
    @JvmStatic
    fun report(throwable: Throwable) {
        logThrowable(throwable)
    }

    @JvmStatic
    fun report(message: String) {
        report(Throwable(message))
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        if (debugEnabled) {
            getCallerTag()
        }
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        if (debugEnabled) {
            logWarning(throwable.toString())
            // The stack trace is printed only while debugging, but the handler below is called in
            // either case.
            throwable.printStackTrace()
        }
        // Called regardless of debugEnabled; nothing happens when no handler is registered.
        errorHandler?.onError(throwable)
    }

    @JvmStatic
    fun logException(exception: Exception) {
        if (debugEnabled) {
            logDebug(exception.toString())
            exception.printStackTrace()
        }
    }

    private fun getCallerTag(): String =
        try {
            // Takes the stack frame three calls below this method. If the stack is shorter, the
            // exception is caught and the tag is "UNKNOWN".
            val sElement = Throwable().stackTrace[3]
            val splitClassName = regex.split(sElement.className).dropLastWhile { it.isEmpty() }
                .toTypedArray().lastOrNull()
            val methodName = sElement.methodName
            val lineNumber = sElement.lineNumber
            "$splitClassName($methodName:$lineNumber)"
        } catch (@Suppress("SwallowedException") e: Exception) {
            "UNKNOWN"
        }
}
