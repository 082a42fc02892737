package com.quanorex.core.net.responses

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.core.entities.user.AlternativeContact
import com.quanorex.core.entities.user.Company
import com.quanorex.core.entities.user.GeneralInfo
import com.quanorex.core.entities.user.LargeFamilyData
import com.quanorex.core.entities.user.LoyaltyCard
import com.quanorex.core.entities.user.PersonalInfo
import com.quanorex.core.entities.user.Points
import com.quanorex.core.entities.user.ResidentInfo
import com.quanorex.core.entities.user.TermsAndConditions

/**
 * **DO NOT ADD BUSINESS LOGIC IN THIS CLASS**
 */
data class GetCompleteUserResponse(

    var generalInfo: GeneralInfo,
    var personalInfo: PersonalInfo?,
    val company: Company?,
    val loyaltyCard: LoyaltyCard?,

    val belongsToFamilyAccount: Boolean,
    val hasInvitationsToFamilyAccount: Boolean,
    val points: Points?,
    val residentInfo: ResidentInfo?,
    val largeFamilyInfo: LargeFamilyData?,
    val termsAndConditions: TermsAndConditions?,
    val contactAlternative: AlternativeContact?,
    val partners: List<PartnerDomainModel>?
)
