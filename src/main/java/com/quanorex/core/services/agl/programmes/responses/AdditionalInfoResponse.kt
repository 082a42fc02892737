/*
 * Holds optional resident and large-family data, plus a required list of children's birthdays kept
 * as unparsed strings.
 */
package com.quanorex.core.services.agl.programmes.responses

import com.quanorex.core.entities.user.LargeFamilyData
import com.quanorex.core.entities.user.ResidentInfo

data class AdditionalInfoResponse(
    val residentData: ResidentInfo?,
    val largeFamilyData: LargeFamilyData?,
    val childrensBirthday: List<String>
)
