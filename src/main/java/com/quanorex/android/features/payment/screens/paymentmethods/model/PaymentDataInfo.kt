/*
 * Gathers in one immutable value what a payment-methods screen draws on: the flow id, the
 * available methods with their context, currency, country, locator, and the payer's contact and
 * personal details. It nests the two small models from its sibling files, so the payer's details
 * travel with the rest of the payment data.
 */
package com.quanorex.android.features.payment.screens.paymentmethods.model

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodsAndContext

/**
 * Internal limits use to this module. Only the first eight fields lack defaults; the rest fall
 * back to null or false. Being a data class, a changed state comes from copy().
 */
internal data class PaymentDataInfo(
    val flowId: String,
    val paymentInfo: PaymentMethodsAndContext,
    val onHoldOption: OnHoldOptionModel? = null,
    val currency: Currency,
    val country: String,
    val locator: String,
    val contactInfo: ContactInfoForPayment,
    val personalInfo: PersonalInfoForPayment,
    val canNavigateBack: Boolean = false,
    val flightInfoUiModel: FlightInfoUiModel? = null,
    val flightHeaderUiModel: FlightHeaderUiModel? = null,
    val surveyFlow: SurveyFlow? = null,
    val aviosInfo: AviosSectionInfoUiModel? = null
)
