package de.rendavia.mticket.response

/** The placement of a list item beside a mirrored scroll view, under the name the adapters use. */
typealias ViewBounds = ItemPlacement
