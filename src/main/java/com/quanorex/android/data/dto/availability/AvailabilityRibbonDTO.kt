package com.quanorex.android.data.dto.availability

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.CityDTO
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDate

data class AvailabilityRibbonDTO(
    val contextMetadata: ContextMetadataDTO?,
    val outbound: BoundDTO?,
    val inbound: BoundDTO?,
    val availability: Boolean?,
    val specialDiscountsApplied: List<SpecialDiscountDTO>?,
    val calendarRibbon: CalendarRibbonDTO?
) : DomainMappeable<AvailabilityRibbonModel> {

    /**
     * When a part is absent, this falls back to metadata built from two empty strings and an empty
     * list, availability false, an empty discount list, and a calendar ribbon whose rows are both
     * null; outbound and inbound stay null.
     */
    override fun toDomain(): AvailabilityRibbonModel =
        AvailabilityRibbonModel(
            contextMetadata = contextMetadata?.toDomain() ?: ContextMetadata("", "", emptyList()),
            outbound = outbound?.toDomain(),
            inbound = inbound?.toDomain(),
            availability = availability ?: false,
            specialDiscountsApplied = specialDiscountsApplied?.toDomain() ?: emptyList(),
            calendarRibbon = calendarRibbon?.toDomain()
                ?: AvailabilityRibbonModel.CalendarRibbonModel(null, null)
        )

    data class BoundRowDTO(
        val cells: List<BoundCellDTO>
    ) : DomainMappeable<AvailabilityRibbonModel.BoundRowModel> {

        // Cells are non-nullable and mapped one-to-one in order, so three cells give three cell
        // models, and an empty list gives an empty row.
        override fun toDomain(): AvailabilityRibbonModel.BoundRowModel =
            AvailabilityRibbonModel.BoundRowModel(
                cells = cells.map { it.toDomain() }
            )
    }

    data class BoundCellDTO(
        val selectedDate: Boolean?,
        val boundDate: LocalDate?,
        val available: Boolean?,
        val bestPrice: Boolean?,
        val fareFamily: String?,
        val adultPrice: PriceDTO?,
        val perPassengerPrice: PriceDTO?,
        val totalPrice: PriceDTO?
    ) : DomainMappeable<AvailabilityRibbonModel.BoundCellModel> {

        /**
         * A cell with no date takes the current date at the moment of mapping, so mapping the same
         * DTO on two different days gives different models. Every missing price becomes the same
         * zeroed Price with an empty string and a null second argument.
         */
        override fun toDomain(): AvailabilityRibbonModel.BoundCellModel =
            AvailabilityRibbonModel.BoundCellModel(
                selectedDate = selectedDate ?: false,
                boundDate = boundDate ?: LocalDate.now(),
                available = available ?: false,
                bestPrice = bestPrice ?: false,
                fareFamily = fareFamily ?: "",
                adultPrice = adultPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                perPassengerPrice = perPassengerPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                totalPrice = totalPrice?.toDomain()  ?: Price(0.0, null, "", 0.0, 0.0, 0.0)
            )
    }

    data class BoundDTO(
        val destination: String?,
        val origin: String?,
        val destinationCity: CityDTO?,
        val originCity: CityDTO?
    ) : DomainMappeable<AvailabilityRibbonModel.BoundModel> {

        /**
         * A missing city becomes a City of empty strings with an empty Country and a null last
         * field, so callers see blank text rather than null.
         */
        override fun toDomain(): AvailabilityRibbonModel.BoundModel =
            AvailabilityRibbonModel.BoundModel(
                destination = destination ?: "",
                origin = origin ?: "",
                destinationCity = destinationCity?.toDomain() ?: City("", Country(""), "", "", null),
                originCity = originCity?.toDomain() ?: City("", Country(""), "", "", null),
            )

    }


    data class CalendarRibbonDTO(
        val inBoundRow: BoundRowDTO?,
        val outBoundRow: BoundRowDTO?
    ) : DomainMappeable<AvailabilityRibbonModel.CalendarRibbonModel> {

        /**
         * Either row can be null on its own; having one row gives no guarantee of the other.
         */
        override fun toDomain(): AvailabilityRibbonModel.CalendarRibbonModel =
            AvailabilityRibbonModel.CalendarRibbonModel(
                inBoundRow = inBoundRow?.toDomain(),
                outBoundRow = outBoundRow?.toDomain()
            )
    }

    data class SpecialDiscountDTO(
        val type: String?,
        val discountType: String?,
        val description: String?,
        val percentDiscount: Int?,
        val totalDiscount: Int?
    ) : DomainMappeable<AvailabilityRibbonModel.SpecialDiscountModel> {

        /**
         * Missing percent or total discounts become 0, so a real zero discount cannot be told
         * apart from a missing one.
         */
        override fun toDomain(): AvailabilityRibbonModel.SpecialDiscountModel =
            AvailabilityRibbonModel.SpecialDiscountModel(
                type = type ?: "",
                discountType = discountType ?: "",
                description = description ?: "",
                percentDiscount = percentDiscount ?: 0,
                totalDiscount = totalDiscount ?: 0
            )
    }

}
