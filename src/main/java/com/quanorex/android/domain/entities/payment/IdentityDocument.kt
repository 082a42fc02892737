package com.quanorex.android.domain.entities.payment

import java.io.Serializable

/**
 * This class encapsulates information about what identity documents are required for the particular
 * payment method
 */
class IdentityDocument(val options: List<IdentityDocumentInfo>) : Serializable {

    /**
     * Instances of this class represent a supported identity document that the user can
     * choose from in this payment method
     */
    class IdentityDocumentInfo(type: String, description: String, val requiredFields: List<String>) : DocumentInfo(type, description), Serializable

}
