/*
 * Shows each stop of a track as one text row of a RecyclerView. The adapter creates a
 * TrackStopViewHolder per row and binds a TrackStopItem into it; the holder's view is a bare
 * TextView built in code rather than inflated. Rows are matched by track and stop id, and each
 * bind resets the typeface, padding and click action so recycled rows carry nothing over.
 */
package de.rendavia.mticket.response

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.DisruptionSeverity
import com.vallato.core.model.Stop
import com.vallato.core.model.Track
import com.vallato.pt.R
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A stop row of the track screen ([TrackStopsAdapter]): the stop's name beside the line that
 * the segment adapter draws, the first and last stop in bold; a tap calls the item's action.
 */
class TrackStopDelegate : ItemDiffAdapter<TrackStopDelegate.TrackStopItem, TrackStopDelegate.TrackStopViewHolder>(
    TrackStopItem::class.java
) {

    /**
     * [startPadding] (pixels) keeps the name clear of the line. The constructor carries no default
     * values: the Java caller reaches them through the mask constructor (bit n: parameter n + 1
     * takes its default).
     */
    class TrackStopItem(
        val track: Track,
        val stop: Stop,
        val time: String?,
        val platformName: String?,
        val disruption: DisruptionSeverity?,
        val isRealtime: Boolean,
        val isSelected: Boolean,
        val isFirstOrLast: Boolean,
        val onClick: () -> Unit,
        val topPadding: Int,
        val startPadding: Int,
        val isLast: Boolean,
    ) {
        /**
         * Example: mask 4 or 512, that is 516, turns time into null and topPadding into 0; track,
         * stop, isFirstOrLast, onClick, startPadding and isLast are always taken as passed, and
         * marker is ignored.
         */
        constructor(
            track: Track,
            stop: Stop,
            time: String?,
            platformName: String?,
            disruption: DisruptionSeverity?,
            isRealtime: Boolean,
            isSelected: Boolean,
            isFirstOrLast: Boolean,
            onClick: () -> Unit,
            topPadding: Int,
            startPadding: Int,
            isLast: Boolean,
            mask: Int,
            marker: DefaultConstructorMarker?,
        ) : this(
            track, stop,
            if (mask and 4 != 0) null else time,
            if (mask and 8 != 0) null else platformName,
            if (mask and 16 != 0) null else disruption,
            if (mask and 32 != 0) false else isRealtime,
            if (mask and 64 != 0) false else isSelected,
            isFirstOrLast, onClick,
            if (mask and 512 != 0) 0 else topPadding,
            startPadding, isLast
        )
    }

    override fun createViewHolder(parent: ViewGroup): TrackStopViewHolder = TrackStopViewHolder(parent)

    override fun bindItem(holder: TrackStopViewHolder, item: TrackStopItem) = holder.bind(item)

    /**
     * A row whose time or selection changes keeps its identity, since only the ids are compared.
     */
    override fun isSameItem(oldItem: TrackStopItem, newItem: TrackStopItem): Boolean =
        oldItem.track.id == newItem.track.id && oldItem.stop.id == newItem.stop.id

    class TrackStopViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context)) {
        private val name = itemView as TextView

        init {
            name.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // At least 48 dp high, so a short name still gives a full-size tap target.
            name.minHeight = parent.context.dpToPx(48)
            name.gravity = android.view.Gravity.CENTER_VERTICAL
            TextViewCompat.setTextAppearance(name, R.style.Appearance_Body)
        }

        fun bind(item: TrackStopItem) {
            name.text = item.stop.name
            // NORMAL is set explicitly because holders are reused; a row recycled from a first or
            // last stop would otherwise stay bold.
            name.setTypeface(null, if (item.isFirstOrLast) Typeface.BOLD else Typeface.NORMAL)
            // Relative padding, so startPadding lands on the left or right with the layout
            // direction; the end gap is 16 dp and the bottom none.
            name.setPaddingRelative(item.startPadding, item.topPadding, name.context.dpToPx(16), 0)
            name.setOnClickListener { item.onClick() }
        }
    }
}
