package de.rendavia.mticket.response

import androidx.annotation.StringRes

/**
 * The label and behaviour of a vehicle's action button (unlock, reserve). The header binder knows
 * five kinds: [Plain] (no request analytics), [Request], [InProgress] (spinner), [TooFar]
 * (disabled) and [Action]; the screens' states name the cases they build after their own flow, and
 * each such name is one of those kinds.
 */
sealed class ButtonState(@StringRes val textRes: Int, val text: String?) {

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && other is ButtonState &&
            other.textRes == textRes && other.text == text

    override fun hashCode(): Int = textRes * 31 + (text?.hashCode() ?: 0)

    override fun toString(): String = "${javaClass.simpleName}(textRes=$textRes, text=$text)"

    open class Plain(@StringRes textRes: Int, text: String?) : ButtonState(textRes, text)

    open class Request(@StringRes textRes: Int, text: String?) : ButtonState(textRes, text)

    open class InProgress(@StringRes textRes: Int, text: String?) : ButtonState(textRes, text)

    open class Action(@StringRes textRes: Int, text: String?) : ButtonState(textRes, text)

    /** A button that cannot be used now. */
    abstract class Disabled : ButtonState(0, null)

    /** The vehicle is too far away to be unlocked. */
    object TooFar : Disabled()

    /** No button is offered. */
    object Hidden : ButtonState(0, null)

    /** Logged out: log in first, then go on. */
    class Login(@StringRes textRes: Int, text: String?) : Plain(textRes, text)

    /** The provider account still has to be linked. */
    class Link(@StringRes textRes: Int, text: String?) : Plain(textRes, text)

    class ResourceLabel(@StringRes textRes: Int, text: String?) : Plain(textRes, text)

    class Dual(@StringRes textRes: Int, text: String?) : Plain(textRes, text)

    /** The request of this button is running. */
    class Active(@StringRes textRes: Int, text: String?) : InProgress(textRes, text)

    class TwoAction(@StringRes textRes: Int, text: String?) : InProgress(textRes, text)

    class Enabled(@StringRes textRes: Int, text: String?) : Request(textRes, text)

    class Primary(@StringRes textRes: Int, text: String?) : Request(textRes, text)
}
