/*
 * Declares what a profile main screen view must offer: alerts and dialogs, navigation to other
 * screens and external targets, and rendering a view model through update. Because it extends
 * UserBaseViewController, implementers also take on that contract.
 */
package com.quanorex.user.mainZero.ui

import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.mainZero.logic.viewmodel.ProfileMainZeroViewModel

interface ProfileMainZeroViewController : UserBaseViewController {

    /**
     * Identifiers for the screen's sections, from user info down to log out.
     */
    enum class Id {
        USER_INFO,
        DOCUMENTS,
        FLIGHT_PREFERENCES,
        PROFILE_CARDS,
        PLAINS_BONDS,
        BENEFICIARIES,
        ACCOUNT_CONFIGS,
        FINGERPRINT,
        LOG_OUT
    }

    fun showInvalidEmailAlert()

    fun navigateToWebView(url: String)

    fun navigateToClaims(url: String)

    fun launchDialer(phone: String)

    fun showTermsAndConditionsDialog()

    fun hideTermsAndConditionsDialog()

    fun showRegisterFingerprintDialog()

    fun navigateToFlightPreferences()

    fun navigateToProfileCards()

    fun navigateToUserInfo()

    fun navigateToMainZero()

    fun navigateToFrequentCompanions(screenModel: FrequentCompanionsScreenModel)

    fun navigateToUserCardList(screenModel: UserCardListScreenModel)

    fun navigateToCard()

    fun navigateToTemporalPasswordChange()

    /**
     * Renders the screen from the given ProfileMainZeroViewModel.
     */
    fun update(model: ProfileMainZeroViewModel)

    fun setShortcut()

    fun showLinkEmailDialog()

    fun hideLinkEmailDialog()

    fun navigateToAccountConfigs()
}
