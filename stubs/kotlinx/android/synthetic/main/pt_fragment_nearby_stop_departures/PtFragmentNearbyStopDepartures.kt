/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * pt_fragment_nearby_stop_departures.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.pt_fragment_nearby_stop_departures

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.vallato.pt.R
import com.vallato.ui.atom.IconStop
import com.vallato.ui.molecule.NavigationEmpty
import com.vallato.ui.molecule.SegmentedControls

/**
 * Unlike Kotlin Android Extensions, every read looks its view up again with no cache, and
 * requireView throws when the fragment has no view, where the plugin's lookup gives null.
 */
val Fragment.title: TextView get() = requireView().findViewById(R.id.title)
val Fragment.title_centered: TextView get() = requireView().findViewById(R.id.title_centered)
val Fragment.subtitle_centered: TextView get() = requireView().findViewById(R.id.subtitle_centered)
val Fragment.navigation_back: NavigationEmpty get() = requireView().findViewById(R.id.navigation_back)
val Fragment.bottom_sheet: View get() = requireView().findViewById(R.id.bottom_sheet)
val Fragment.layout_drag: View get() = requireView().findViewById(R.id.layout_drag)
val Fragment.map_prompt_container: View get() = requireView().findViewById(R.id.map_prompt_container)
val Fragment.header_text_container: View get() = requireView().findViewById(R.id.header_text_container)
val Fragment.header_text_container_centered: View get() = requireView().findViewById(R.id.header_text_container_centered)
val Fragment.filter_recycler_view: RecyclerView get() = requireView().findViewById(R.id.filter_recycler_view)
val Fragment.segmented_controls: SegmentedControls get() = requireView().findViewById(R.id.segmented_controls)
val Fragment.map_prompt: TextView get() = requireView().findViewById(R.id.map_prompt)
val Fragment.pager: ViewPager2 get() = requireView().findViewById(R.id.pager)
val Fragment.subtitle: TextView get() = requireView().findViewById(R.id.subtitle)
val Fragment.icon: IconStop get() = requireView().findViewById(R.id.icon)
