/*
 * Holds the JSON payload of an order-issue response and turns its passengers and payment items
 * into domain entities. Each passenger converts on its own. Each payment item also needs the
 * response's ContextMetadata, whose currency list resolves the item's currency code, and a taxes
 * amount passed in by the caller.
 */
package com.quanorex.android.data.dto.payment.issue

import com.quanorex.android.data.dto.order.OrderDTO
import com.quanorex.android.data.dto.shared.CurrencyDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.entities.order.OrderPassenger
import com.quanorex.android.domain.entities.payment.PaymentItem
import com.squareup.moshi.Json

data class IssueOrderResponseDTO(
    val order: OrderDTO,
    val passengers: List<PassengerDTO>,
    val tickets: List<TicketDTO>,
    val selectedOnHoldOption: OnHoldOptionDTO?,
    val paymentItems: List<Item>,
    val contextMetadata: ContextMetadata
) {
    data class PassengerDTO(
        @Json(name = "passengerId")
        val id: String,
        val passengerType: String,
        val personalInfo: PersonalInfoDTO,
        val residenceAccreditationStatus: String?,
        val ckiStatus: String?
    ) : DomainMappeable<OrderPassenger> {

        data class PersonalInfoDTO(
            val firstName: String?,
            val firstSurname: String?,
            val lastSurname: String?,
            val gender: String?
        )

        /**
         * A passengerType string that matches no PassengerType name falls back to ADULT. A null
         * name or surname becomes an empty string, while lastSurname and gender stay nullable.
         */
        override fun toDomain(): OrderPassenger {
            return OrderPassenger(
                id = id,
                passengerType = PassengerType.values().firstOrNull { it.name == passengerType } ?: PassengerType.ADULT,
                personalInfoModel = OrderPassenger.PersonalInfoModel(
                    name = personalInfo.firstName.orEmpty(),
                    surname = personalInfo.firstSurname.orEmpty(),
                    lastSurname = personalInfo.lastSurname,
                    gender = personalInfo.gender
                ),
                completeName = getFullName(),
                isResidentVerified = residenceAccreditationStatus?.run {
                    // isResidentVerified is null when no status is present, true only for exactly
                    // "VERIFIED", and false for any other value.
                    this == "VERIFIED"
                },
                ckiStatus = ckiStatus
            )
        }

        /**
         * Missing parts become empty strings but their separating spaces remain. For example, with
         * only firstName "Ana" the result is "Ana" followed by two spaces.
         */
        private fun getFullName(): String =
            "${personalInfo.firstName.orEmpty()} ${personalInfo.firstSurname.orEmpty()} ${personalInfo.lastSurname.orEmpty()}"

    }

    data class Item(
        val type: String,
        val total: Double?,
        val totalFee: Double?,
        val currency: String?,
        val authorization: String?,
        val tokenizedCardNumber: String?,
        val maskedCardNumber: String?,
        val aviosRedeemed: Double?,
        val voucherId: String?
    ) {
        /**
         * A missing total or currency returns PaymentItem.Unknown before anything else is built.
         * totalWithoutTaxes subtracts taxes from total, so a total of 120.0 with taxes of 20.0
         * gives 100.0.
         */
        fun toDomain(contextMetadata: ContextMetadata, taxes: Double): PaymentItem {
            total ?: return PaymentItem.Unknown
            currency ?: return PaymentItem.Unknown
            val info = PaymentItem.Info(
                total = total,
                totalFee = totalFee ?: 0.0,
                totalWithoutTaxes = total - taxes,
                taxes = taxes,
                currency = contextMetadata.currencies
                    .first { it.code == currency }
                    .toDomain(),
                authorization = authorization
            )

            // Any type string not listed here maps to Unknown. A missing aviosRedeemed becomes 0.0
            // and a missing voucherId becomes an empty string.
            return when (type) {
                "IBERIA_PAY_AFOP" -> PaymentItem.AFOP(info)
                "AVIOS" -> PaymentItem.Avios(info, aviosRedeemed ?: 0.0)
                "VOUCHER" -> PaymentItem.Voucher(info, voucherId.orEmpty())
                "IBERIA_PAY" -> PaymentItem.IberiaPay(info, maskedCardNumber)
                else -> PaymentItem.Unknown
            }
        }
    }

    data class ContextMetadata(
        val currencies: List<CurrencyDTO>
    )
}
