/*
 * Defines what the profile main screen's view must offer its logic. The view receives a
 * ProfileMainViewModel through update, and is told to navigate, show or hide dialogs, open the
 * dialer or a web view, and add a token to a wallet. Because it extends UserBaseViewController,
 * implementations also fulfil that base contract.
 */
package com.quanorex.user.main.ui

import com.android.core.navigation.model.user.companions.FrequentCompanionsScreenModel
import com.android.core.navigation.model.user.familyaccount.FamilyAccountScreenModel
import com.android.core.navigation.model.user.usercards.UserCardListScreenModel
import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.main.logic.viewmodel.ProfileMainViewModel

interface ProfileMainViewController : UserBaseViewController {

    /**
     * Receives the whole screen state to render as one model, while each other method asks for a
     * single action.
     */
    fun update(model: ProfileMainViewModel)
    fun navigateToFrequentCompanions(screenModel: FrequentCompanionsScreenModel)
    fun navigateToFamilyAccount(screenModel: FamilyAccountScreenModel)
    fun navigateToProfileCards()
    fun navigateToUserInfo()
    fun navigateToFlightPreferences()
    fun setShortcut()
    fun launchDialer(phone: String)
    fun navigateToUserCardList(screenModel: UserCardListScreenModel)
    fun navigateToClaims(url: String)
    fun navigateToAccountConfigs()
    /**
     * Show and hide come in pairs here and for the terms dialog, so the caller decides when each
     * dialog closes.
     */
    fun showLinkEmailDialog()
    fun hideLinkEmailDialog()
    fun navigateToWebView(url: String)
    fun navigateToTemporalPasswordChange()

    fun showTermsAndConditionsDialog()
    fun hideTermsAndConditionsDialog()
    fun showInvalidEmailAlert()
    fun addToWallet(jwt: String)
    fun showRegisterFingerprintDialog()

    fun navigateToMain()

    fun navigateToSearchBki()

    fun navigateToCard()

    /**
     * Constant identifiers, one per profile entry. No method of this interface takes an Id.
     */
    enum class Id {
        CARD_BENEFITS,
        TRANSACTIONS,
        FAMILY_ACCOUNT,
        USER_INFO,
        DOCUMENTS,
        FLIGHT_PREFERENCES,
        PROFILE_CARDS,
        BENEFICIARIES,
        FINGERPRINT,
        PARTNERS,
        PHONE_NATIONAL,
        PHONE_INTERNATIONAL,
        LOG_OUT,
        AVIOS_NO_ANOTADOS,
        ACCOUNT_CONFIGS,
        PLAINS_BONDS,
        INVITATIONS
    }
}
