package de.rendavia.mticket.response

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.core.model.AppInfo

/**
 * Id of the app's drawable of that name, or 0 when the app has none.
 */
fun Resources.iconResId(appInfo: AppInfo, iconName: String): Int =
    getIdentifier(iconName, "drawable", appInfo.packageId)

/**
 * A vertical list with a divider between its rows.
 */
fun RecyclerView.setupDivider(context: Context) {
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
