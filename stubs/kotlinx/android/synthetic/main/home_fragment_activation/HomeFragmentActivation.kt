/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * home_fragment_activation.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.home_fragment_activation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.home.R
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.continue_button: Button get() = requireView().findViewById(R.id.continue_button)
val Fragment.scroll_view: NestedScrollView get() = requireView().findViewById(R.id.scroll_view)
val Fragment.continue_button_container: ViewGroup get() = requireView().findViewById(R.id.continue_button_container)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
val Fragment.title: TextView get() = requireView().findViewById(R.id.title)
val Fragment.subtitle: TextView get() = requireView().findViewById(R.id.subtitle)
val Fragment.later: TextView get() = requireView().findViewById(R.id.later)
