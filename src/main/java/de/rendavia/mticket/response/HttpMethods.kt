package de.rendavia.mticket.response

/** Other names of Retrofit's request-method annotations, as the service interfaces use them. */
typealias HttpGet = retrofit2.http.GET

typealias HttpPost = retrofit2.http.POST

typealias HttpPut = retrofit2.http.PUT
