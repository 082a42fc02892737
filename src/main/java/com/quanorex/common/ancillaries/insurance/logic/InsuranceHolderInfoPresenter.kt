/*
 * Runs the insurance policy-holder form. When attached, it builds a working form state from the
 * shared ancillaries state. Each field edit or passenger choice changes that form and then
 * validates and rebuilds the view model. Submitting marks the form dirty and validates it. A valid
 * form is written back to the shared state and the presenter finishes. An invalid one shows an
 * error and redraws the view.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder
import com.quanorex.common.ancillaries.insurance.ui.InsuranceHolderInfoViewController
import com.quanorex.core.presenters.BasePresenter
import kotlin.Pair
import org.joda.time.LocalDate

class InsuranceHolderInfoPresenter(
        val suitableForAncillariesState: SuitableForAncillariesState,
        private val insuranceHolderInfoViewModelBuilder: InsuranceHolderInfoViewModelBuilder,
        private val insuranceHolderInfoValidator: InsuranceHolderValidator,
        private val localizationUtils: LocalizationUtils
) : BasePresenter<InsuranceHolderInfoViewController>() {
    
    /**
     * Initialised in afterAttach. Calling any handler before attach throws because this property
     * is not yet set.
     */
    lateinit var presenterState: InsuranceHolderInfoPresenterState
    
    override fun hasRequiredState(): Boolean = true
    
    override fun afterAttach() {
        super.afterAttach()
        presenterState = InsuranceHolderInfoPresenterState.init(suitableForAncillariesState)
        updateView()
    }
    
    private fun updateView() {
        val insuranceValidationResult = insuranceHolderInfoValidator.validate(presenterState)
        view?.update(insuranceHolderInfoViewModelBuilder.build(presenterState, insuranceValidationResult, suitableForAncillariesState))
    }
    
    /**
     * An id that matches no branch changes nothing, but the view is still revalidated and redrawn.
     */
    fun onFieldUpdated(id: String, value: Any?) {
        when (id) {
            "POLICY_HOLDER" -> {
                // These are unchecked casts. A value of the wrong shape throws here, before any
                // field is changed.
                value as Pair<String, String>
                presenterState.form.policyHolder = value.second
                // Changing the holder clears the document id and drops the birth date and
                // responsible name stored under the key value.first, while the policy holder
                // itself takes value.second.
                presenterState.form.documentIds[value.first] = ""
                presenterState.form.birthDates.remove(value.first)
                presenterState.form.responsableNames.remove(value.first)
            }
            "RESPONSABLE_NAME" -> {
                value as Pair<String, String>
                presenterState.form.responsableNames[value.first] = value.second
            }
            "BIRTH_DATE" -> {
                value as Pair<String, LocalDate>
                presenterState.form.birthDates[value.first] = value.second
            }
            "DOCUMENT_ID" -> {
                value as Pair<String, String>
                presenterState.form.documentIds[value.first] = value.second
            }
        }
        
        updateView()
    }
    
    fun onUpdateInsurance() {
        // The flag is set before validation, so both this check and every later updateView see the
        // form as submitted.
        presenterState.isDirty = true
        val insuranceValidationResult = insuranceHolderInfoValidator.validate(presenterState)
        if (insuranceValidationResult.isValid) {
            // The shared state receives this form object itself, so it must be complete before
            // finish is called.
            suitableForAncillariesState.insuranceFormState = presenterState.form
            finish()
        } else {
            // The force-unwrap throws if the view is detached when the form is submitted.
            view!!.showError(localizationUtils.get(R.string.alert_message_error_passenger_form))
            updateView()
        }
    }
    
    // index refers to the position among adult passengers only
    fun passengerSelected(index: Int) {
        presenterState.reset()
        // The index counts adults in list order. For example, passengers [adult A, child B, adult
        // C] with index 1 select C. An index past the number of adults throws.
        presenterState.form.policyHolder = suitableForAncillariesState.passengers.filter { it.isAdult }[index].id
        updateView()
    }
}
