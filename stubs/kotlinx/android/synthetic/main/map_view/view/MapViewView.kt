/*
 * Stands in for the Kotlin Android Extensions synthetic view properties of layout
 * map_view.xml (kotlinx.android.synthetic, whose compiler plugin is gone since Kotlin 1.8):
 * each property looks up the view of that id.
 */
package kotlinx.android.synthetic.main.map_view.view

import android.view.View
import com.vallato.map.CompassView
import com.vallato.map.ControlsView
import com.vallato.map.R

val View.compass: CompassView get() = findViewById(R.id.compass)
val View.controls: ControlsView get() = findViewById(R.id.controls)
