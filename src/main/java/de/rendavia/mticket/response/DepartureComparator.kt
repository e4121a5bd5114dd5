package de.rendavia.mticket.response

/** Order of a stop's departure rows ([DepartureListAdapter]): the next vehicle to leave first. */
object DepartureComparator {

    val comparator: Comparator<PtStopDepartureItem> = Comparator { first, second ->
        StopMapper.compareDepartures(
            first.now,
            first.exactDeparture,
            second.exactDeparture,
            first.intervalDeparture,
            second.intervalDeparture
        )
    }
}
