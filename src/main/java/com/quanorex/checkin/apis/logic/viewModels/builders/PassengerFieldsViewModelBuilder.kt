/*
 * Assembles the full set of APIS form fields for one passenger by splitting the work across six
 * section builders: basic info, mandatory documents, optional documents, visa, destination address
 * and home address. build first pulls the passenger's required fields, security information and
 * the shared field options out of the security response, then hands these to
 * getPassengerFieldsViewModel. That method calls each section builder with the matching
 * invalid-field set from the validation result, so errors show in the right section.
 * buildOnlyGender is a shortcut that fills only the basic-info section and leaves the other five
 * lists empty.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.checkin.apis.logic.helpers.PassengerApisHelper
import com.quanorex.checkin.apis.logic.models.PassengerApis
import com.quanorex.checkin.apis.logic.validators.PassengerApisValidationResult
import com.quanorex.checkin.apis.logic.viewModels.PassengerFieldsViewModel
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions
import com.quanorex.core.services.trm.responses.entities.RequiredFields
import com.quanorex.core.ui.viewModels.FieldViewModel

import java.util.HashMap

import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected section builders, so one instance can build view
 * models for any number of passengers.
 */
class PassengerFieldsViewModelBuilder
@Inject
constructor(private val basicInfoFieldsViewModelBuilder: BasicInfoFieldsViewModelBuilder,
            private val mandatoryDocumentFieldsViewModelBuilder: MandatoryDocumentFieldsBuilder,
            private val optionalDocumentFieldsBuilder: OptionalDocumentFieldsBuilder,
            private val visaDocumentFieldsBuilder: VisaDocumentFieldsBuilder,
            private val destinationAddressFieldsBuilder: DestinationAddressFieldsBuilder,
            private val homeAddressFieldsBuilder: HomeAddressFieldsBuilder) {

    // Each call works only on the given arguments; countries and statesByCountry are passed
    // through unchanged to the builders that need them.
    fun build(passengerApis: PassengerApis,
              validationResult: PassengerApisValidationResult,
              securityInformationResponse: GetSecurityInformationResponse,
              statesByCountry: HashMap<Country, List<State>>,
              countries: List<Country>): PassengerFieldsViewModel {
        val currentPassengerApis = passengerApis
        val requiredFieldsForPassenger = PassengerApisHelper.getRequiredFieldsForPassenger(
                securityInformationResponse, currentPassengerApis)

        // Nullable here, but getPassengerFieldsViewModel dereferences it with !!, so the response
        // must hold security information for this passenger or the build throws.
        val securityInfoForPassenger: BasicSecurityInformation? = PassengerApisHelper.getSecurityInfoForPassenger(securityInformationResponse, currentPassengerApis)
        // The options list is the same for all passengers; only the destination address builder
        // uses it.
        val requiredFieldsOptions: List<RequiredFieldOptions> = securityInformationResponse.requiredFieldsOptions

        return getPassengerFieldsViewModel(currentPassengerApis, requiredFieldsForPassenger, securityInfoForPassenger, countries, statesByCountry, validationResult, requiredFieldsOptions)
    }

    // The argument may be null; whatever basicInfoFieldsViewModelBuilder.buildOnlyGender returns
    // becomes the only populated section.
    fun buildOnlyGender(currentPassengerApis: PassengerApis?) : PassengerFieldsViewModel {
        val basicInfoFields = basicInfoFieldsViewModelBuilder.buildOnlyGender(currentPassengerApis)
        return PassengerFieldsViewModel(basicInfoFields, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }

    // Sections are built in the same order as the PassengerFieldsViewModel constructor parameters,
    // and each gets only its own slice of validationResult.
    private fun getPassengerFieldsViewModel(currentPassengerApis: PassengerApis, requiredFieldsForPassenger: RequiredFields, securityInfoForPassenger: BasicSecurityInformation?, countries: List<Country>, statesByCountry: HashMap<Country, List<State>>, validationResult: PassengerApisValidationResult, requiredFieldsOptions: List<RequiredFieldOptions>): PassengerFieldsViewModel {
        val basicInfoFields = basicInfoFieldsViewModelBuilder.build(
                currentPassengerApis,
                requiredFieldsForPassenger,
                countries,
                validationResult.invalidBasicFields)
        // After this !! succeeds, securityInfoForPassenger is smart-cast to non-null, which is why
        // the calls below use it without further checks.
        val mandatoryDocumentsFields = mandatoryDocumentFieldsViewModelBuilder.build(
                currentPassengerApis,
                securityInfoForPassenger!!.filteredMandatoryDocuments,
                countries,
                validationResult.invalidMandatoryDocumentFields)
        // The document builders above take the filtered document lists, while the visa builder
        // below takes the unfiltered ones.
        val optionalDocuments = optionalDocumentFieldsBuilder.build(
                passengerApis = currentPassengerApis,
                optionalDocuments = securityInfoForPassenger.filteredOptionalDocuments,
                countries = countries,
                invalidOptionalDocumentFields = validationResult.invalidOptionalDocumentFields)
        // The visa builder receives the unfiltered mandatory and optional document sets because it
        // decides from them whether visa fields are shown at all.
        val visaDocumentsFields = visaDocumentFieldsBuilder.build(
                currentPassengerApis,
                securityInfoForPassenger.mandatoryDocuments,
                securityInfoForPassenger.optionalDocuments,
                countries,
                validationResult.invalidVisaFields,
        )
        val destinationAddressFields: List<FieldViewModel<*>> = getDestinationAddressFields(currentPassengerApis, requiredFieldsForPassenger, countries, statesByCountry, validationResult, requiredFieldsOptions)
        // Unlike the destination section, the home address section is built without
        // requiredFieldsOptions.
        val homeAddressFields: List<FieldViewModel<*>> = getHomeAddressFields(currentPassengerApis, requiredFieldsForPassenger, countries, statesByCountry, validationResult)

        // Arguments are positional, so their order must match the constructor: basic, mandatory,
        // optional, visa, destination, home.
        return PassengerFieldsViewModel(basicInfoFields, mandatoryDocumentsFields, optionalDocuments, visaDocumentsFields, destinationAddressFields, homeAddressFields)
    }

    private fun getHomeAddressFields(currentPassengerApis: PassengerApis, requiredFieldsForPassenger: RequiredFields, countries: List<Country>, statesByCountry: HashMap<Country, List<State>>, validationResult: PassengerApisValidationResult): List<FieldViewModel<*>> =
            homeAddressFieldsBuilder.build(
                    currentPassengerApis,
                    requiredFieldsForPassenger,
                    countries,
                    statesByCountry,
                    validationResult.invalidHomeAddressFields)

    private fun getDestinationAddressFields(currentPassengerApis: PassengerApis, requiredFieldsForPassenger: RequiredFields, countries: List<Country>, statesByCountry: HashMap<Country, List<State>>, validationResult: PassengerApisValidationResult, requiredFieldsOptions: List<RequiredFieldOptions>): List<FieldViewModel<*>> =
            destinationAddressFieldsBuilder.build(
                    currentPassengerApis,
                    requiredFieldsForPassenger,
                    countries,
                    statesByCountry,
                    validationResult.invalidDestinationAddressFields,
                    requiredFieldsOptions)
}
