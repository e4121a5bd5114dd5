package de.rendavia.mticket.response

import android.net.Uri

/** A URI that came in as a deep link (intent data, push message); DeepLinkParser resolves it. */
data class DeepLinkUri(val uri: Uri)
