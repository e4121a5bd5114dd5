/*
 * Holds two support flags, with no JSON mapping and no parcelling.
 */
package com.vallato.core.model

data class DocumentVerificationSupport(
    val drivingLicenceSupported: Boolean,
    val identityDocumentSupported: Boolean,
)
