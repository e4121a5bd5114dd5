/*
 * Builds and shows an error modal from a networking Status or from plain strings, and handles its
 * buttons. The companion's createForStatus turns a Status into title, body, developer message and
 * analytics fields on a new ErrorModal and reports title and message through ErrorReporter; create
 * and the showForStatus and showError overloads all go through it. When shown, createAdapter reads
 * those fields into an ActionModalData and routes taps to dismissal, analytics, a retry on the
 * parent screen and the parent's StringResultListener. The private retryEnabledDefault flag is
 * shared by every modal the companion builds.
 */
package com.vallato.modal

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.networking.Status
import de.rendavia.mticket.response.ActionModalAdapter
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.booleanValue
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.getColorCompat
import de.rendavia.mticket.response.getError
import de.rendavia.mticket.response.getErrorMessage
import de.rendavia.mticket.response.getHttpStatusCode
import de.rendavia.mticket.response.getMessageOrResource
import de.rendavia.mticket.response.isCanceled
import de.rendavia.mticket.response.nullableInt
import de.rendavia.mticket.response.nullableString
import de.rendavia.mticket.response.plusIf
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.stringValue

/**
 * Modal fragment for displaying an error message with a primary action button.
 */
internal class ErrorModal : ModalFragment() {

    companion object ErrorModalFactory {
        /** The companion itself, for callers that reach it by this name. */
        @JvmField val factory: ErrorModalFactory = this

        /**
         * When true, an extra button revealing the developer error message
         * is added to every error modal.
         */
        private var retryEnabledDefault = false

        /**
         * Create instance from [status].
         *
         * @param primaryButtonTag Tag reported to the listener when the
         * primary button is tapped.
         * @param messageResId Fallback error message resource.
         */
        fun createForStatus(
            context: Context,
            status: Status,
            primaryButtonTag: String? = null,
            isRetryEnabled: Boolean = false,
            @StringRes messageResId: Int? = null
        ): ErrorModal {
            // isCancelButtonEnabled is given the same value as the retry flag.
            val error = ErrorModal().apply {
                this.retryEnabled = isRetryEnabled
                isCancelButtonEnabled = isRetryEnabled
            }

            val title: String
            // No-internet statuses ignore messageResId and use fixed offline strings for title and
            // body. Every other status takes its title from getMessageOrResource, with
            // messageResId as fallback or GENERIC_ERROR when that is null, and sets no body here.
            if (status is Status.NoInternet) {
                title = context.getString(R.string.OFFLINE_BANNER_TEXT)
                error.body =
                        context.getString(R.string.ERROR_NO_INTERNET_CONNECTION_TEXT)
            } else {
                title = status.getMessageOrResource(
                    context = context,
                    fallback = messageResId ?: R.string.GENERIC_ERROR
                )
            }

            // Runs for every modal built from a Status, before it is shown; a title T and message
            // M are reported as "T -> M".
            val message = status.getErrorMessage()
            ErrorReporter.report("$title -> $message")

            error.title = title
            error.devMessage = message

            error.primaryButtonTag = primaryButtonTag

            // getError() may be null, which leaves the analytics id and the trace id unset.
            error.errorMessageId = status.getError()?.analyticsId
            error.errorTraceId = status.getError()?.traceId
            error.errorHttpCode = status.getHttpStatusCode()

            return error
        }

        fun create(context: Context, status: Status, @StringRes messageRes: Int? = null): ErrorModal =
            createForStatus(context, status, messageResId = messageRes)

        /** Some screens name the body messageBody or message, and the error id analyticsMessage. */
        fun createWithTitle(title: String,
                            body: String? = null,
                            errorMessageId: String? = null,
                            messageBody: String? = null,
                            message: String? = null,
                            analyticsMessage: String? = null): ErrorModal {
            // Skips Status handling, so there is no ErrorReporter call and no dev message. Body
            // takes the first non-null of body, messageBody and message, so (null, "A", "B") gives
            // "A"; errorMessageId wins over analyticsMessage.
            return ErrorModal().apply {
                this.title = title
                this.body = body ?: messageBody ?: message
                this.errorMessageId = errorMessageId ?: analyticsMessage
            }
        }

        /**
         * The flag is shared by all modals and is read when an adapter is created, so a change
         * affects adapters created afterwards.
         */
        fun isRetryEnabledDefault(): Boolean {
            return retryEnabledDefault
        }

        fun setRetryEnabledDefault(isRetryEnabledDefault: Boolean) {
            retryEnabledDefault = isRetryEnabledDefault
        }

        /**
         * Create instance from [status] and show it in [fragmentManager]
         *
         * @param primaryButtonTag Tag reported to the listener when the
         * primary button is tapped.
         * @param messageResId Fallback error message resource.
         * Some screens name the fragment manager manager and the message messageRes.
         * @return the shown [ErrorModal], or null when it was not shown
         */
        fun showForStatus(
            fragmentManager: FragmentManager? = null,
            context: Context,
            status: Status,
            primaryButtonTag: String? = null,
            isRetryEnabled: Boolean = false,
            @StringRes messageResId: Int? = null,
            tag: String? = null,
            manager: FragmentManager? = null,
            @StringRes messageRes: Int? = null
        ): ErrorModal? {
            // A canceled status yields null without building, reporting or showing anything.
            // Otherwise messageResId wins over messageRes, requireNotNull throws
            // IllegalArgumentException when neither fragmentManager nor manager is given, and the
            // result is what showIfSafe returns.
            if (!status.isCanceled()) {
                return createForStatus(
                    context,
                    status,
                    primaryButtonTag,
                    isRetryEnabled,
                    messageResId ?: messageRes
                ).showIfSafe(requireNotNull(fragmentManager ?: manager), tag)
            }
            return null
        }

        /** Shows the modal for [status] in [context] (the screen's, which must be attached). */
        fun showError(fragmentManager: FragmentManager, context: Context?, status: Status): ErrorModal? =
            showForStatus(fragmentManager = fragmentManager, context = requireNotNull(context), status = status)

        /** The seven arguments a Java caller gives (Java sees no default arguments). */
        fun showForStatus(
            fragmentManager: FragmentManager?,
            context: Context,
            status: Status,
            primaryButtonTag: String?,
            isRetryEnabled: Boolean,
            @StringRes messageResId: Int?,
            tag: String?
        ): ErrorModal? = showForStatus(
            fragmentManager = fragmentManager,
            context = context,
            status = status,
            primaryButtonTag = primaryButtonTag,
            isRetryEnabled = isRetryEnabled,
            messageResId = messageResId,
            tag = tag,
            manager = null
        )
    }

