package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * Both fields are required, with no default for title or pin.
 */
@Parcelize
public data class FuelCard(
  @Named(name = "title") public val title: String,
  @Named(name = "pin") public val pin: String
) : Parcelable
