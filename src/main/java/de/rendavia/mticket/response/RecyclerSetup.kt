package de.rendavia.mticket.response

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * List set-up of the settings screens: a vertical list with the design system's gaps, or with
 * [inset] pixels between the rows.
 */
object RecyclerSetup {
    fun setupDividers(recyclerView: RecyclerView, context: Context) = recyclerView.configure(context)

    fun setupDividersWithInset(recyclerView: RecyclerView, context: Context, inset: Int) =
        recyclerView.configure(context, inset)
}

/** The same list set-up under the name the legal list uses. */
object RecyclerStyler {
    fun style(recyclerView: RecyclerView, context: Context) = recyclerView.configure(context)
}
