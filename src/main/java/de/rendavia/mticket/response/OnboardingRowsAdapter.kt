/*
 * Subclasses build a list of Row values and hand it to submitRows, which replaces the whole list
 * and redraws it. Image rows get view type 0 and an ImageView. Title, text and link rows all share
 * view type 1 and a TextView, so RecyclerView can recycle one row's view for another.
 * onBindViewHolder therefore resets typeface, size, underline and click handling on every bind, so
 * no recycled view carries over anything from its previous row.
 */
package de.rendavia.mticket.response

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a property onboarding screen (an image, a title, lines of text and tappable links),
 * each one plain view.
 */
abstract class OnboardingRowsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The when in onBindViewHolder lists all four subclasses, so adding a Row type means handling
     * it there.
     */
    sealed class Row {
        data class Image(@DrawableRes val resId: Int) : Row()
        data class Title(val text: String) : Row()
        data class Text(val text: String) : Row()
        data class Link(val text: String, val onClick: () -> Unit) : Row()
    }

    /**
     * Starts empty, so getItemCount is 0 until the first submitRows.
     */
    private var rows: List<Row> = emptyList()

    protected fun submitRows(rows: List<Row>) {
        this.rows = rows
        // Redraws every row with no diffing, which is enough for the few rows one screen shows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is Row.Image) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 16dp in pixels, truncated; at density 2.0 this gives 32 px at the sides and 16 px above
        // and below.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view = if (viewType == 0) ImageView(context) else TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        view.setPadding(padding, padding / 2, padding, padding / 2)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // View type 0 always produced an ImageView, so the cast holds; image rows skip all text
        // styling.
        if (row is Row.Image) {
            (holder.itemView as ImageView).setImageResource(row.resId)
            return
        }
        val textView = holder.itemView as TextView
        textView.setTypeface(null, if (row is Row.Title) Typeface.BOLD else Typeface.NORMAL)
        textView.textSize = if (row is Row.Title) 20f else 16f
        // The flag is cleared again for non-link rows, because a recycled view may last have shown
        // an underlined link.
        textView.paintFlags = if (row is Row.Link) {
            textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        when (row) {
            is Row.Title -> textView.text = row.text
            is Row.Text -> textView.text = row.text
            is Row.Link -> textView.text = row.text
            is Row.Image -> Unit
        }
        // Clearing the listener alone leaves a recycled link view clickable, so the next line sets
        // clickable explicitly.
        textView.setOnClickListener(if (row is Row.Link) { _ -> row.onClick() } else null)
        textView.isClickable = row is Row.Link
    }
}
