/*
 * Aggregates the whole passenger form state: the names, the basic info section, the document,
 * visa, address and infant sections, and whether submit is enabled.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

/**
 * Every section except basic info is nullable and may be left out, so consumers must null-check
 * each one before reading its fields.
 */
data class ApisFormViewModel(
    val passengerName: String,
    val infantName: String?,
    val basicInfoFormViewModel: BasicInfoFormViewModel,
    val mandatoryDocumentFormViewModel: ApisDocumentFormViewModel?,
    val optionalDocumentFormViewModel: ApisDocumentFormViewModel?,
    val visaDocumentFormViewModel: ApisDocumentFormViewModel?,
    val homeAddressFormViewModel: AddressFormViewModel?,
    val destinationAddressFormViewModel: AddressFormViewModel?,
    val infantApis: InfantPassengerApisFormViewModel?,
    val submitEnable: Boolean
)
