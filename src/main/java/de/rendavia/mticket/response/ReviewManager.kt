package de.rendavia.mticket.response

/**
 * The Play in-app review manager, under the name the review helpers use.
 */
typealias ReviewManager = com.google.android.play.core.review.ReviewManager
