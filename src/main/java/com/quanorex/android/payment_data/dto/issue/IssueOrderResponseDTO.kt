package com.quanorex.android.payment_data.dto.issue

import com.quanorex.android.data.core.dto.shared.common.CurrencyDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.PaymentItem
import com.squareup.moshi.Json

data class IssueOrderResponseDTO(
            val order: OrderDTO,
            val passengers: List<PassengerDTO>,
            val tickets: List<TicketDTO>,
            val selectedOnHoldOption: OnHoldOptionDTO?,
            val paymentItems: List<Item>,
            val contextMetadata: ContextMetadata,
        ) {

    /**
     * Acts as the lookup table for the currency codes that payment items carry.
     */
    data class ContextMetadata(
                val currencies: List<CurrencyDTO>,
            )

    data class Item(val type: String,
                    val total: Double?,
                    val totalFee: Double?,
                    val currency: String?,
                    val authorization: String?,
                    val tokenizedCardNumber: String?,
                    val maskedCardNumber: String?,
                    val aviosRedeemed: Double?,
                    val voucherId: String?,
                    val afopDetails: ImportOrderDTO.AfopDetailsDTO?,
                   ) {

        /**
         * Taxes come from the caller rather than from the item. For example, total 120.0 with
         * taxes 20.0 gives totalWithoutTaxes 100.0. A null total gives total 0.0 and
         * totalWithoutTaxes 0.0, while taxes still stays 20.0.
         */
        fun toDomain(contextMetadata: ContextMetadata, taxes: Double): PaymentItem {
            // Currency ends up null when no listed currency's code equals this item's currency.
            val info = PaymentItem.Info(
                        total = total ?: 0.0,
                        totalFee = totalFee ?: 0.0,
                        totalWithoutTaxes = total?.let { total - taxes } ?: 0.0,
                        taxes = taxes,
                        currency = contextMetadata.currencies.find { it.code == currency }
                                    ?.toDomain(),
                        authorization = authorization,
                       )
            // Matching is exact, so any other spelling or case falls to Unknown, which carries no
            // info. Missing subtype fields default to 0.0 or an empty string.
            return when (type) {
                        "AVIOS", "AVIOS_REDEMPTION" -> PaymentItem.Avios(
                                    info = info,
                                    aviosRedeemed = aviosRedeemed ?: 0.0
                                   )
                        "IBERIA_PAY" -> PaymentItem.IberiaPay(
                                    info = info,
                                    maskedCardNumber = maskedCardNumber
                                   )
                        "IBERIA_PAY_AFOP" -> PaymentItem.AFOP(
                                    info = info,
                                    afopType = afopDetails?.afopType ?: ""
                                   )
                        "VOUCHER" -> PaymentItem.Voucher(
                                    info = info,
                                    voucherId = voucherId ?: ""
                                   )
                        else -> PaymentItem.Unknown
                    }
        }
    }

    /**
     * Moshi reads the JSON key passengerId into id.
     */
    data class PassengerDTO(
                @Json(name = "passengerId") val id: String,
                val passengerType: String,
                val personalInfo: PersonalInfoDTO,
                val residenceAccreditationStatus: String?,
                val ckiStatus: String?,
                val relatedPassengerId: String?,
            ) : DomainMappeable<OrderPassenger> {
        /**
         * Builds the passenger from the local helpers below, and the fourth constructor argument
         * is always passed as null.
         */
        override fun toDomain(): OrderPassenger {

            // Missing first name or first surname becomes an empty string, while lastSurname and
            // gender stay nullable.
            fun personalInfo() = OrderPassenger.PersonalInfoModel(
                        name = personalInfo.firstName ?: "",
                        surname = personalInfo.firstSurname ?: "",
                        lastSurname = personalInfo.lastSurname,
                        gender = personalInfo.gender
                       )

            // Unknown passenger types fall back to ADULT
            fun passengerType(): PassengerType = try {
                // valueOf needs the exact constant name, so a value that differs only in case also
                // ends up in the fallback.
                PassengerType.valueOf(passengerType)
            }
            catch (e: IllegalArgumentException) {
                PassengerType.ADULT
            }

            // Gives three outcomes: null when the status is absent, true only for exactly
            // "VERIFIED", and false for any other value.
            fun residenceVerified(): Boolean? = residenceAccreditationStatus?.let {
                it == "VERIFIED"
            }

            return OrderPassenger(
                        id,
                        passengerType(),
                        personalInfo(),
                        null,
                        residenceVerified(),
                        ckiStatus,
                        relatedPassengerId,
                       )
        }

        /**
         * Every field is nullable because the mapping above supplies the defaults.
         */
        data class PersonalInfoDTO(
                    val firstName: String?,
                    val firstSurname: String?,
                    val lastSurname: String?,
                    val gender: String?,
                   )
    }
}
