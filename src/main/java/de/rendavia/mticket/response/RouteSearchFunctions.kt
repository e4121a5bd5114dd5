package de.rendavia.mticket.response

import android.view.View
import android.widget.ImageView
import com.vallato.core.model.Route

/**
 * The image loader as the route search rows take it: (image name, placeholder, view). It loads the
 * named image into the view and does nothing without a name; the placeholder, which some rows pass
 * as null, is not read.
 */
fun AppImageLoader.toLoadFunction(): (String?, Int, ImageView) -> Unit {
    val load: (String?, Int?, ImageView) -> Unit = { name, _, view ->
        if (name != null) loadByName(name).intoView(view)
    }
    @Suppress("UNCHECKED_CAST")
    return load as (String?, Int, ImageView) -> Unit
}

/** The route as analytics names it: its segments' modes, comma separated. */
fun Route.buildTitle(): String = RouteFormatter.formatRoute(this)

/** Whether the view is shown. */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE
