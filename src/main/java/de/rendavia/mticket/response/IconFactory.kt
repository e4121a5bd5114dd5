package de.rendavia.mticket.response

/**
 * Turns bitmaps and drawable resources into map icons while renderers build marker icons.
 */
interface IconFactory : ImageConverter
