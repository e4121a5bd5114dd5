/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * account_fragment_phone_verification.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.account_fragment_phone_verification

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.vallato.account.R
import com.vallato.ui.atom.Link
import com.vallato.ui.atom.StepProgressLayout
import com.vallato.ui.molecule.Navigation

val Fragment.code_input: EditText get() = requireView().findViewById(R.id.code_input)
val Fragment.step_progress: StepProgressLayout get() = requireView().findViewById(R.id.step_progress)
val Fragment.resend_button: Link get() = requireView().findViewById(R.id.resend_button)
val Fragment.scroll_view: NestedScrollView get() = requireView().findViewById(R.id.scroll_view)
val Fragment.snack_bar_target: View get() = requireView().findViewById(R.id.snack_bar_target)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
val Fragment.body: TextView get() = requireView().findViewById(R.id.body)
