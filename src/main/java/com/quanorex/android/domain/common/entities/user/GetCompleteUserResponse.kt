/*
 * Holds a full user profile built from many sections; only generalInfo is non-nullable, so every
 * other section may be absent.
 */
package com.quanorex.android.domain.common.entities.user

/**
 * generalInfo and personalInfo are var, so they can be replaced after construction while the other
 * sections stay fixed.
 */
data class GetCompleteUserResponse(
    var generalInfo: GeneralInfo,
    var personalInfo: PersonalInfo?,
    val company: Company?,
    val loyaltyCard: LoyaltyCard?,
    val belongsToFamilyAccount: Boolean?,
    val hasInvitationsToFamilyAccount: Boolean?,
    val points: Points?,
    val residentInfo: ResidentInfo?,
    val largeFamilyInfo: LargeFamilyData?,
    val termsAndConditions: TermsAndConditions?,
    val contactAlternative: AlternativeContact?,
    val partners: List<PartnerDomainModel>?
)
