package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.core.DomainMappeable
import java.util.Locale

data class AncillaryUpgradingBidDTO(
    val bids: List<UpgradingBidItemDTO>?,
    val currency: String?,
    val email: String?,
    val locator: String?,
    val maxFraud: Double?,
    val numPax: Int?,
    val phone: String?,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    override val type: String
) : AncillariesDTO.AncillaryItemDTO {
    /**
     * Status is built inline from its code and reason, and each of them defaults to an empty
     * string when null.
     */
    override fun toDomain() = AncillariesModel.AncillaryModel.UpgradingBidModel (
        bids = bids?.map { it.toDomain() } ?: listOf(),
        currency = currency ?: "",
        email = email ?: "",
        locator = locator ?: "",
        maxFraud = maxFraud ?: 0.0,
        numPax = numPax ?: 0,
        phone = phone ?: "",
        status = AncillariesModel.AncillaryStatusModel(status.code ?: "", status.reason ?: "")
    )

    data class UpgradingBidItemDTO(
        val segmentId: String?,
        val cabins: List<UpgradingBidCabinDTO>?
    ) : DomainMappeable<AncillariesModel.AncillaryModel.UpgradingBidItem> {
        override fun toDomain() = AncillariesModel.AncillaryModel.UpgradingBidItem(
            segmentId ?: "",
            cabins?.map { it.toDomain() } ?: listOf()
        )
    }

    data class UpgradingBidCabinDTO(
        val amountPax: Double?,
        val cabinType: String?,
        val maximum: Double?,
        val minimum: Double?,
        val status: String?
    ) {
        fun toDomain() = AncillariesModel.AncillaryModel.UpgradingBidCabin (
            amountPax ?: 0.0,
            when(cabinType) {
                "PREMIUMTOURIST" -> AncillariesModel.AncillaryModel.CabinType.PREMIUM
                else -> AncillariesModel.AncillaryModel.CabinType.BUSINESS
            },
            maximum ?: 0.0,
            minimum ?: 0.0,
            status?.uppercase(Locale.ROOT)?.let {
                // The status is uppercased with Locale.ROOT, so "open" matches the OPEN constant.
                // An unknown name makes valueOf throw, and that is turned into null, which falls
                // back to OPEN just as a null status does.
                try {
                    AncillariesModel.AncillaryModel.BidStatus.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    null
                }
            } ?: AncillariesModel.AncillaryModel.BidStatus.OPEN
        )
    }
}
