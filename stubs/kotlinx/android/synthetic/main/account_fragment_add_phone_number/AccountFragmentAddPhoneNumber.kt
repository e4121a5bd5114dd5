/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * account_fragment_add_phone_number.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.account_fragment_add_phone_number

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.vallato.account.R
import com.vallato.ui.atom.Button
import com.vallato.ui.atom.StepProgressLayout
import com.vallato.ui.molecule.Navigation

val Fragment.phone_number_input: EditText get() = requireView().findViewById(R.id.phone_number_input)
val Fragment.step_progress: StepProgressLayout get() = requireView().findViewById(R.id.step_progress)
val Fragment.send_button: Button get() = requireView().findViewById(R.id.send_button)
val Fragment.phone_number_input_layout: TextInputLayout get() = requireView().findViewById(R.id.phone_number_input_layout)
val Fragment.scroll_view: NestedScrollView get() = requireView().findViewById(R.id.scroll_view)
val Fragment.send_button_container: ViewGroup get() = requireView().findViewById(R.id.send_button_container)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
val Fragment.heading: TextView get() = requireView().findViewById(R.id.heading)
