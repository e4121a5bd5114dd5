/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * settings_fragment_region_selection.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.settings_fragment_region_selection

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.settings.R
import com.vallato.ui.molecule.Navigation

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.button_container: ViewGroup get() = requireView().findViewById(R.id.button_container)
val Fragment.confirm_button: View get() = requireView().findViewById(R.id.confirm_button)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
