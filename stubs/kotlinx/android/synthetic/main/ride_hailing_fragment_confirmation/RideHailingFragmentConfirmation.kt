/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * ride_hailing_fragment_confirmation.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.ride_hailing_fragment_confirmation

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallato.ridehailing.R
import com.vallato.ui.atom.Button
import com.vallato.ui.molecule.Navigation

val Fragment.navigation_content: ViewGroup get() = requireView().findViewById(R.id.navigation_content)
val Fragment.text_container: ViewGroup get() = requireView().findViewById(R.id.text_container)
val Fragment.from_text: TextView get() = requireView().findViewById(R.id.from_text)
val Fragment.to_text: TextView get() = requireView().findViewById(R.id.to_text)
val Fragment.bottom_container: ViewGroup get() = requireView().findViewById(R.id.bottom_container)
val Fragment.request_button: Button get() = requireView().findViewById(R.id.request_button)
val Fragment.pickup_text: TextView get() = requireView().findViewById(R.id.pickup_text)
val Fragment.approx_text: TextView get() = requireView().findViewById(R.id.approx_text)
val Fragment.payment_placeholder: FrameLayout get() = requireView().findViewById(R.id.payment_placeholder)
val Fragment.progress: View get() = requireView().findViewById(R.id.progress)
val Fragment.navigation: Navigation get() = requireView().findViewById(R.id.navigation)
