/*
 * Builds a modal from KillSwitchData whose title, body, icon and two buttons come from string
 * resources filled in with the data's app name. The primary button opens the data's URL through an
 * ACTION_VIEW intent, and the secondary button dismisses the modal and finishes the hosting
 * activity. The factory stores the data as a fragment argument and turns off both the cancel
 * button and the cancel gesture, so the two buttons are the exits this code offers. Each button
 * click is tracked through Analytics before its action runs.
 */
package com.vallato.whitelabel.killswitch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.vallato.analytics.Analytics
import com.vallato.modal.ActionModalData
import com.vallato.modal.ModalFragment
import com.vallato.modal.PrimaryModalButtonItem
import com.vallato.modal.SecondaryModalButtonItem
import com.vallato.remoteconfig.value.KillSwitchData
import com.vallato.whitelabel.R
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.DimensionUtils
import de.rendavia.mticket.response.ErrorReporter
import de.rendavia.mticket.response.ModalAdapter as ModalActionAdapter
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.dismissIfAdded

@StabilityInferred(parameters = 0)
class KillSwitchModal : ModalFragment() {

    // Stored in the fragment arguments
    private var killSwitchData: KillSwitchData by argument()

    /**
     * ModalFragment gets its adapter from here. The tag strings given to the button items must
     * match the branches of the click lambda, or a click on that button does nothing.
     */
    override fun createAdapter(): ModalActionAdapter {
        val title = getString(R.string.KILL_SWITCH_MODAL_TITLE)
        val text = getString(R.string.KILL_SWITCH_MODAL_BODY_PLACEHOLDER, killSwitchData.appName)
        val icon = R.drawable.kill_switch_image
        val buttons = listOf(
            PrimaryModalButtonItem(
                tag = "redirect_to_url",
                text = requireContext().getString(R.string.KILL_SWITCH_MODAL_BUTTON_TEXT_PLACEHOLDER, killSwitchData.appName)
            ),
            SecondaryModalButtonItem(
                tag = "done_button_tag",
                text = requireContext().getString(R.string.ACTION_DONE)
            )
        )
        return ModalActionAdapter(
            ActionModalData(
                title = title,
                body = text,
                icon = icon,
                buttons = buttons
            )
        ) { tag ->
            when (tag) {
                "redirect_to_url" -> {
                    Analytics.track(AnalyticsEventFactory.killSwitchUpdateClicked())
                    // If startActivity throws, for example when no app can handle the URL, the
                    // exception is reported. The modal then stays open, because dismissal only
                    // follows a successful start.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(killSwitchData.appUrl)
                        startActivity(intent)
                        this.dismissIfAdded()
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                    }
                }
                "done_button_tag" -> {
                    Analytics.track(AnalyticsEventFactory.killSwitchDoneClicked())
                    this.dismissIfAdded()
                    // activity may be null once the fragment is detached. In that case only the
                    // dismissal takes effect.
                    activity?.finish()
                }
            }
        }
    }

    override fun trackingData() =
        AnalyticsEventFactory.killSwitchScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Zero dp converts to zero pixels, so the modal keeps no bottom padding.
        setBottomPadding(DimensionUtils.dpToPx(requireContext(), 0))
    }

    companion object Factory {
        /**
         * Both cancel paths are disabled before the fragment is shown, which leaves the two
         * buttons as its only actions.
         */
        fun create(killSwitchData: KillSwitchData) = KillSwitchModal().apply {
            this.killSwitchData = killSwitchData
            setCancelButtonEnabled(false)
            setCancelGestureEnabled(false)
        }
    }
}
