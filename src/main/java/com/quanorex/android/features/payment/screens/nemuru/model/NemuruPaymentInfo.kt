/*
 * Holds, in one immutable value, everything the Nemuru payment screen is built from: flow and
 * context identifiers, the Nemuru payment method detail, the buyer's contact and personal details,
 * terms text, phone codes, and optional pricing, discount, survey, locator and Avios data.
 */
package com.quanorex.android.features.payment.screens.nemuru.model

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.screens.paymentmethods.model.ContactInfoForPayment
import com.quanorex.android.features.payment.screens.paymentmethods.model.PersonalInfoForPayment

/**
 * Only breakdownProvider and discounts default to null, so every other field must be passed
 * explicitly, nullable ones included; copy gives a changed value without mutating this one.
 */
data class NemuruPaymentInfo(
    val flowId: String,
    val contextId: String,
    val paymentMethodDetail: PaymentMethodDetail.Nemuru,
    val contactInfo: ContactInfoForPayment,
    val termsAndConditions: String,
    val phoneCodes: List<PhoneCode>?,
    val personalInfo: PersonalInfoForPayment,
    val breakdownProvider: PriceBreakdownProvider? = null,
    val discounts: DiscountOptionsUiModel? = null,
    val surveyFlow: SurveyFlow?,
    val locator: String?,
    val aviosInfo: AviosSectionInfoUiModel?
)
