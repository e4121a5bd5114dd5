/*
 * The three values that a Segment's style property can hold.
 */
package com.vallato.routesearch.model.trl

enum class SegmentStyle {
    SOLID,
    DOTTED,
    CLEAR
}
