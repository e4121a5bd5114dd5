package de.rendavia.mticket.response

/**
 * One shown row of the vehicle sharing list as the list-shown event reports it: the provider id,
 * the vehicle's or group's id, and the walk time in seconds (null when unknown).
 */
data class TrackItem(val id: String, val name: String, val value: Int?)
