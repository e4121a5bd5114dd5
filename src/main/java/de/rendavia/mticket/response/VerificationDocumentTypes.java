/*
 * Supplies the document type used by default for verification, which is fixed as DRIVING_LICENSE.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.VerificationDocumentType;

public final class VerificationDocumentTypes {
    private static final VerificationDocumentType DEFAULT_DOCUMENT_TYPE = VerificationDocumentType.DRIVING_LICENSE;

    public static final VerificationDocumentType getDefaultDocumentType() {
        return DEFAULT_DOCUMENT_TYPE;
    }
}
