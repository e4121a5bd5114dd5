package com.vallato.routesearch.model

import com.vallato.core.model.RouteSearchResponse

/** The server time of a route search response, under the name the route search state calls it by. */
fun RouteSearchResponse.getNowMillis(): Long = nowMillis
