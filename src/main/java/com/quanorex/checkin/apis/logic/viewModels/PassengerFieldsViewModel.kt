/*
 * Groups a passenger's form field view models into six lists: basic info, three document field
 * groups and two addresses.
 */
package com.quanorex.checkin.apis.logic.viewModels

import com.quanorex.core.ui.viewModels.FieldViewModel

/**
 * Not a data class, so two instances are equal only by reference.
 */
class PassengerFieldsViewModel(
    val basicInfoFields: List<FieldViewModel<*>>,
    val mandatoryDocumentFields: List<FieldViewModel<*>>,
    val optionalDocumentFields: List<FieldViewModel<*>>,
    val visaDocumentFields: List<FieldViewModel<*>>,
    val destinationAddressFields: List<FieldViewModel<*>>,
    val homeAddressFields: List<FieldViewModel<*>>
)
