/*
 * Converts domain special-needs entries into the request DTO, one entry per passenger, keeping
 * input order.
 */
package com.quanorex.android.data.dto.mmb.specialNeeds

import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds.SpecialNeed

object SpecialNeedsRequestMapper {

    fun fromDomain(specialNeeds: List<SpecialNeeds>): SpecialNeedsRequestDTO {
        // Each domain entry yields one DTO entry; duplicate passenger ids stay as separate
        // entries, and an empty input gives an empty list.
        val needs = specialNeeds.map {
            SpecialNeedsRequestDTO.SpecialNeedsDTO(
                it.passengerId,
                toSpecialNeedCode(it.specialNeeds)
            )
        }

        return SpecialNeedsRequestDTO(needs)
    }

    /**
     * Maps each enum value to the code string matching its name, keeping order and duplicates;
     * e.g. [WCHR, BLND, WCHR] gives ["WCHR", "BLND", "WCHR"].
     */
    private fun toSpecialNeedCode(specialNeeds: List<SpecialNeed>): List<String> {
        val specialNeedsCode = mutableListOf<String>()
        specialNeeds.forEach {
            when (it) {
                SpecialNeed.BLND -> specialNeedsCode.add("BLND")
                SpecialNeed.DEAF -> specialNeedsCode.add("DEAF")
                SpecialNeed.WCHR -> specialNeedsCode.add("WCHR")
                SpecialNeed.WCHS -> specialNeedsCode.add("WCHS")
                SpecialNeed.WCHC -> specialNeedsCode.add("WCHC")
                SpecialNeed.SVAN -> specialNeedsCode.add("SVAN")
                SpecialNeed.DPNA -> specialNeedsCode.add("DPNA")
            }
        }

        return specialNeedsCode
    }
}
