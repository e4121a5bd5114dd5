/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * account_fragment_identity.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.account_fragment_identity

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.StepProgressLayout
import com.vallato.ui.molecule.Navigation

val Fragment.step_progress: StepProgressLayout get() = requireView().findViewById(R.id.step_progress)
val Fragment.skip_button: View get() = requireView().findViewById(R.id.skip_button)
val Fragment.scroll_view: NestedScrollView get() = requireView().findViewById(R.id.scroll_view)
val Fragment.buttons_container: ViewGroup get() = requireView().findViewById(R.id.buttons_container)
val Fragment.get_started_button: Button get() = requireView().findViewById(R.id.get_started_button)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
