/*
 * Holds nullable personal details for an update request, with each identity document given as a
 * type and a number.
 */
package com.quanorex.core.net.requests

data class UpdatePersonalDataIBPRequest(
    var firstSurname: String?,
    var lastName: String?,
    var identifierDocument: List<Document>?,
    var birthdate: String?,
    var gender: String?,
    var childs: List<String>?
) {

    data class Document(
        var type: String,
        var number: String
    )

}
