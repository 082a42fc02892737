/*
 * Builds the APIS form view model for one passenger and an optional infant, from the presenter
 * state and the airline security information. The builder validates the passenger first, and the
 * infant too when infant security information exists. The invalid-field sets from those results
 * are handed to each subform builder, so the subforms can mark their bad fields. Each subform is
 * left null when the presenter state holds no data for it, or when a document or nationality rule
 * excludes it. The two validation results also decide whether submit is enabled.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels.builders

import com.quanorex.checkin.apis.logic.validators.PassengerApisValidator
import com.quanorex.common.forms.apisForm.logic.presenterState.ApisFormPresenterState
import com.quanorex.common.forms.apisForm.logic.presenterState.PassengerApisState
import com.quanorex.common.forms.apisForm.logic.viewModels.AddressFormViewModel
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisDocumentFormViewModel
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisFormViewModel
import com.quanorex.common.forms.apisForm.logic.viewModels.BasicInfoFormViewModel
import com.quanorex.common.forms.apisForm.logic.viewModels.InfantPassengerApisFormViewModel
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.ApiDocument
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation

import javax.inject.Inject

/**
 * Holds only injected collaborators and no mutable state of its own, so the same instance can
 * rebuild the view model after every presenter state change.
 */
class ApisFormViewModelBuilder @Inject constructor(
    private val passengerApisValidator: PassengerApisValidator,
    private val destinationAddressFormViewModelBuilder: DestinationAddressFormViewModelBuilder,
    private val homeAddressFormViewModelBuilder: HomeAddressFormViewModelBuilder,
    private val mandatoryDocumentFormViewModelBuilder: MandatoryDocumentFormViewModelBuilder,
    private val optionalDocumentFormViewModelBuilder: OptionalDocumentFormViewModelBuilder,
    private val visaDocumentFormViewModelBuilder: VisaDocumentFormViewModelBuilder,
    private val basicInfoFormViewModelBuilder: BasicInfoFormViewModelBuilder
) {

    /**
     * Casts the passenger form state to PassengerApisState and the security information to
     * BasicSecurityInformation. A ClassCastException is thrown if either runtime type does not
     * match.
     */
    fun build(
        passengerName: String,
        infantName: String?,
        securityInformation: AdultSecurityInformation,
        apisFormViewPresenterState: ApisFormPresenterState
    ): ApisFormViewModel {

        // Validation runs before any subform is built, because every builder below receives its
        // slice of this result (invalidBasicFields, invalidMandatoryDocumentFields and so on).
        val passengerValidationResult = passengerApisValidator.validateForPassenger(
            passengerApisState = apisFormViewPresenterState.passengerApisFormState as PassengerApisState,
            basicSecurityInformation = securityInformation as BasicSecurityInformation,
            requiredFields = securityInformation.requiredFields
        )
        val infantValidationResult =
            if (securityInformation.infantPassengerSecurityInformation != null) {
                // The infant's form state and the infant's requiredFields are checked against the
                // adult securityInformation passed as BasicSecurityInformation. The infant's own
                // security information is used by the document builders further down.
                passengerApisValidator.validateForPassenger(
                    passengerApisState = apisFormViewPresenterState.infantApis,
                    basicSecurityInformation = securityInformation as BasicSecurityInformation,
                    requiredFields = securityInformation.infantPassengerSecurityInformation.requiredFields
                )
            } else {
                // A null result here means no infant; the submitEnable expression at the end then
                // counts it as valid through `?: true`.
                null
            }

        // Basic info is the only passenger subform without a null branch; it is always present in
        // the returned view model.
        val passengerBasicInfoFormViewModel: BasicInfoFormViewModel =
            basicInfoFormViewModelBuilder.build(
                basicInfo = apisFormViewPresenterState.passengerApisFormState.basicInfo,
                requiredFields = securityInformation.requiredFields,
                countries = apisFormViewPresenterState.countries,
                validations = passengerValidationResult.invalidBasicFields
            )
        // The builder also receives the birth date from basic info, so the mandatory document form
        // can use it alongside the document fields.
        val passengerMandatoryDocumentFormViewModel: ApisDocumentFormViewModel? =
            if (apisFormViewPresenterState.passengerApisFormState.mandatoryDocument == null) {
                null
            } else {
                mandatoryDocumentFormViewModelBuilder.build(
                    passengerSecurityInformation = securityInformation as BasicSecurityInformation,
                    identificationDocument = apisFormViewPresenterState.passengerApisFormState.mandatoryDocument!!,
                    countries = apisFormViewPresenterState.countries,
                    invalidValidations = passengerValidationResult.invalidMandatoryDocumentFields,
                    birthDate = apisFormViewPresenterState.passengerApisFormState.basicInfo.birthDate
                )
            }

        // Built the same way as the mandatory document form, but without the birth date.
        val passengerOptionalDocumentFormViewModel: ApisDocumentFormViewModel? =
            if (apisFormViewPresenterState.passengerApisFormState.optionalDocument == null) {
                null
            } else {
                optionalDocumentFormViewModelBuilder.build(
                    passengerSecurityInformation = securityInformation as BasicSecurityInformation,
                    identificationDocument = apisFormViewPresenterState.passengerApisFormState.optionalDocument!!,
                    countries = apisFormViewPresenterState.countries,
                    validations = passengerValidationResult.invalidOptionalDocumentFields
                )
            }
        // No visa form when the passenger identifies with a DNI
        val passengerVisaDocumentFormViewModel: ApisDocumentFormViewModel? =
            if (apisFormViewPresenterState.passengerApisFormState.visaDocument == null) {
                null
            } else {
                // Each `== true` comparison treats a missing document or a missing type as "not
                // DNI". The visa form is therefore dropped only when a document is present and its
                // type reports isDNI.
                if (apisFormViewPresenterState.passengerApisFormState.optionalDocument?.type?.isDNI == true
                    || apisFormViewPresenterState.passengerApisFormState.mandatoryDocument?.type?.isDNI == true
                ) {
                    null
                } else {
                    // Takes the first visa entry in the passenger's mandatoryDocuments. If the
                    // state holds a visa document but no such entry exists, find returns null and
                    // the `!!` throws.
                    visaDocumentFormViewModelBuilder.build(
                        documents = securityInformation.mandatoryDocuments.find { it.isVisa() }!! as ApiDocument,
                        identificationDocument = apisFormViewPresenterState.passengerApisFormState.visaDocument!!,
                        countries = apisFormViewPresenterState.countries,
                        validations = passengerValidationResult.invalidVisaFields
                    )
                }
            }
        // The home address form gets the state list statesForHomeAddress, which is kept separate
        // from the destination address states.
        val passengerHomeAddressFormViewModel: AddressFormViewModel? =
            if (apisFormViewPresenterState.passengerApisFormState.homeAddress == null) {
                null
            } else {
                homeAddressFormViewModelBuilder.build(
                    passengerSecurityInformation = securityInformation,
                    homeAddress = apisFormViewPresenterState.passengerApisFormState.homeAddress!!,
                    countries = apisFormViewPresenterState.countries,
                    states = apisFormViewPresenterState.passengerApisFormState.statesForHomeAddress,
                    invalidHomeAddressFields = passengerValidationResult.invalidHomeAddressFields
                )
            }
        // No destination address form for US nationals or green card holders (passenger or infant)
        val passengerDestinationAddressFormViewModel: AddressFormViewModel? =
            if (apisFormViewPresenterState.passengerApisFormState.destinationAddress == null
                || apisFormViewPresenterState.passengerApisFormState.basicInfo.nationality?.isUSA == true
                || apisFormViewPresenterState.passengerApisFormState.mandatoryDocument?.type?.isGreenCard == true
                || apisFormViewPresenterState.passengerApisFormState.optionalDocument?.type?.isGreenCard == true
                || apisFormViewPresenterState.infantApis?.basicInfo?.nationality?.isUSA == true
                || apisFormViewPresenterState.infantApis?.mandatoryDocument?.type?.isGreenCard == true
                || apisFormViewPresenterState.infantApis?.optionalDocument?.type?.isGreenCard == true
            ) {
                // Any single true check in the condition lands here. A null infantApis,
                // nationality, document or type makes that check false, so only a positive match
                // hides the form. For example, a non-US adult travelling with an infant whose
                // mandatory document is a green card still gets no destination address form.
                null
            } else {
                // The `!!` cannot throw here, because the first check of the condition already
                // sent a null destinationAddress to the null branch.
                destinationAddressFormViewModelBuilder.build(
                    passengerSecurityInformation = securityInformation,
                    destinationAddress = apisFormViewPresenterState.passengerApisFormState.destinationAddress!!,
                    countries = apisFormViewPresenterState.countries,
                    states = apisFormViewPresenterState.passengerApisFormState.statesForDestinationAddress,
                    invalidDestinationAddressFields = passengerValidationResult.invalidDestinationAddressFields
                )
            }

        // This branch uses the same condition as the infant validation above. That makes
        // infantValidationResult non-null here. The infant's state must also hold basic info and
        // both the mandatory and optional documents, since the !! calls throw otherwise. Only the
        // infant visa subform is left out, when the infant's state holds no visa document.
        val infantPassengerApisFormViewModel: InfantPassengerApisFormViewModel? =
            if (securityInformation.infantPassengerSecurityInformation != null) {
                // The `?.` and `!!` on infantValidationResult also require invalidBasicFields
                // itself to be non-null, or this line throws.
                val infantPassengerBasicInfoFormViewModel: BasicInfoFormViewModel =
                    basicInfoFormViewModelBuilder.build(
                        basicInfo = apisFormViewPresenterState.infantApis!!.basicInfo,
                        requiredFields = securityInformation.infantPassengerSecurityInformation.requiredFields,
                        countries = apisFormViewPresenterState.countries,
                        validations = infantValidationResult?.invalidBasicFields!!
                    )
                // Unlike the validation call, the infant's document builders receive the infant's
                // own security information, cast to BasicSecurityInformation.
                val infantPassengerApisMandatoryDocumentViewModel: ApisDocumentFormViewModel =
                    mandatoryDocumentFormViewModelBuilder.build(
                        passengerSecurityInformation = securityInformation.infantPassengerSecurityInformation as BasicSecurityInformation,
                        identificationDocument = apisFormViewPresenterState.infantApis.mandatoryDocument!!,
                        countries = apisFormViewPresenterState.countries,
                        invalidValidations = infantValidationResult.invalidMandatoryDocumentFields!!,
                        birthDate = apisFormViewPresenterState.infantApis.basicInfo.birthDate
                    )
                val infantPassengerApisOptionalDocumentViewModel: ApisDocumentFormViewModel =
                    optionalDocumentFormViewModelBuilder.build(
                        passengerSecurityInformation = securityInformation.infantPassengerSecurityInformation as BasicSecurityInformation,
                        identificationDocument = apisFormViewPresenterState.infantApis.optionalDocument!!,
                        countries = apisFormViewPresenterState.countries,
                        validations = infantValidationResult.invalidOptionalDocumentFields!!
                    )
                // No DNI check applies to the infant visa form. It is omitted only when the infant
                // state holds no visa document.
                val infantPassengerApisVisaDocumentViewModel: ApisDocumentFormViewModel? =
                    if (apisFormViewPresenterState.infantApis.visaDocument == null) {
                        null
                    } else {
                        // The visa entry is looked up in the infant's mandatoryDocuments, not the
                        // adult's. A missing visa entry throws at `!!` just as it does for the
                        // passenger.
                        visaDocumentFormViewModelBuilder.build(
                            documents = securityInformation.infantPassengerSecurityInformation.mandatoryDocuments.find { it.isVisa() }!! as ApiDocument,
                            identificationDocument = apisFormViewPresenterState.infantApis.visaDocument!!,
                            countries = apisFormViewPresenterState.countries,
                            validations = infantValidationResult.invalidVisaFields
                        )
                    }

                // The four infant subforms are grouped into one view model, so the caller receives
                // either a complete infant section or null.
                InfantPassengerApisFormViewModel(
                    basicInfoFormViewModel = infantPassengerBasicInfoFormViewModel,
                    mandatoryDocumentFormViewModel = infantPassengerApisMandatoryDocumentViewModel,
                    optionalDocumentFormViewModel = infantPassengerApisOptionalDocumentViewModel,
                    visaDocumentFormViewModel = infantPassengerApisVisaDocumentViewModel
                )
            } else {
                null
            }

        // submitEnable depends only on the two validation results. Hiding a subform, such as the
        // destination address, does not change it by itself. For example, a valid passenger with
        // no infant gives true && true = true; a valid passenger with an invalid infant gives true
        // && false = false.
        return ApisFormViewModel(
            passengerName = passengerName,
            infantName = infantName,
            basicInfoFormViewModel = passengerBasicInfoFormViewModel,
            mandatoryDocumentFormViewModel = passengerMandatoryDocumentFormViewModel,
            optionalDocumentFormViewModel = passengerOptionalDocumentFormViewModel,
            visaDocumentFormViewModel = passengerVisaDocumentFormViewModel,
            homeAddressFormViewModel = passengerHomeAddressFormViewModel,
            destinationAddressFormViewModel = passengerDestinationAddressFormViewModel,
            infantApis = infantPassengerApisFormViewModel,
            submitEnable = passengerValidationResult.isValid && (infantValidationResult?.isValid ?: true)
        )
    }

}
