package com.quanorex.android.features.payment.screens.confirmation.newpayment

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow

/**
 * What a payment method screen stores under a PaymentNavArgKeys key before it navigates to the
 * confirmation screen, which reads it back from ParameterService.
 */
data class PaymentConfirmationInfo(
    val email: String? = null,
    val locator: String? = null,
    val surname: String? = null,
    val surveyFlow: SurveyFlow? = null,
    val aviosInfo: AviosSectionInfoUiModel? = null,
)
