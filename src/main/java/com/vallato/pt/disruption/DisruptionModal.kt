/*
 * Shows one disruption in a modal fragment. The companion create turns a Disruption into
 * DisruptionModalData, assigns it, and returns the modal. createAdapter then hands that data to
 * DisruptionModalDelegate along with a close action, an image loader and a link handler. navigator
 * and appImageLoader are lateinit, so they must be set before createAdapter runs. trackingData
 * reads data to build the analytics event.
 */
package com.vallato.pt.disruption

import com.vallato.analytics.Analytics
import com.vallato.core.model.Disruption
import com.vallato.core.model.Schedule
import com.vallato.modal.ModalFragment
import com.vallato.ui.atom.BadgeViewModel
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppImageLoader
import de.rendavia.mticket.response.CompositeNavigator
import de.rendavia.mticket.response.DisruptionModalDelegate
import de.rendavia.mticket.response.DisruptionSeverityColors
import de.rendavia.mticket.response.createOnce
import de.rendavia.mticket.response.getTransportIcon
import de.rendavia.mticket.response.toColor
import de.rendavia.mticket.response.toImageViewLoader

class DisruptionModal : ModalFragment(true) {

  /**
   * Assigned only in create; trackingData and createAdapter both read it.
   */
  private var data: DisruptionModalData by createOnce()

  lateinit var navigator: CompositeNavigator

  lateinit var appImageLoader: AppImageLoader

  /**
   * A missing eventId is tracked as an empty string, and severity is sent as its tracking value.
   */
  override fun trackingData(): Analytics.Event
    = AnalyticsEventFactory.disruptionScreen(
      data.eventId.orEmpty(),
      DisruptionSeverityColors.trackingValue(data.severity)
    )

  override fun createAdapter() =
    DisruptionModalDelegate(
      context,
      data,
      {
        // The close event is tracked before the modal is dismissed.
        Analytics.track(AnalyticsEventFactory.disruptionModalClosed())
        dismiss()
      },
      appImageLoader.toImageViewLoader(),
      { link: String ->
        navigator.navToUrl(link)
      }
    )

  companion object {
    fun create(disruption: Disruption): DisruptionModal {
      val modal = DisruptionModal()
      // A null affectedSchedules list becomes an empty list, which gives no affected transports.
      val affectedSchedules: List<Schedule> = disruption.affectedSchedules?.map { it.schedule }.orEmpty()
      val eventId = disruption.eventId
      val title = disruption.title
      val description = disruption.description
      val severity = disruption.severity
      val fromTime = disruption.fromTime
      val toTime = disruption.toTime

      // One entry per transport type, with a badge for each of its schedules
      val affectedTransports = affectedSchedules
        .distinctBy { it.transport.transportType }
        .map { it.transport }
        .map { transport ->
          val schedules = affectedSchedules.filter { it.transport.transportType == transport.transportType }
          val iconId = transport.getTransportIcon()
          val color = schedules.firstOrNull()?.color ?: transport.color
          // Each badge keeps its schedule's order. textColor stays null when the schedule has
          // none.
          val badges = schedules.map { schedule ->
            BadgeViewModel(
              text = schedule.name,
              backgroundColor = schedule.color.toColor(),
              textColor = schedule.textColor?.toColor()
            )
          }.toList()
          AffectedTransport(iconId, color, badges)
        }

      // Arguments are positional and follow DisruptionModalData's constructor order, not the order
      // the values were read above.
      modal.data = DisruptionModalData(severity, fromTime, affectedTransports, eventId, title, description, toTime)
      return modal
    }
  }
}
