package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null; unlike the Android variant there is no package name.
 */
@Parcelize
data class DeepLinkIos(
    @Named(name = "appLink")
    val appLink: String? = null,
    @Named(name = "webUrl")
    val webUrl: String? = null
) : Parcelable
