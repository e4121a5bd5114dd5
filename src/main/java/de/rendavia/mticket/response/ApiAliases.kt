package de.rendavia.mticket.response

import retrofit2.http.GET

/** The short name that the backend interfaces (AuthApi, FirstDependency, TransitTicketApi) use for Retrofit's GET. */
typealias v21 = GET
