/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * onboarding_manual_fragment.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.onboarding_manual_fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.vallato.onboarding.manuals.R
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation

val Fragment.next_button: Button get() = requireView().findViewById(R.id.next_button)
val Fragment.button_exit: View get() = requireView().findViewById(R.id.button_exit)
val Fragment.skip_button: View get() = requireView().findViewById(R.id.skip_button)
val Fragment.indicator_container: ViewGroup get() = requireView().findViewById(R.id.indicator_container)
val Fragment.pager: ViewPager2 get() = requireView().findViewById(R.id.pager)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
