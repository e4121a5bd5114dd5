package de.rendavia.mticket.response

import androidx.fragment.app.Fragment
import com.vallato.core.model.VerificationDocumentType
import com.vallato.core.model.VerificationResponse

/**
 * Opens the verification flow that the backend started for a document; the identity and driving
 * licence screens call it with themselves as the target.
 */
interface VerificationNavigator {

    fun showVerification(fragment: Fragment, response: VerificationResponse, documentType: VerificationDocumentType)
}
