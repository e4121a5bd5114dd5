package com.vallato.core.model

import android.os.Parcelable
import de.rendavia.mticket.response.Named
import kotlinx.parcelize.Parcelize

/**
 * fraction is nullable and defaults to null when the field is missing.
 */
@Parcelize
public data class Fuel(
  @Named(name = "fraction") public val fraction: Double? = null
) : Parcelable
