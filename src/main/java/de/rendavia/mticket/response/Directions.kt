package de.rendavia.mticket.response

/**
 * The walking directions service under the name the screens use.
 */
interface Directions : WalkingDirectionsApi
