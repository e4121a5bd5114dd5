package de.rendavia.mticket.response

/** The status bar styles a screen can be created with (see BaseScreenFragment). */
object ScreenMode {

    /** No bar colour of its own; the content is tinted to contrast with whatever is below. */
    @JvmField
    val DEFAULT: ThemeHolder = ColorOverlayParams()
}
