/*
 * Holds a passenger's security data parsed by Gson and derives document views from it. Every
 * derived property is a getter that is recomputed on each read. The mandatory views are gathered
 * from the groups' document lists, and the filtered views drop visa entries.
 */
package com.quanorex.core.services.trm.responses.entities

import com.google.gson.annotations.SerializedName
import com.quanorex.checkin.models.Gender
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.utils.Lists
import org.joda.time.LocalDate

open class BasicSecurityInformation(
    var title: String?,
    var name: String?,
    var surname: String?,
    var gender: Gender?,
    var birthDate: LocalDate?,
    var nationality: Country?,
    val cityOfBirth: String?,
    val requiredFields: RequiredFields,
    val documents: List<IdentificationDocument>?
) {

    /**
     * Gson fills this from the JSON key mandatoryDocuments, so the public property with that name
     * is only a derived view.
     */
    @SerializedName("mandatoryDocuments")
    private var mandatoryDocumentGroups: List<MandatoryDocumentGroup>? = null

    @SerializedName("optionalDocuments")
    private var optionalDocumentsValue: OptionalDocuments? = null

    val mandatoryDocuments: MandatoryDocuments
        get() = MandatoryDocuments(Lists.flatMapUnique(mandatoryDocumentGroups) { it.documents })

    val allMandatoryDocuments: MandatoryDocuments
        get() = MandatoryDocuments(Lists.flatMap(mandatoryDocumentGroups) { it.documents})

    /**
     * Reads mandatoryDocuments first, so flatMapUnique runs before the visas are removed.
     */
    val filteredMandatoryDocuments: MandatoryDocuments
        get() = MandatoryDocuments(Lists.filter(mandatoryDocuments) { !it.isVisa() })

    val filteredOptionalDocuments: OptionalDocuments
        get() = filterOptionalDocuments(optionalDocumentsValue)

    /**
     * The stored documents in the form the APIS form state uses; null when there are none.
     */
    val documentsAsNewIdentificationDocuments: List<com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument>?
        get() = documents?.map {
            com.quanorex.common.forms.apisForm.logic.presenterState.IdentificationDocument(
                it.type, it.issuedDate, it.expiryDate, it.number, it.issuerCountry, it.residentNumber
            )
        }

    /**
     * Falls back to a new OptionalDocuments when the JSON had none.
     */
    val optionalDocuments: OptionalDocuments
        get() = optionalDocumentsValue ?: OptionalDocuments()

    /**
     * Copies every non-visa entry into a fresh OptionalDocuments, and a null argument is passed to
     * Lists.filter as is.
     */
    private fun filterOptionalDocuments(optionalDocuments: OptionalDocuments?): OptionalDocuments {
        val filteredDocuments = Lists.filter(optionalDocuments) { !it.type.isVisa() }
        val documents = OptionalDocuments()
        documents.addAll(filteredDocuments)
        return documents
    }

    /**
     * documents!! throws NullPointerException when no documents were stored; otherwise it returns
     * the first document with a matching type code, or null.
     */
    fun getInfoForDocumentWithId(selectedDocumentType: IdentificationDocumentType): IdentificationDocument? {
        return documents!!
            .firstOrNull { it.type.code == selectedDocumentType.code }
    }

    fun getInfoForDocumentWithId(selectedDocumentType: String): IdentificationDocument? {
        return documents!!
            .firstOrNull { it.type.code == selectedDocumentType }
    }
}
