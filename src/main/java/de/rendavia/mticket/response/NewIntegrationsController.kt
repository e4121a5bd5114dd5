package de.rendavia.mticket.response

/** The new-integrations tracker under the name the vehicle screens use. */
typealias NewIntegrationsController = ImageLoader
