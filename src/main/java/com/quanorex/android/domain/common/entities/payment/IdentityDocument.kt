/*
 * Serializable holder of identity document options; each option extends DocumentInfo with a
 * requiredFields list of strings.
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

class IdentityDocument(val options: List<IdentityDocumentInfo>) : Serializable {

    class IdentityDocumentInfo(type: String, description: String,
                               val requiredFields: List<String>
    ) : DocumentInfo(type, description), Serializable
}
