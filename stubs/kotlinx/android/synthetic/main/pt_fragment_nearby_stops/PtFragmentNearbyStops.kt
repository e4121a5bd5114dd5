/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * pt_fragment_nearby_stops.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.pt_fragment_nearby_stops

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.pt.R
import com.vallato.ui.molecule.Navigation

val Fragment.header_title: TextView get() = requireView().findViewById(R.id.header_title)
val Fragment.header_icon: ImageView get() = requireView().findViewById(R.id.header_icon)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
