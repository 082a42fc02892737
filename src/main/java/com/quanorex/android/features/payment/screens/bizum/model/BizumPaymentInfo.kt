/*
 * Groups the Bizum payment screen's inputs into one immutable value: flow and context identifiers,
 * the Bizum method detail, contact and personal data, terms text, phone codes, and optional price,
 * discount, survey, locator and Avios data. As a data class it has structural equality and copy().
 */
package com.quanorex.android.features.payment.screens.bizum.model

import com.quanorex.android.common.core_ui.components.avios.AviosSectionInfoUiModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.features.payment.common.model.DiscountOptionsUiModel
import com.quanorex.android.features.payment.screens.paymentmethods.model.ContactInfoForPayment
import com.quanorex.android.features.payment.screens.paymentmethods.model.PersonalInfoForPayment

/**
 * Only the five nullable fields with defaults can be left out. surname must always be passed, and
 * phoneCodes, though nullable, has no default, so callers must pass null explicitly.
 */
data class BizumPaymentInfo(
    val flowId: String,
    val contextId: String,
    val paymentMethodDetail: PaymentMethodDetail.Bizum,
    val contactInfo: ContactInfoForPayment,
    val termsAndConditions: String,
    val phoneCodes: List<PhoneCode>?,
    val personalInfo: PersonalInfoForPayment,
    val breakdownProvider: PriceBreakdownProvider? = null,
    val discounts: DiscountOptionsUiModel? = null,
    val surveyFlow: SurveyFlow? = null,
    val locator: String? = null,
    val surname: String,
    val aviosInfo: AviosSectionInfoUiModel? = null,
)
