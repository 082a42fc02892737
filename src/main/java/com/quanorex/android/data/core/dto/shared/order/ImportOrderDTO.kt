/*
 * Carries an imported order as received, with its passengers, tickets, hold status, flags, payment
 * items and qualifiers, and converts it to the domain ImportOrderModel. Whole-order conversion is
 * handed to ImportOrderMapper, while OnHoldInformationDTO converts itself. Two derived properties
 * and one method read the nested order and passengers to expose a surname, a booking locator and
 * the last arrival time.
 */
package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.FlagDTO
import com.quanorex.android.data.core.dto.shared.common.QualifiersDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime
import java.time.OffsetDateTime

data class ImportOrderDTO(
    val flowId: String,
    val order: OrderDTO,
    val passengers: List<PassengerDTO>,
    val tickets: List<TicketDTO>?,
    val onHoldInformation: OnHoldInformationDTO?,
    val orderFlags: List<FlagDTO>?,
    val contextMetadata: ContextMetadataDTO,
    val fareFamilyConditions: List<FareFamilyConditionDTO>,
    val paymentItems: List<PaymentItemDTO>?,
    val channel: String,
    val qualifiers: List<QualifiersDTO>?
) : DomainMappeable<ImportOrderModel> {

    data class PaymentItemDTO(
        val authorization: String?,
        val currency: String?,
        val subtotal: Double?,
        val total: Double?,
        val totalFee: Double?,
        val type: String?,
        val unityFee: Double?
    )

    data class OnHoldInformationDTO(
        val timeLimits: String,
        val remainingTime: Int,
        val paidDeposit: PaidDepositDTO?
    ) : DomainMappeable<ImportOrderModel.OnHoldInformationModel> {
        /**
         * timeLimits is parsed as an ISO offset date-time, so a malformed string throws
         * DateTimeParseException. A missing deposit, or missing deposit fields, become fare 0.0
         * and currency "".
         */
        override fun toDomain(): ImportOrderModel.OnHoldInformationModel {
            return ImportOrderModel.OnHoldInformationModel(
                OffsetDateTime.parse(timeLimits),
                remainingTime,
                ImportOrderModel.PaidDeposit(
                    paidDeposit?.fare ?: 0.0,
                    paidDeposit?.currency ?: ""
                )
            )
        }
    }

    data class PaidDepositDTO(
        val fare: Double?,
        val currency: String?
    )

    /**
     * Only the first passenger is read, taking surname and then lastSurname; the result is null
     * when the list is empty or neither value is set.
     */
    val surname: String?
        get() = passengers.firstOrNull()?.personalInfo?.surname ?: passengers.firstOrNull()?.personalInfo?.lastSurname

    data class AfopDetailsDTO(
        val afopType: String?,
        val transactionId: String?,
        val orderId: String?
    )

    data class UpgInformationDTO(
        val bidable: Boolean,
        val flightsInformation: Any,
        val url: String
    )

    data class ReportingWebDTO(
        val device: String,
        val iata: String,
        val idColective: String,
        val officeIata: String,
        val product: String
    )

    /**
     * Takes the last segment of the last slice only, so a final slice with no segments gives null
     * and earlier slices are not checked.
     */
    fun getLastArrivalDate(): LocalDateTime? {
        return order.slices.lastOrNull()?.segments?.lastOrNull()?.arrivalDateTime
    }

    /**
     * All field mapping, including nested DTOs, is done by ImportOrderMapper.
     */
    override fun toDomain(): ImportOrderModel {
        return ImportOrderMapper.importOrderResponseToDomain(this)
    }

    val locator: String?
        get() {
            // A reference from provider "1A" wins; if there is none, or its reference is null, the
            // first reference of any provider is used. The result is null when bookingReferences
            // is null or empty.
            return order.bookingReferences?.firstOrNull { it.provider == "1A" }?.reference
                ?: order.bookingReferences?.firstOrNull()?.reference
        }
}
