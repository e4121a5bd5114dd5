/*
 * Shows a zone type's title, details and optional icon in a notification cell. The cell fades in,
 * hides itself after five seconds, and fades out when tapped or timed out. show binds the cell and
 * starts the auto-dismiss job. dismiss cancels that job, launches the fade-out in the scope and
 * calls onDismissed without waiting for the fade. The shared job field lets each new show or
 * dismiss cancel any pending timeout.
 */
package de.rendavia.mticket.response

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import com.vallato.core.model.ZoneType
import com.vallato.ui.atom.IconSize
import de.rendavia.mticket.response.CellAdapter.CellViewHolder as NotificationViewHolder
import de.rendavia.mticket.response.CellAdapter.Item as NotificationModel
import de.rendavia.mticket.response.CellIcon.NotificationIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ZoneTypeNotificationManager(
        binding: CellNotificationBinding,
        private val scope: CoroutineScope,
        private val onDismissed: () -> Unit) {

    /**
     * Created lazily, so the binding is wrapped on first access through itemView and then reused.
     */
    private val viewHolder by lazy { NotificationViewHolder(binding, null) }

    private val itemView get() = viewHolder.itemView

    private val context get() = itemView.context

    private var job: Job? = null

    private fun View.animateAlpha(alpha: Float): ViewPropertyAnimator = animate()
            .alpha(alpha)
            .setInterpolator(LinearInterpolator())
            .setDuration(150)

    /**
     * An unknown or unmapped icon key gives null, and the cell is then bound without an icon.
     */
    private fun iconResource(icon: String) = when (icon) {
        "low-speed" -> com.vallato.ondemand.sharing.R.drawable.msp_zones_low_speed_l
        "parking" -> com.vallato.ondemand.sharing.R.drawable.msp_zones_parking_l
        "no-go" -> com.vallato.ondemand.sharing.R.drawable.msp_zones_no_go_l
        "no-parking" -> com.vallato.ondemand.sharing.R.drawable.msp_zones_no_parking_l
        "preferred-parking" -> com.vallato.ondemand.sharing.R.drawable.msp_zones_preferred_parking_l
        else -> null
    }

    fun dismiss() {
        // Cancelling here stops a pending timeout from calling dismiss again.
        job?.cancel()

        scope.launch {
            itemView.animateAlpha(0f).await()
            itemView.setGone()
        }

        onDismissed()
    }

    fun show(zoneType: ZoneType) {
        job?.cancel()

        val iconRes = zoneType.description?.icon?.let { iconResource(it) }
        // A missing title or details makes show return with nothing bound. The previous timeout is
        // already cancelled by then, so a visible notification stays until dismissed.
        val title = zoneType.description?.title ?: return
        val details = zoneType.description?.details ?: return

        val padding = dpToPx(context, 6)

        viewHolder.bind(NotificationModel(
                title = title,
                body = details,
                cellBackgroundColor = getColor(context, com.vallato.ondemand.sharing.R.color.background1),
                icon = iconRes?.let { NotificationIcon(
                        resId = it,
                        size = IconSize.LARGE,
                        withBackground = true
                ) },
                onCellClick = { dismiss() },
                onCloseClick = null,
                startMargin = padding,
                endMargin = padding,
                topMargin = padding,
                bottomMargin = padding
        ))

        val view = itemView
        // The fade-in only starts from a hidden cell. An already visible cell just shows the new
        // content.
        if (!view.isVisible) {
            view.alpha = 0f
            view.setVisible()
            scope.launch { view.animateAlpha(1f).await() }
        }

        // Hide the notification automatically after a while
        job = scope.launch {
            delay(5_000)
            // Checked after the delay so that a job cancelled meanwhile does not dismiss.
            if (isActive) {
                dismiss()
            }
        }
    }
}
