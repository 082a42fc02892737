/*
 * Holds the user data returned in one response: general info is always present, while personal
 * info, company, loyalty card and points are nullable and may each be missing.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.entities.user.Company
import com.quanorex.core.entities.user.GeneralInfo
import com.quanorex.core.entities.user.LoyaltyCard
import com.quanorex.core.entities.user.PersonalInfo
import com.quanorex.core.entities.user.Points

data class WidgetCompleteUserResponse(
    val generalInfo: GeneralInfo,
    val personalInfo: PersonalInfo?,
    val company: Company?,
    val loyaltyCard: LoyaltyCard?,
    val points: Points?
)
