package de.rendavia.mticket.response

/**
 * The screens' name for the app's action registry: it resolves navigation destinations and
 * external calls to the handlers that the app's parts registered (StationStore).
 */
typealias Router = ActionRegistry
