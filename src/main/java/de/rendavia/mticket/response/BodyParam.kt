package de.rendavia.mticket.response

import retrofit2.http.Body

/** The request body parameter of a backend call, as the API interfaces name it: Retrofit's @Body. */
typealias BodyParam = Body
