package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Both parts are optional and default to null.
 */
@Parcelize
data class UserInfo(
    @Named(name = "phoneNumber")
    val phoneNumber: PhoneNumberInfo? = null,
    @Named(name = "identity")
    val identity: IdentityInfo? = null
) : Parcelable
