package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Contains deep link values for the given object.
 */
@Parcelize
data class DeepLink(
    @Named(name = "appLink")
    val appLink: String? = null,
    @Named(name = "webUrl")
    val webUrl: String? = null,
) : Parcelable
