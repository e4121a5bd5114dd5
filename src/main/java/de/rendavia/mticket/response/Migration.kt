package de.rendavia.mticket.response

typealias AppStateStatus = Migration.Status

typealias Status2 = Migration.Status
