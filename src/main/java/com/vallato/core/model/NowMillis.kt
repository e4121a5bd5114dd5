package com.vallato.core.model

/** The server time of a departures response, under the name the screens call it by. */
fun StopWithSchedulesWithDepartures.getNowMillis(): Long = nowMillis

fun ScheduleWithStopWithDepartures.getNowMillis(): Long = nowMillis
