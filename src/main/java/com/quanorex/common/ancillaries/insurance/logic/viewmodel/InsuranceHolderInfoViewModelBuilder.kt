/*
 * Builds the insurance holder form from the presenter state, the validation result and the
 * passengers eligible for ancillaries. build gets the field groups from buildFormFields, which
 * finds the rules for the selected country and then makes groups for adults, children and infants.
 * getPaxFields turns one passenger into document id, birth date, responsible adult and policy
 * holder fields. It reads stored values from presenterState.form maps keyed by passenger id, and
 * reads validity from validation using the same field ids it builds here.
 */
package com.quanorex.common.ancillaries.insurance.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.services.ass.responses.ancillaries.CountryAllowed
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.ValidationResult
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Holds only the two injected helpers and no mutable state, so one instance can build repeatedly.
 */
class InsuranceHolderInfoViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils,
        private val dateUtils: DateUtils) {

    /**
     * The update button's visibility depends on insuranceFormState.policyHolder rather than
     * presenterState.form. A null or empty holder hides the button.
     */
    fun build(presenterState: InsuranceHolderInfoPresenterState, validation: ValidationResult<String>, suitableForAncillariesState: SuitableForAncillariesState): InsuranceHolderInfoViewModel {

        val passengerList: List<String> = getPassengerList(suitableForAncillariesState, presenterState)

        val formFields = buildFormFields(presenterState, validation, suitableForAncillariesState)

        // value carries a drawable resource id, not text.
        val updateButton = FieldViewModel(
                id = "update",
                hint = localizationUtils.get(R.string.button_update),
                value = R.drawable.ic_refresh,
                visible = suitableForAncillariesState.insuranceFormState?.policyHolder?.isNotEmpty() == true,
                enabled = true,
                valid = true,
                dirty = false
        )

        // Only the first slot is filled; the other two are null.
        val bottomControls = BottomControlsViewModel(
                button1 = updateButton,
                button2 = null,
                button3 = null
        )

        return InsuranceHolderInfoViewModel(
                passengersList = passengerList,
                formFields = formFields,
                bottomControlsViewModel = bottomControls
        )
    }

    private fun getPassengerList(suitableForAncillariesState: SuitableForAncillariesState, presenterState: InsuranceHolderInfoPresenterState): List<String> {
        return emptyList()
    }

    /**
     * Returns an empty list when the ancillary, its country list or a country matching
     * presenterState.form.country is missing. Otherwise it returns adult groups, then child
     * groups, then infant groups.
     */
    private fun buildFormFields(
            presenterState: InsuranceHolderInfoPresenterState,
            validation: ValidationResult<String>,
            suitableForAncillariesState: SuitableForAncillariesState): List<InsuranceFormPaxFieldsViewModel> {

        val adults = suitableForAncillariesState.passengersWithInfants.filter { it.isAdult }
        val children = suitableForAncillariesState.passengersWithInfants.filter { it.isChild }
        val infants = suitableForAncillariesState.passengersWithInfants.filter { it.isInfant }

        // Matches by country code, and the first match wins if codes repeat.
        val countryRequiredFields = suitableForAncillariesState.insuranceAncillary?.countriesAllowed?.firstOrNull { it.country.code == presenterState.form.country }
        if (countryRequiredFields != null) {

            val adultFields = countryRequiredFields.getRequiredFieldsForPassengerType(PassengerType.ADULT)
            val childFields = countryRequiredFields.getRequiredFieldsForPassengerType(PassengerType.CHILD)
            val infantFields = countryRequiredFields.getRequiredFieldsForPassengerType(PassengerType.INFANT)

            // The holder must be one of the adults. An unset holder, or a holder id that belongs
            // to a child, gives null here.
            val passengerHolder = adults.firstOrNull { it.id == presenterState.form.policyHolder }

            // With 3 adults, the rule for all adults and a chosen holder, this gives 3 groups.
            // Without a holder it gives 1 group, built for a null passenger, as long as any adult
            // field is required.
            val adultsFormFields: List<InsuranceFormPaxFieldsViewModel> = if (countryRequiredFields.isRequiredForAllPassengersOfType(PassengerType.ADULT) && passengerHolder != null) {
                adults.map { getPaxFields(it, adultFields, presenterState, adults, validation, suitableForAncillariesState) }
            } else {
                if (adultFields.isNotEmpty()) {
                    listOf(getPaxFields(passengerHolder, adultFields, presenterState, adults, validation, suitableForAncillariesState))
                } else {
                    emptyList()
                }
            }

            // When the rule is not for all children, only the first child gets a group, and only
            // after a holder is chosen. For example, 2 children give 1 group.
            val childFormFields = if (countryRequiredFields.isRequiredForAllPassengersOfType(PassengerType.CHILD) && passengerHolder != null) {
                children.map { getPaxFields(it, childFields, presenterState, adults, validation, suitableForAncillariesState) }
            } else {
                if (children.isNotEmpty() && childFields.isNotEmpty() && passengerHolder != null) {
                    listOf(getPaxFields(children.first(), childFields, presenterState, adults, validation, suitableForAncillariesState))
                } else {
                    emptyList()
                }
            }

            // Follows the same rule as the child branch: one group per infant, otherwise a single
            // group for the first infant.
            val infantFormFields = if (countryRequiredFields.isRequiredForAllPassengersOfType(PassengerType.INFANT) && passengerHolder != null) {
                infants.map { getPaxFields(it, infantFields, presenterState, adults, validation, suitableForAncillariesState) }
            } else {
                if (infants.isNotEmpty() && infantFields.isNotEmpty() && passengerHolder != null) {
                    listOf(getPaxFields(infants.first(), infantFields, presenterState, adults, validation, suitableForAncillariesState))
                } else {
                    emptyList()
                }
            }

            return adultsFormFields + childFormFields + infantFormFields
        } else {
            return emptyList()
        }
    }

    /**
     * Each field is shown only if its code appears in paxFields. The policy holder picker is built
     * for every group but is visible only where POLICY_HOLDER is required.
     */
    private fun getPaxFields(
            pax: CheckinPassenger?,
            paxFields: List<CountryAllowed.PassengerRequiredField.RequiredField>,
            presenterState: InsuranceHolderInfoPresenterState,
            adults: List<CheckinPassenger>,
            validation: ValidationResult<String>,
            suitableForAncillariesState: SuitableForAncillariesState): InsuranceFormPaxFieldsViewModel {

        // Codes are matched by exact string, and the first entry wins.
        val policyHolderRequiredField = paxFields.firstOrNull { it.requiredField == "POLICY_HOLDER" }
        val documentIdRequiredField = paxFields.firstOrNull { it.requiredField == "DOCUMENT_ID" }
        val birthDateRequiredField = paxFields.firstOrNull { it.requiredField == "BIRTH_DATE" }
        val responsableNameRequiredField = paxFields.firstOrNull { it.requiredField == "RESPONSABLE_NAME" }

        // A missing document id becomes "", while a missing birth date or responsible name stays
        // null.
        val documentIdValue = pax?.id?.let { presenterState.form.documentIds[pax.id] } ?: ""
        val birthDateValue = pax?.id?.let { presenterState.form.birthDates[pax.id] }
        val responsableNameValue = pax?.id?.let { presenterState.form.responsableNames[pax.id] }

        // Every adult is offered, the holder included, and all groups share this list.
        val responsablePickerList = adults.map { PickerSelectable(id = it.id, originalReference = it, label = it.displayName) }


        // Field ids embed pax?.id, so a null passenger puts the text "null" into DOCUMENT_ID_,
        // BIRTH_DATE_ and RESPONSABLE_NAME_ ids, while the group id becomes "". Birth dates run up
        // to yesterday at the latest.
        return InsuranceFormPaxFieldsViewModel(
                id = pax?.id ?: "",
                policyHolder = buildPolicyHolderPicker(presenterState, validation, suitableForAncillariesState, policyHolderRequiredField != null),
                documentId = TextFieldViewModelBuilder("DOCUMENT_ID_${pax?.id}")
                        .setHint(localizationUtils.get(R.string.label_insurances_document_id))
                        .setValue(documentIdValue)
                        .setVisible(documentIdRequiredField != null)
                        .setDirty(presenterState.isDirty)
                        .setValid(validation.isValid("DOCUMENT_ID_${pax?.id}"))
                        .setEraseIcon(true)
                        .build(),
                birthDate = DateFieldViewModelBuilder("BIRTH_DATE_${pax?.id}")
                        .setHint(localizationUtils.get(R.string.label_insurances_birth_date))
                        .setValue(birthDateValue)
                        .setDateLabel(dateUtils.getFullDateRegionDependent(birthDateValue))
                        .setMinDate(getMinDateForPax(pax))
                        .setMaxDate(LocalDate.now().minusDays(1))
                        .setDefaultDate(getDefaultDateForPax(pax))
                        .setVisible(birthDateRequiredField != null)
                        .setDirty(presenterState.isDirty)
                        .setValid(validation.isValid("BIRTH_DATE_${pax?.id}"))
                        .build(),
                responsableName = PickerFieldViewModelBuilder("RESPONSABLE_NAME_${pax?.id}")
                        .setHint(localizationUtils.get(R.string.label_insurances_responsable_name))
                        .setValueList(responsablePickerList)
                        .setValue(responsablePickerList.firstOrNull { it.id == responsableNameValue })
                        .setVisible(responsableNameRequiredField != null)
                        .setDirty(presenterState.isDirty)
                        .setValid(validation.isValid("RESPONSABLE_NAME_${pax?.id}"))
                        .build())
    }


    /**
     * The earliest birth date goes back 100 years for adults, unknown types and a null passenger,
     * 12 years for children and 2 years for infants, counted from today.
     */
    private fun getMinDateForPax(pax: CheckinPassenger?): LocalDate {
        return pax?.let {
            when {
                pax.isAdult -> LocalDate.now().minusYears(100)
                pax.isChild -> LocalDate.now().minusYears(12)
                pax.isInfant -> LocalDate.now().minusYears(2)
                else -> LocalDate.now().minusYears(100)
            }
        } ?: LocalDate.now().minusYears(100)
    }

    /**
     * The picker opens 30 years back for adults, unknown types and a null passenger. For children
     * and infants it opens at their earliest allowed date, 12 and 2 years back.
     */
    private fun getDefaultDateForPax(pax: CheckinPassenger?): LocalDate {
        return pax?.let {
            when {
                pax.isAdult -> LocalDate.now().minusYears(30)
                pax.isChild -> LocalDate.now().minusYears(12)
                pax.isInfant -> LocalDate.now().minusYears(2)
                else -> LocalDate.now().minusYears(30)
            }
        } ?: LocalDate.now().minusYears(30)
    }


    /**
     * The options are all adults in passengersWithInfants. The selection is the one whose id
     * equals form.policyHolder, or null if none match. Every group uses the fixed id
     * "POLICY_HOLDER", so all groups share one validity result.
     */
    private fun buildPolicyHolderPicker(presenterState: InsuranceHolderInfoPresenterState, validation: ValidationResult<String>, suitableForAncillariesState: SuitableForAncillariesState, visible: Boolean): PickerFieldViewModel {

        val pickerSelectableList = suitableForAncillariesState.passengersWithInfants
                .filter { it.isAdult }
                .map { PickerSelectable(id = it.id, originalReference = it, label = it.displayName) }

        return PickerFieldViewModelBuilder("POLICY_HOLDER")
                .setHint(localizationUtils.get(R.string.label_policy_holder))
                .setValueList(pickerSelectableList)
                .setValue(pickerSelectableList.firstOrNull { it.id == presenterState.form.policyHolder })
                .setDirty(presenterState.isDirty)
                .setValid(validation.isValid("POLICY_HOLDER"))
                .setVisible(visible)
                .build()
    }


}
