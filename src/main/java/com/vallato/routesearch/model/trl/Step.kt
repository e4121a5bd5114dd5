/*
 * Abstract base for the step classes here; each one overrides segmentIndex as a constructor
 * property.
 */
package com.vallato.routesearch.model.trl

abstract class Step {
    abstract val segmentIndex: Int
}
