package de.rendavia.mticket.response

/**
 * The A/B flag provider under the name the header interceptor takes it by.
 */
typealias RemoteConfigSource = AbFlagProvider
