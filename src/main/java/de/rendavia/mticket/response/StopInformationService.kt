package de.rendavia.mticket.response

/**
 * The schedules service under the name the service module provides it with.
 */
interface StopInformationService : ScheduleService
