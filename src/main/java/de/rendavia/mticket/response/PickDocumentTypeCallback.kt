package de.rendavia.mticket.response

/** Parent of the document type picker: told which document the user chose to verify. */
interface PickDocumentTypeCallback {

    fun onIdCardSelected()

    fun onPassportSelected()
}
