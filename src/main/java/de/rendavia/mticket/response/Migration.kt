package de.rendavia.mticket.response

typealias Status2 = Migration.Status
