package com.quanorex.android.domain.entities.user

/**
 * generalInfo is the only required section; it and personalInfo are reassignable.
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
