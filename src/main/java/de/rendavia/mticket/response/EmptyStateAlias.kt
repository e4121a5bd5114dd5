package de.rendavia.mticket.response

/** Content of the empty-state view (loading, a message, a link) under the name the lists use. */
typealias EmptyState = NonInstantiableBase
