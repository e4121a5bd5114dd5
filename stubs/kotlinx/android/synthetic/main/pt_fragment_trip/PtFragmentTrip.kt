/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * pt_fragment_trip.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.pt_fragment_trip

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R
import com.vallato.ui.atom.Badge
import com.vallato.ui.component.MirrorScrollView
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation

val Fragment.empty_state: EmptyState get() = requireView().findViewById(R.id.empty_state)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.disruptions_recycler_view: RecyclerView get() = requireView().findViewById(R.id.disruptions_recycler_view)
val Fragment.mirror_scroll_view: MirrorScrollView get() = requireView().findViewById(R.id.mirror_scroll_view)
val Fragment.data_container: View get() = requireView().findViewById(R.id.data_container)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
val Fragment.subtitle: TextView get() = requireView().findViewById(R.id.subtitle)
val Fragment.badge: Badge get() = requireView().findViewById(R.id.badge)
