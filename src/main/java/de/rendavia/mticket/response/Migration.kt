package de.rendavia.mticket.response

/**
 * A start-up migration is a status source that the splash screen runs before the app proceeds.
 */
typealias Migration = StatusSource

typealias AppStateStatus = StatusSource.Status

typealias Status2 = StatusSource.Status
