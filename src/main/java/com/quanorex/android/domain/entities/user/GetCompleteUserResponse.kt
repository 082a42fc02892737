/*
 * Gathers each section of a complete user profile into one response, where only generalInfo is
 * required and every other section may be null.
 */
package com.quanorex.android.domain.entities.user

import com.quanorex.android.domain.common.entities.user.AlternativeContact
import com.quanorex.android.domain.common.entities.user.Company
import com.quanorex.android.domain.common.entities.user.LargeFamilyData
import com.quanorex.android.domain.common.entities.user.LoyaltyCard
import com.quanorex.android.domain.common.entities.user.PersonalInfo
import com.quanorex.android.domain.common.entities.user.ResidentInfo

/**
 * generalInfo and personalInfo are var, so only those two can be reassigned after construction;
 * equality and copy still cover all nine properties.
 */
data class GetCompleteUserResponse (
    var generalInfo: GeneralInfo,
    var personalInfo: PersonalInfo?,
    val company: Company?,
    val loyaltyCard: LoyaltyCard?,
    val points: Points?,
    val residentInfo: ResidentInfo?,
    val largeFamilyInfo: LargeFamilyData?,
    val termsAndConditions: TermsAndConditions?,
    val contactAlternative: AlternativeContact?,
    )
