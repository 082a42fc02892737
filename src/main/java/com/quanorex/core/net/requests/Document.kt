package com.quanorex.core.net.requests

/**
 * An identity document as sent and received for beneficiaries and associates: the document type
 * code, its expiration date and its number (id).
 */
class Document(
    val type: String?,
    val expirationDate: String? = null,
    val id: String?
) {
    constructor(type: String?, number: String?) : this(type, null, number)

    /** The document number; the same value as id. */
    val number: String?
        get() = id
}
