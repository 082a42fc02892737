// Old-tree (data.dto.ancillaries) form of data.ancillaries.dto.SummaryItemSpecialMealsAncillaryDTO, mapping to domain.entities.ancillaries; the type string is passed on as the old model takes it.
package com.quanorex.android.data.dto.ancillaries

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel.SummaryItemSpecialMealsAncillary
import com.quanorex.android.domain.core.DomainMappeable

data class SummaryItemSpecialMealsAncillaryDTO(
    override val type: String,
    val currency: String?,
    val total: Double?,
    val specialMeals: List<SpecialMealInfoDTO>?
) : SummaryItemDTO,
    DomainMappeable<SummaryItemSpecialMealsAncillary> {
    /**
     * One special-meal entry, holding the passengers who asked for a meal on it.
     */
    data class SpecialMealInfoDTO(
        val id: String?,
        val passengers: List<SpecialMealPassengerDTO>?
    ) : DomainMappeable<SummaryItemSpecialMealsAncillary.SpecialMealInfo> {
        /**
         * A null passenger list becomes emptyList() rather than null. For example, {id=null,
         * passengers=null} gives SpecialMealInfo("", []).
         */
        override fun toDomain(): SummaryItemSpecialMealsAncillary.SpecialMealInfo =
            SummaryItemSpecialMealsAncillary.SpecialMealInfo(
                id = this.id ?: "",
                passengers = this.passengers?.toDomain() ?: emptyList()
            )
    }

    /**
     * One passenger's meal request within an entry.
     */
    data class SpecialMealPassengerDTO(
        val passengerId: String?,
        val specialMealCode: String?,
        val status: String?
    ) : DomainMappeable<SummaryItemSpecialMealsAncillary.SpecialMealPassenger> {
        /**
         * Each of the three strings defaults to "" when missing. For example, {passengerId="P1",
         * specialMealCode=null, status=null} maps to ("P1", "", "").
         */
        override fun toDomain(): SummaryItemSpecialMealsAncillary.SpecialMealPassenger =
            SummaryItemSpecialMealsAncillary.SpecialMealPassenger(
                passengerId = this.passengerId ?: "",
                specialMealCode = this.specialMealCode ?: "",
                status = this.status ?: ""
            )
    }

    /**
     * The type string passes through. Currency
     * and total stay null when missing, unlike the nested fields.
     */
    override fun toDomain(): SummaryItemSpecialMealsAncillary =
        SummaryItemSpecialMealsAncillary(
            type = type,
            currency = this.currency,
            total = this.total,
            specialMeals = this.specialMeals?.toDomain() ?: emptyList(),
        )
}
