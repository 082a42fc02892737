/*
 * Turns one fare family condition into a fare summary that pairs the condition's commercial name
 * with the condition content made by the injected condition builder, so the summary's details
 * follow whatever that builder produces.
 */
package com.quanorex.booking.summary.logic.viewModels.builders

import com.quanorex.booking.summary.logic.viewModels.FareSummaryViewModel
import com.quanorex.common.fare.builders.FareConditionViewModelBuilder
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import javax.inject.Inject

class FareSummaryViewModelBuilder @Inject constructor(
    private val fareConditionViewModelBuilder: FareConditionViewModelBuilder
) {
    fun build(fareFamilyCondition: FareFamilyCondition): FareSummaryViewModel = FareSummaryViewModel(
        fareFamilyCondition.commercialName,
        fareConditionViewModelBuilder.build(fareFamilyCondition)
    )
}
