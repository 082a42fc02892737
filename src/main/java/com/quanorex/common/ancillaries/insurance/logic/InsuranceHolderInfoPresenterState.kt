/*
 * Holds the editable insurance-holder form and a dirty flag. init builds the form from a
 * SuitableForAncillariesState and puts each source map into a new HashMap, so edits here do not
 * write into that state's maps. reset clears the holder and all per-passenger entries but keeps
 * the insurance code and country.
 */
package com.quanorex.common.ancillaries.insurance.logic

import com.quanorex.common.ancillaries.SuitableForAncillariesState
import org.joda.time.LocalDate

data class InsuranceHolderInfoPresenterState(
        var form: InsuranceFormState,
        var isDirty: Boolean = false) {

    /**
     * The three maps are keyed by passenger id, which is how InsuranceHolderValidator looks
     * entries up.
     */
    data class InsuranceFormState(
            var insuranceCode: String,
            var country: String?,
            var policyHolder: String?,
            var documentIds: HashMap<String, String>,
            var birthDates: HashMap<String, LocalDate>,
            var responsableNames: HashMap<String, String>
    )

    /**
     * Keeping the country means the validator still resolves the same country rules after a reset.
     * Clearing the holder makes every per-type passenger check skip until a new holder is chosen.
     */
    fun reset() {
        this.isDirty = false
        this.form = InsuranceFormState(
                this.form.insuranceCode,
                country = this.form.country,
                policyHolder = null,
                documentIds = HashMap(),
                birthDates = HashMap(),
                responsableNames = HashMap()
        )
    }
    companion object {

        fun init(suitableForAncillariesState: SuitableForAncillariesState): InsuranceHolderInfoPresenterState {
            // The source form may be absent. In that case country and policyHolder become null and
            // each map starts empty.
            val insuranceState = InsuranceFormState(
                    insuranceCode = suitableForAncillariesState.insuranceFormState?.insuranceCode ?: "",
                    country = suitableForAncillariesState.insuranceFormState?.country,
                    policyHolder = suitableForAncillariesState.insuranceFormState?.policyHolder,
                    documentIds = suitableForAncillariesState.insuranceFormState?.documentIds?.let { HashMap(it) } ?: HashMap(),
                    birthDates = suitableForAncillariesState.insuranceFormState?.birthDates?.let { HashMap(it) } ?: HashMap(),
                    responsableNames = suitableForAncillariesState.insuranceFormState?.responsableNames?.let { HashMap(it) } ?: HashMap(),
            )

            return InsuranceHolderInfoPresenterState(insuranceState)
        }
    }
}
