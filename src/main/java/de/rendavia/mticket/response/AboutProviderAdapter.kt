package de.rendavia.mticket.response

import android.content.Context
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallato.ondemand.R

/**
 * The rows of a provider's about text: one row per paragraph (paragraphs are separated by an empty
 * line), web and mail addresses made clickable.
 */
class AboutProviderAdapter(
    private val context: Context?,
    private val aboutProviderData: String,
) : RecyclerView.Adapter<AboutProviderAdapter.ParagraphViewHolder>() {

    private var items: List<String> = emptyList()

    /** Splits the about text into its paragraphs and shows them. */
    fun loadItems() {
        items = aboutProviderData.split(Regex("\\n\\s*\\n")).map { it.trim() }.filter { it.isNotEmpty() }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParagraphViewHolder =
        ParagraphViewHolder(
            LayoutInflater.from(context ?: parent.context).inflate(R.layout.cell_provider_about, parent, false)
        )

    override fun onBindViewHolder(holder: ParagraphViewHolder, position: Int) = holder.bind(items[position])

    class ParagraphViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        private val text: TextView = view.findViewById(R.id.about)

        fun bind(paragraph: String) {
            text.text = paragraph
            Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        }
    }
}
