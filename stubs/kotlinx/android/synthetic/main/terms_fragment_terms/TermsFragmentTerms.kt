/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * terms_fragment_terms.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.terms_fragment_terms

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.terms.R
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation

val Fragment.continue_button: Button get() = requireView().findViewById(R.id.continue_button)
val Fragment.navigation_button: ImageView get() = requireView().findViewById(R.id.navigation_button)
val Fragment.navigation_title: TextView get() = requireView().findViewById(R.id.navigation_title)
val Fragment.snack_bar_target: View get() = requireView().findViewById(R.id.snack_bar_target)
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.continue_button_container: ViewGroup get() = requireView().findViewById(R.id.continue_button_container)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
