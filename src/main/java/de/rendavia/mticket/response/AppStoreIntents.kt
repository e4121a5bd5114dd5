package de.rendavia.mticket.response

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens this app's page in the store app; starting it fails where no store app is installed. */
object AppStoreIntents {

    fun create(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
}
