/*
 * A Step for a ride between two stops. It holds a name, an optional direction and time, a realtime
 * flag, a color int, alternative schedule badges and tags.
 */
package com.vallato.routesearch.model.trl

import androidx.annotation.ColorInt
import com.vallato.core.model.Stop
import de.rendavia.mticket.response.SmallScheduleBadge

class PtStep(
    override val segmentIndex: Int,
    val from: Stop,
    val to: Stop,
    val name: String,
    val direction: String?,
    val time: String?,
    val isRealtime: Boolean,
    @param:ColorInt @field:ColorInt val color: Int,
    val altBadges: List<SmallScheduleBadge>,
    val tags: List<String>
) : Step()
