/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * ride_hailing_fragment_product_details.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.ride_hailing_fragment_product_details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.ridehailing.R
import com.vallato.ui.atom.Badge
import com.vallato.ui.molecule.Navigation

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.button_container: ViewGroup get() = requireView().findViewById(R.id.button_container)
val Fragment.content_header_title: TextView get() = requireView().findViewById(R.id.content_header_title)
val Fragment.content_header_subtitle: TextView get() = requireView().findViewById(R.id.content_header_subtitle)
val Fragment.content_header_badge: Badge get() = requireView().findViewById(R.id.content_header_badge)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
val Fragment.button: View get() = requireView().findViewById(R.id.button)
