/*
 * A Step that holds a title, a list of stops and a color int. Its expanded flag is a var, the only
 * mutable property among these step classes.
 */
package com.vallato.routesearch.model.trl

import androidx.annotation.ColorInt
import com.vallato.core.model.Stop

class PtActionStep(
    override val segmentIndex: Int,
    val title: String,
    val stops: List<Stop>,
    @param:ColorInt @field:ColorInt val color: Int,
    var expanded: Boolean
) : Step()
