package de.rendavia.mticket.response

import com.vallato.networking.Status

/** Told of a failed ticket request. */
typealias ErrorListener = (Status) -> Unit
