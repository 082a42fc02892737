/*
 * Converts filled-in passenger and contact forms into order request objects and builds the data
 * bridge for the payment screen. The passenger builder reads each field from a passenger's form
 * model by its SecurityFields name. It attaches the optional blocks (frequent flyer, large family,
 * resident, identity document) only when their conditions hold, and leaves them null otherwise.
 * The contact builder looks up the selected phone prefix in a supplied code list. The payment
 * builder hands most of its work to PriceBreakDownMapper and then overrides the points, offer and
 * ratio fields on the result; the object keeps no state, so the three calls are independent.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.getInputModelOf
import com.quanorex.android.common.core_ui.components.forms.getValueNotEmptyOf
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.common.FrequentFlyerRequest
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel.DiscountModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel.RedemptionOptionModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.LargeFamilyDiscountInfo
import com.quanorex.android.domain.common.entities.order.OrderRequest.OrderPassengerInfoRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.ResidentDiscountInfo
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.features.payment.mappers.PriceBreakDownMapper
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel.ContactInfoUiModel
import com.quanorex.android.presentation.screens.booking.passengers.BkiPassengerFormModel.PassengerUiModel

object BkiPassengerNextScreenBuilder {

    /**
     * Produces one request per passenger, in input order. A null or empty discountsApplied means
     * no passenger gets either discount block.
     */
    fun buildOrderPassengersInfoRequest(
        uiModel: List<PassengerUiModel>,
        discountsApplied: List<DiscountModel>?
    ): List<OrderPassengerInfoRequest> = uiModel.map {
        // The iTravel fallback only applies when the frequent flyer switch has no value
        val itravelRequest =
            it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.FREQUENT_FLYER_SWITCH.fieldName)
                .let { itravelEnabled ->
                    if (itravelEnabled != null) {
                        // String.toBoolean accepts only "true", ignoring case. Any other non-null
                        // switch value, such as "false", yields no frequent flyer info and does
                        // not fall back to iTravelSwitch.
                        if (itravelEnabled.toBoolean()) {
                            val firmModel = it.passengerFormData.formModel.getInputModelOf(
                                SecurityFields.FREQUENT_FLYER_COMPANY.fieldName
                            )
                            // A missing field, a picker of another type or an unselected company
                            // gives an empty company code, but the request is still sent with the
                            // typed number.
                            val company = (firmModel as? InputCustomPickerModel.Generic)
                                ?.selectedItem
                                ?.id
                                ?: ""
                            val num = it.passengerFormData.formModel.getValueNotEmptyOf(
                                SecurityFields.FREQUENT_FLYER_NUMBER.fieldName
                            ) ?: ""
                            FrequentFlyerRequest(company, num)
                        } else {
                            null
                        }
                    } else if (it.iTravelSwitch == true) {
                        val numItravel = it.passengerFormData.formModel.getValueNotEmptyOf(
                            SecurityFields.FREQUENT_FLYER_NUMBER.fieldName
                        ) ?: ""
                        FrequentFlyerRequest(
                            "IB",
                            numItravel
                        )
                    } else null
                }

        // The check covers the whole discount list, not each passenger. If any applied discount is
        // large family, every passenger gets a LargeFamilyDiscountInfo, with empty strings for
        // blank fields.
        val largeFamilyInfoRequest =
            if (discountsApplied?.any { discount -> discount.isLargeFamily() } == true) {
                val communityCode =
                    (it.passengerFormData.formModel.getInputModelOf(SecurityFields.COMMUNITY_CODE.fieldName) as? InputCustomPickerModel.Generic)?.selectedItem?.id
                        ?: ""
                val largeFamilyNumber =
                    it.passengerFormData.formModel.getValueNotEmptyOf(
                        SecurityFields.LARGE_FAMILY_NUMBER.fieldName
                    ) ?: ""
                LargeFamilyDiscountInfo(
                    communityCode,
                    largeFamilyNumber
                )
            } else {
                null
            }

        // The same list-wide rule applies to residents: one resident discount gives every
        // passenger a ResidentDiscountInfo, with an empty municipality code if none was picked.
        val residentDiscountInfo =
            if (discountsApplied?.any { discount -> discount.isResident() } == true) {
                val municipalityCode =
                    (it.passengerFormData.formModel.getInputModelOf(SecurityFields.MUNICIPALITY_CODE.fieldName) as? InputCustomPickerModel.Generic)?.selectedItem?.id
                        ?: ""
                ResidentDiscountInfo(
                    municipalityCode
                )
            } else {
                null
            }

        // ID info exists only when DOC_TYPE is a Document picker with a non-empty value. Otherwise
        // idInfo is null even if NUM_DOC is filled, and a chosen type with a blank number sends an
        // empty number.
        val docInfo =
            (it.passengerFormData.formModel.getInputModelOf(SecurityFields.DOC_TYPE.fieldName) as? InputCustomPickerModel.Document)?.takeIf { doc -> doc.value.isNotEmpty() }
                ?.let { documentModel ->
                    val documentType = documentModel.selectedItem?.id ?: ""
                    val docNumber = it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.NUM_DOC.fieldName) ?: ""
                    OrderRequest
                        .IdInfoRequest(
                            documentType,
                            docNumber
                        )
                }

        // Given name and first surname fall back to empty strings. Last surname, title, gender,
        // birth date and relatedPassengerId stay null when blank. The title is uppercased, and the
        // birth date is formatted year-month-day with dashes only when the field is a Date picker
        // with a selected date.
        OrderPassengerInfoRequest(
            ffInfo = itravelRequest,
            passengerType = it.passengerFormData.securityData?.passengerType?.name.orEmpty(),
            personalInfo = OrderRequest.PersonalInfo(
                firstName = it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.NAME.fieldName)
                    ?: "",
                firstSurname = it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.SURNAME.fieldName)
                    ?: "",
                lastSurname = it.passengerFormData.formModel.getValueNotEmptyOf(
                    SecurityFields.LAST_SURNAME.fieldName
                ),
                title = it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.TITLE.fieldName)
                    ?.uppercase(),
                gender = it.passengerFormData.formModel.getValueNotEmptyOf(SecurityFields.GENDER.fieldName),
                birthDate = (it.passengerFormData.formModel.getInputModelOf(
                    SecurityFields.BIRTH_DATE.fieldName
                ) as? InputCustomPickerModel.Date)?.selectedLocalDate?.toSelectedFormat(
                    DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                )
            ),
            passengerId = it.passengerFormData.securityData?.passengerInfo?.id ?: "",
            idInfo = docInfo,
            residentDiscountInfo = residentDiscountInfo,
            largeFamilyDiscountInfo = largeFamilyInfoRequest,
            relatedPassengerId = (it.passengerFormData.formModel.getInputModelOf(
                SecurityFields.COMPANION_INFANT.fieldName
            ) as? InputCustomPickerModel.Generic)?.selectedItem?.id
        )
    }

    /**
     * The email comes from formEmail, not from the contact form model. The selected picker id is
     * matched against PhoneCode.code, and the first match wins if codes repeat. With no selection
     * or no match, both prefix fields are empty strings.
     */
    fun buildPrimaryContactInfoRequest(
        uiModel: ContactInfoUiModel,
        phoneCodes: List<PhoneCode>
    ): OrderRequest.PrimaryContactInfoRequest {
        val selectedPrefix =
            (uiModel.contactFormModel.getInputModelOf(
                SecurityFields.CONTACT_PHONE_CODE.fieldName
            ) as? InputCustomPickerModel.Generic)?.selectedItem?.id
        val phoneCodeEntity = phoneCodes.firstOrNull { it.code == selectedPrefix }

        return OrderRequest.PrimaryContactInfoRequest(
            email = uiModel.formEmail,
            phone = uiModel.contactFormModel.getValueNotEmptyOf(SecurityFields.CONTACT_PHONE.fieldName)
                ?: "",
            prefixCountryCode = phoneCodeEntity?.countryCode ?: "",
            phonePrefix = phoneCodeEntity?.code ?: ""
        )
    }

    /**
     * When the user has picked an on-hold option, the fare's own onHoldOption is passed as null,
     * so the mapper gets the fare default only when nothing was picked. The copy then replaces
     * avios, redemptionAvios, selectedOffer and flightRatio on the bridge the mapper built.
     */
    fun buildPaymentDataBridge(
        orderModel: OrderModel,
        fareModel: FareModel?,
        userInfo: User?,
        flightInfo: List<FlightInfo>?,
        selectedOnHoldOption: OnHoldOptionModel?,
        prefixCode: String?,
        avios: Int?,
        flightPointsSummary: FlightPointsSummary? = null,
        redemptionSelectedOffer: RedemptionOptionModel? = null
    ): PaymentDataBridge = PriceBreakDownMapper
        .buildPaymentDataBridgeBKIWithOrderModel(
            orderModel,
            userInfo,
            flightPointsSummary,
            flightInfo,
            selectedOnHoldOption,
            if (selectedOnHoldOption != null) null else fareModel?.onHoldOption,
            prefixCode
        ).copy(avios = avios,
            redemptionAvios = redemptionSelectedOffer?.totalPoints?.fare?.toInt(),
            selectedOffer = redemptionSelectedOffer,
            flightRatio = when(fareModel){
                is FareModel.Fare -> fareModel.fare.offers.firstOrNull()?.flightRatio
                is FareModel.RedemptionFare -> fareModel.redemptionFare.offers.firstOrNull()?.flightRatio
                // A null fare, an empty offer list or a null ratio on the first offer all end up
                // as an empty flightRatio string through the elvis below.
                null -> null
            } ?: ""
        )
}
