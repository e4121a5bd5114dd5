package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Every field is optional and defaults to null, so a link may carry any subset of app link, web
 * URL and package.
 */
@Parcelize
data class DeepLinkAndroid(
    @Named(name = "appLink")
    val appLink: String? = null,
    @Named(name = "webUrl")
    val webUrl: String? = null,
    @Named(name = "packageName")
    val packageName: String? = null
) : Parcelable
