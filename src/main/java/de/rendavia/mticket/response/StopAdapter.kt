package de.rendavia.mticket.response

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R
import com.vallato.pt.model.TripStop
import com.vallato.ui.atom.RealtimeText

/**
 * The stops of one trip, one row each: the time in a column [setData] sizes to the widest time, the
 * room where the trip's line is drawn beside the list, and the stop name, in bold for the current
 * stop. Rows are stops only, so a stop's index is its adapter position.
 */
internal class StopAdapter : RecyclerView.Adapter<StopAdapter.StopViewHolder>() {

    private var timeWidth: Int = 0
    private var itemHeight: Int = 0
    private var stops: List<TripStop> = emptyList()

    fun setData(timeWidth: Int, itemHeight: Int, stops: List<TripStop>) {
        this.timeWidth = timeWidth
        this.itemHeight = itemHeight
        this.stops = stops
        notifyDataSetChanged()
    }

    fun stopIndexToPosition(index: Int): Int = index

    override fun getItemCount(): Int = stops.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder =
        StopViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pt_cell_trip_stop, parent, false))

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        holder.bind(stops[position], timeWidth, itemHeight)
    }

    class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val time: RealtimeText = view.findViewById(R.id.time)
        private val title: TextView = view.findViewById(R.id.title)

        internal fun bind(stop: TripStop, timeWidth: Int, itemHeight: Int) {
            itemView.minimumHeight = itemHeight
            time.layoutParams = time.layoutParams.apply { width = timeWidth }
            time.text = stop.time.orEmpty()
            time.realtime = stop.isRealtime
            title.text = stop.stop.name
            title.setTypeface(null, if (stop.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
