package com.quanorex.android.data.dto.order.tortafen

import com.quanorex.android.data.dto.order.OrderDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FareFamilyConditionDTO
import com.quanorex.android.data.core.dto.shared.common.FlagDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.entities.order.ImportOrderModel.OnHoldInformationModel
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
) : DomainMappeable<ImportOrderModel> {

    data class AfopDetailsDTO(
        val afopType: String,
        val transactionId: String
    )

    data class OnHoldInformationDTO(
        val timeLimits: String,
        val remainingTime: Int
    ): DomainMappeable<OnHoldInformationModel> {
        override fun toDomain(): OnHoldInformationModel {
            // OffsetDateTime.parse expects ISO-8601 text with an offset and throws
            // DateTimeParseException otherwise, so a malformed timeLimits fails this conversion.
            val timeLimitsDomain = OffsetDateTime.parse(timeLimits)
            return OnHoldInformationModel(
                timeLimits = timeLimitsDomain,
                remainingTime = remainingTime
            )
        }
    }

    /**
     * Every field is nullable, so consumers must handle absent payment data field by field.
     */
    data class PaymentItemDTO(
        val authorization: String?,
        val currency: String?,
        val subtotal: Double?,
        val total: Double?,
        val totalFee: Double?,
        val type: String?,
        val unityFee: Double?
    )

    data class ReportingWebDTO(
        val device: String,
        val iata: String,
        val idColective: String,
        val officeIata: String,
        val product: String
    )

    data class UpgInformationDTO(
        val bidable: Boolean,
        val flightsInformation: Any,
        val url: String
    )

    override fun toDomain(): ImportOrderModel {
        /**
         * The whole DTO, including its nullable lists, is passed to ImportOrderMapper, which
         * builds the model.
         */
        return ImportOrderMapper.importOrderResponseToDomain(this)
    }
}
