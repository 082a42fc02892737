/*
 * Groups an infant passenger's basic info form with three document forms, each of which may be
 * null.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

class InfantPassengerApisFormViewModel(
    val basicInfoFormViewModel: BasicInfoFormViewModel,
    val mandatoryDocumentFormViewModel: ApisDocumentFormViewModel?,
    val optionalDocumentFormViewModel: ApisDocumentFormViewModel?,
    val visaDocumentFormViewModel: ApisDocumentFormViewModel?
)
