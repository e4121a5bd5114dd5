package de.rendavia.mticket.response

/** The screens' names for the app's network state source (isConnected and its listeners). */
typealias NetworkStateReceiver = NetworkMonitor

typealias Tracker = NetworkMonitor
