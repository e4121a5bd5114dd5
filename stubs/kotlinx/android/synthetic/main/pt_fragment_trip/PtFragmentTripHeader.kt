/*
 * Stands in for the Kotlin Android Extensions synthetic view property `title` of layout
 * pt_fragment_trip.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8),
 * beside the other properties of that layout in PtFragmentTrip.kt: it looks up the view of that id.
 */
package kotlinx.android.synthetic.main.pt_fragment_trip

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallato.pt.R

val Fragment.title: TextView get() = requireView().findViewById(R.id.title)
