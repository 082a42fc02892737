/*
 * Produces the visa section of a passenger's document form, shown only when either the mandatory
 * or the optional document set contains a visa. When it does, it finds the passenger's existing
 * visa among their identification documents. It then builds a title plus number, issuing country,
 * expiry and issue date fields through the getters inherited from BaseDocumentFieldsBuilder. Every
 * one of these fields is marked as required.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.ui.ApisViewController
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.MandatoryDocuments
import com.quanorex.core.services.trm.responses.entities.OptionalDocuments
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.Sets

import javax.inject.Inject

/**
 * localizationUtils is declared nullable but is passed to the superclass with !!, so injection
 * must supply a non-null value.
 */
class VisaDocumentFieldsBuilder
@Inject constructor(
        localizationUtils: LocalizationUtils?,
        dateUtils: DateUtils,
        validationUtils: ValidationUtils)
    : BaseDocumentFieldsBuilder(localizationUtils!!, dateUtils, validationUtils) {

    fun build(passengerApis: PassengerApis,
              mandatoryDocuments: MandatoryDocuments,
              optionalDocuments: OptionalDocuments,
              countries: List<Country>?,
              invalidVisaFields: Set<ApisViewController.DocumentField>?): List<FieldViewModel<*>> {
        // When neither document set contains a visa, an empty list is returned and no visa fields
        // appear.
        return if (mandatoryDocuments.containsVisa() || optionalDocuments.containsVisa()) { //Do not display VISA fields if is not required
            // A new set is created on each call, so adding to it does not affect later builds.
            val requiredFieldsForVisa: MutableSet<RequiredDocumentField> = getRequiredFieldsForVisa()
            val passengerIdentificationDocuments = passengerApis.identificationDocuments
            // The first identification document whose isVisa() is true is the one passed to every
            // field getter below.
            val visaDocument = Lists.find(passengerIdentificationDocuments) { identificationDocument -> identificationDocument.isVisa() }
            requiredFieldsForVisa.add(RequiredDocumentField.ISSUE_DOC) //Always mandatory
            // countries and invalidVisaFields must be non-null here because of the !!, even though
            // they are nullable in the signature; list order is the display order.
            val visaFields = listOf(
                    getTitleLabel(localizationUtils.get(R.string.label_visa), true),
                    getNumberField(visaDocument, requiredFieldsForVisa, invalidVisaFields!!),
                    getIssuingCountryField(visaDocument, requiredFieldsForVisa, countries!!, invalidVisaFields, R.string.label_validity_country_visa),
                    getExpirationField(visaDocument, requiredFieldsForVisa, invalidVisaFields),
                    getIssueDateField(visaDocument, requiredFieldsForVisa, invalidVisaFields)
            )
            visaFields
        } else {
            Lists.of()
        }
    }

    // All four visa fields (number, issue date, expiry, country) are required.
    private fun getRequiredFieldsForVisa(): MutableSet<RequiredDocumentField> {
        val requiredFieldsForVisa = Sets.of(RequiredDocumentField.NUM_DOC, RequiredDocumentField.ISSUE_DOC, RequiredDocumentField.EXPIRY_DOC, RequiredDocumentField.CNTRY_DOC)
        return requiredFieldsForVisa
    }
}
