package de.rendavia.mticket.response

typealias AppStateStatus = StatusSource.Status

typealias Status2 = StatusSource.Status
