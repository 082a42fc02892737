package com.quanorex.core.services.orm.responses.entities.create

/**
 * Identity document of a passenger or payer: type is the document type code, number its number.
 */
class IdInfo(
    val type: String?,
    val number: String?
)
