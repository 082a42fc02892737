/*
 * Bundles what a credit-card payment needs into one immutable value: flow and context identifiers,
 * the chosen card method, currency and total, contact and personal data, and the terms text. As a
 * data class, it gets value equality, copy and component functions.
 */
package com.quanorex.android.features.payment.screens.creditCard.model

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.screens.paymentmethods.model.ContactInfoForPayment
import com.quanorex.android.features.payment.screens.paymentmethods.model.PersonalInfoForPayment

/**
 * The last five properties default to null, so a caller can build this with only the eight
 * required values, and any reader must handle those five being absent.
 */
data class CreditCardPaymentInfo(
    val flowId: String,
    val contextId: String,
    val paymentMethodDetail: PaymentMethodDetail.CreditCard,
    val currency: Currency,
    val total: Double,
    val contactInfo: ContactInfoForPayment,
    val termsAndConditions: String,
    val personalInfo: PersonalInfoForPayment,
    val breakdownProvider: PriceBreakdownProvider? = null,
    val discounts: DiscountOptionsUiModel? = null,
    val locator: String? = null,
    val surveyFlow: SurveyFlow? = null,
    val aviosInfo: AviosSectionInfoUiModel? = null
)
