/*
 * Four visibility levels, from PUBLIC to PRIVATE, carrying no data.
 */
package de.rendavia.mticket.response;

public enum Visibility2 {

    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
