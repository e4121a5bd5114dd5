package de.rendavia.mticket.response

import android.content.Context

object DisplayUtils {
    /** The current screen orientation, one of the Configuration.ORIENTATION_* values. */
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation
}
