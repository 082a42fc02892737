/*
 * Builds the preferred-airport screen model from the complete user response. The only output is
 * one NavigateToSectionViewModel, which carries the localized preferred-airport label in upper
 * case and the user's contact email. Along the way the builder reads stored user state and
 * resident and community data. The name fields are asserted non-null, so build fails fast when
 * personal info is missing. The communities list may be null.
 */
package com.quanorex.user.preferred_airport.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.core.net.responses.GetCompleteUserResponse
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.UserInfoUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Injected. localizationUtils resolves every label string, and userStorageService supplies the
 * stored complete user response.
 */
class PreferredAirportViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val userStorageService: UserStorageService,
) {
    /**
     * Returns a new model on each call and keeps no state between calls. userInfo must contain
     * personalInfo with name and surname1 set.
     */
    fun build(
        communities: List<Community>?,
        userInfo: GetCompleteUserResponse,
    ): PreferredAirportViewModel {

        val largeFamilyInfoText = when (userInfo.largeFamilyInfo?.discountType) {
            "F1" -> localizationUtils.get(R.string.label_large_family_general)
            "F2" -> localizationUtils.get(R.string.label_large_family_special)
            else -> localizationUtils.get(R.string.label_not_large_family)
        }

        if (userInfo.residentInfo != null && communities != null) {
            val residentInfo = userInfo.residentInfo?.area
            val ceutaAndMelilla = UserInfoUtils.getCeutaMelilla(residentInfo, communities)
            if (ceutaAndMelilla.isEmpty()) {
                val community = communities.find { community ->
                    community.value == UserInfoUtils.getCommunityCodeForResidentArea(residentInfo)
                }

                if (community == null || community.description == null) {
                    localizationUtils.get(R.string.label_none_resident)
                }
            }
        } else {
            localizationUtils.get(R.string.label_none_resident)
        }

        // Communication preference "2" means the business address is used
        val street = if (userStorageService.completeUserResponse?.personalInfo?.communicationPreference == "2") {
            userInfo.company?.location?.address
        } else {
            userInfo.personalInfo?.residence?.address
        }
        val streetNumber = if (userStorageService.completeUserResponse?.personalInfo?.communicationPreference == "2") {
            userInfo.company?.location?.number
        } else {
            userInfo.personalInfo?.residence?.number
        }

        // The !! operators turn a missing personalInfo, name or surname1 into a
        // NullPointerException, so no model is returned in that case.
        val name = userInfo.personalInfo?.name!!
        val surname1 = userInfo.personalInfo?.surname1!!
        val surname2 = userInfo.personalInfo?.surname2

        val title = UserInfoUtils.getFullName(name, surname1, surname2)

        // Locale.ROOT keeps the upper-casing independent of the device language; under a Turkish
        // locale, for example, "i" would otherwise become a dotted capital. The email may be null.
        val personalInfo = NavigateToSectionViewModel(
            localizationUtils.get(R.string.label_preferred_airport_data).uppercase(Locale.ROOT),
            userInfo.personalInfo?.contactEmail,
        )

        // The section entry is the model's only content.
        return PreferredAirportViewModel(
            navigateToSectionPreferredAirportViewModel = personalInfo,
        )
    }
}
