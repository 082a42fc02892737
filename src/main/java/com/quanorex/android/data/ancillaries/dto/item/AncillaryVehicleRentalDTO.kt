/*
 * Converts a vehicle-rental ancillary payload, held in nullable data classes, into domain models.
 * Each nested class implements DomainMappeable and maps itself, replacing every null field with a
 * neutral default (empty string, 0, 0.0, false or empty list) so those domain fields never receive
 * null. Nested mappings compose bottom-up: a provider maps its availability list, each
 * availability maps its vehicle and taxed rate, and the taxed rate maps its base rate. The outer
 * class builds the ancillary model from type, status and currency.
 */
package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO.AncillaryItemDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO.AncillaryStatusDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.AncillaryModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalActionInfoModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalAvailabilityModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalAvailabilityModel.RateModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalAvailabilityModel.VehicleRentalTaxedRateModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalLocationModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.VehicleRentalProviderModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime

/**
 * Implements AncillaryItemDTO, which declares type and status; the remaining properties are
 * nullable because the payload may omit any of them.
 */
data class AncillaryVehicleRentalDTO(
    override val type: String,
    override val status: AncillaryStatusDTO,
    val currency: String?,
    val providers: List<VehicleRentalProviderDTO>?,
    val pickUp: VehicleRentalActionInfoDTO?,
    val dropOff: VehicleRentalActionInfoDTO?
) : AncillaryItemDTO {

    override fun toDomain(): AncillaryModel.VehicleRentalModel =
        AncillaryModel.VehicleRentalModel(
            type = AncillaryType.VEHICLE_RENTAL,
            status = status.toDomain(),
            currency = currency
        )

    data class VehicleRentalLocationDTO(
        val code: String?,
        val description: String?
    ) : DomainMappeable<VehicleRentalLocationModel> {

        // Both fields default independently, so a payload with only a code keeps that code and
        // gets an empty description.
        override fun toDomain(): VehicleRentalLocationModel =
            VehicleRentalLocationModel(
                code = code ?: "",
                description = description ?: ""
            )
    }

    data class VehicleRentalTaxedRateDTO(
        val rate: RateDTO?,
        val tax: Double?,
        val total: Double?
    ) : DomainMappeable<VehicleRentalTaxedRateModel> {

        override fun toDomain(): VehicleRentalTaxedRateModel =
            VehicleRentalTaxedRateModel(
                rate = rate?.toDomain()
                    ?: RateModel(
                        daily = 0.0,
                        total = 0.0
                    ),
                tax = tax ?: 0.0,
                total = total ?: 0.0
            )
    }

    data class VehicleRentalDTO(
        val airConditioner: Boolean?,
        val code: String?,
        val description: String?,
        val doorCount: Int?,
        val pictureURI: String?,
        val reservationUrl: String?,
        val transmissionType: String?
    ) : DomainMappeable<VehicleRentalModel> {

        /**
         * Each field defaults on its own, so a payload carrying only code = "ECAR" yields that
         * code with false, 0 and empty strings everywhere else.
         */
        override fun toDomain(): VehicleRentalModel =
            VehicleRentalModel(
                airConditioner = airConditioner ?: false,
                code = code ?: "",
                description = description ?: "",
                doorCount = doorCount ?: 0,
                pictureURI = pictureURI ?: "",
                reservationUrl = reservationUrl ?: "",
                transmissionType = transmissionType ?: ""
            )
    }

    data class RateDTO(
        val daily: Double?,
        val total: Double?
    ) : DomainMappeable<RateModel> {

        /**
         * After mapping, a missing price reads as 0.0 and cannot be told apart from a zero price.
         */
        override fun toDomain(): RateModel =
            RateModel(
                daily = daily ?: 0.0,
                total = total ?: 0.0
            )
    }

    data class VehicleRentalAvailabilityDTO(
        val model: VehicleRentalDTO?,
        val taxedRate: VehicleRentalTaxedRateDTO?
    ) : DomainMappeable<VehicleRentalAvailabilityModel> {

        /**
         * The fallbacks build the same all-default models the nested mappers return for all-null
         * input. A missing vehicle or rate therefore still yields an availability entry with empty
         * strings and zero amounts rather than dropping it.
         */
        override fun toDomain(): VehicleRentalAvailabilityModel =
            VehicleRentalAvailabilityModel(
                model = model?.toDomain()
                    ?: VehicleRentalModel(
                        airConditioner = false,
                        code = "",
                        description = "",
                        doorCount = 0,
                        pictureURI = "",
                        reservationUrl = "",
                        transmissionType = ""
                    ),
                taxedRate = taxedRate?.toDomain()
                    ?: VehicleRentalTaxedRateModel(
                        rate = RateModel(
                            daily = 0.0,
                            total = 0.0
                        ),
                        tax = 0.0,
                        total = 0.0
                    )
            )
    }

    data class VehicleRentalProviderDTO(
        val provider: String?,
        val availability: List<VehicleRentalAvailabilityDTO>?
    ) : DomainMappeable<VehicleRentalProviderModel> {

        override fun toDomain(): VehicleRentalProviderModel =
            VehicleRentalProviderModel(
                provider = provider ?: "",
                availability = availability?.toDomain() ?: emptyList()
            )
    }

    data class VehicleRentalActionInfoDTO(
        val location: VehicleRentalLocationDTO?,
        val dateTime: LocalDateTime
    ) : DomainMappeable<VehicleRentalActionInfoModel> {

        /**
         * A missing location maps to empty code and description, matching the mapping of an
         * all-null VehicleRentalLocationDTO.
         */
        override fun toDomain(): VehicleRentalActionInfoModel =
            VehicleRentalActionInfoModel(
                location = location?.toDomain() ?: VehicleRentalLocationModel(
                    code = "",
                    description = ""
                ), dateTime = dateTime
            )
    }
}
