/*
 * A Step that wraps a RouteSegmentSharing together with its segment index.
 */
package com.vallato.routesearch.model.trl

import com.vallato.core.model.RouteSegmentSharing

class SharingStep(
        override val segmentIndex: Int,
        val segment: RouteSegmentSharing
) : Step()
