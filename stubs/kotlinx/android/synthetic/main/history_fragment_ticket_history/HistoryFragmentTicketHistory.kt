/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * history_fragment_ticket_history.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.history_fragment_ticket_history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.history.R
import com.vallato.ui.molecule.Navigation

val Fragment.navigation_title: TextView get() = requireView().findViewById(R.id.navigation_title)
val Fragment.navigation_subtitle: TextView get() = requireView().findViewById(R.id.navigation_subtitle)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
