package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel.SummaryItemSpecialMealsAncillary
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemSpecialMealsAncillaryDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val specialMeals: List<SpecialMealInfoDTO>?
) : SummaryItemDTO,
    DomainMappeable<SummaryItemSpecialMealsAncillary> {
    data class SpecialMealInfoDTO(
        val id: String?,
        val passengers: List<SpecialMealPassengerDTO>?
    ) : DomainMappeable<SummaryItemSpecialMealsAncillary.SpecialMealInfo> {
        override fun toDomain(): SummaryItemSpecialMealsAncillary.SpecialMealInfo =
            SummaryItemSpecialMealsAncillary.SpecialMealInfo(
                id = this.id ?: "",
                passengers = this.passengers?.toDomain() ?: emptyList()
            )
    }

    data class SpecialMealPassengerDTO(
        val passengerId: String?,
        val specialMealCode: String?,
        val status: String?
    ) : DomainMappeable<SummaryItemSpecialMealsAncillary.SpecialMealPassenger> {
        /**
         * All three fields default to an empty string, so code reading the domain object must
         * treat an empty string as absent rather than as a real code or status.
         */
        override fun toDomain(): SummaryItemSpecialMealsAncillary.SpecialMealPassenger =
            SummaryItemSpecialMealsAncillary.SpecialMealPassenger(
                passengerId = this.passengerId ?: "",
                specialMealCode = this.specialMealCode ?: "",
                status = this.status ?: ""
            )
    }

    /**
     * The incoming type string is not read, so the result is always tagged SPECIAL_MEALS. Currency
     * and total pass through unchanged and may stay null, unlike the upgrading-bid mapping, which
     * gives them defaults.
     */
    override fun toDomain(): SummaryItemSpecialMealsAncillary =
        SummaryItemSpecialMealsAncillary(
            type = AncillaryType.SPECIAL_MEALS,
            currency = this.currency,
            total = this.total,
            specialMeals = this.specialMeals?.toDomain() ?: emptyList(),
        )
}
