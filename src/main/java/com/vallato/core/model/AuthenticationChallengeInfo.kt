package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Holds only the challenge response string, under key "challengeResponse".
 */
@Parcelize
data class AuthenticationChallengeInfo (
    @Named(name = "challengeResponse") val challengeResponse: String
) : Parcelable
