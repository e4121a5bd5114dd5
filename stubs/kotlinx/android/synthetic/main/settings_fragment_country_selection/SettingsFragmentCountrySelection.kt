/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * settings_fragment_country_selection.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.settings_fragment_country_selection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vallato.settings.R
import com.vallato.ui.molecule.Navigation

val Fragment.recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
