/*
 * A Step that carries only a segment index and a title string.
 */
package com.vallato.routesearch.model.trl

class ActionStep(
    override val segmentIndex: Int,
    val title: String
) : Step()