    /**
     * The companion factories write these fields before showing, and createAdapter and
     * trackingData read them back; the delegates decide where they are stored.
     */
    private var title by stringValue()
    private var body by nullableString()
    private var primaryButtonTag by nullableString()
    private var devMessage by nullableString()
    private var retryEnabled by booleanValue()

    /**
     * Only createForStatus sets the trace id and the HTTP code.
     */
    private var errorMessageId by nullableString()
    private var errorTraceId by nullableString()
    private var errorHttpCode by nullableInt()

    /**
     * Resolved once, on the first tap. It is null when the parent does not implement
     * StringResultListener, and taps then still dismiss and track but report no result.
     */
    private val listener by lazy {
        parentFragment as? StringResultListener
    }

    /**
     * A missing id is reported as an empty string and a missing HTTP code as 0.
     */
    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.errorModalShown(
            errorMessageId ?: "",
            errorTraceId ?: "",
            errorHttpCode ?: 0
        )
    }

    override fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Retry modals get a Retry label and the others get OK. Both use primaryButtonTag or the
        // default tag, which the click handler matches, and context!! throws if the fragment is
        // detached.
        val genericActionButton = if (retryEnabled) PrimaryModalButtonItem(
            tag = primaryButtonTag ?: "error_modal_primary_button",
            text = context!!.getString(R.string.ACTION_RETRY)
        ) else PrimaryModalButtonItem(
            tag = primaryButtonTag ?: "error_modal_primary_button",
            text = context!!.getString(R.string.ACTION_OK)
        )

        // The status button depends on the shared retryEnabledDefault flag, not on this modal's
        // retryEnabled, and is disabled when devMessage is null or blank.
        val items = listOf(
            genericActionButton
        ).plusIf(
                retryEnabledDefault,
                PrimaryModalButtonItem(
                    tag = "error_modal_status_button",
                    text = "See error message",
                    contentColor = context.getColorCompat(R.color.secondary3),
                    isEnabled = !devMessage.isNullOrBlank()
                )
        )

        val data = ActionModalData(
            title = title,
            body = body,
            buttons = items
        )
        // The default tag or a custom primaryButtonTag counts as the primary tap. It dismisses
        // first, then tracks retry or OK, calls retry on the parent when it is a
        // BaseScreenFragment, and finally passes the tag to the listener.
        return ActionModalAdapter(data) { tag ->
            if (tag == "error_modal_primary_button" || tag == primaryButtonTag) {
                dismissIfAdded()

                if (retryEnabled) {
                    Analytics.track(AnalyticsEventFactory.errorRetryTap())
                    (parentFragment as? BaseScreenFragment)?.retry()
                } else {
                    Analytics.track(AnalyticsEventFactory.errorOkTap())
                }

                listener?.onResult(tag)
            } else if (tag == "error_modal_status_button") {
                // Shows the Status's developer message in a long toast.
                Toast.makeText(context, devMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
