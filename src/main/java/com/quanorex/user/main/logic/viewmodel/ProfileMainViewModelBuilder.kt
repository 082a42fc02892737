/*
 * Assembles the state of the profile main screen from stored user data, the loyalty card, cached
 * market options, remote configuration and feature flags. build() reads the user info and the
 * loyalty card once, works out the card level, and passes these values to the header, progress and
 * menu helpers. Each call gathers everything fresh and keeps no state between calls, so the result
 * always reflects whatever the storage services hold at that moment.
 */
package com.quanorex.user.main.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.IntUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.isLessThan
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.datasource.cache.get
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.presentation.screens.member.mapper.toPartnerProfileInfoUiModel
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.common.helpers.UserInfoPointsHelper
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.entities.user.LevelUpgrade
import com.quanorex.core.entities.user.LoyaltyCard
import com.quanorex.core.models.UserInfo
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.main.ui.ProfileMainViewController

import java.text.NumberFormat

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Dependencies come through constructor injection. build() is the usual entry point, but the
 * public helpers below can also be called on their own with the same inputs.
 */
class ProfileMainViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils,
    val cacheService: StorageService,
    val userStorageService: UserStorageService,
    val userInfoPointsHelper: UserInfoPointsHelper,
    val userState: UserState,
    val remoteConfiguration: RemoteConfiguration,
    private val cacheDataSource: CacheDataSource
) {

    fun build(): ProfileMainViewModel {
        val userInfo = userStorageService.getUserInfo()
        val userLoyaltyCard = userStorageService.getUserLoyaltyCard()

        // A user without a loyalty card is treated as "CLASICA" everywhere below, so that level
        // decides the background, the graph threshold and the flight progress.
        val cardLevel = userLoyaltyCard?.category ?: "CLASICA"

        // The elite points stay null for "INFINITA PRIME", and getEliteProgress then returns no
        // elite progress circle for that level.
        val currentElitePoints = cardLevel.takeIf { it != "INFINITA PRIME" }
            ?.let { userInfoPointsHelper.getCurrentElitePoints(userInfo) }

        // The currency code is null when no market is cached or any link in the chain is missing.
        // In that case canReedemAvios comes out false.
        val currency = cacheService.get("MARKET_CACHE_KEY", MarketOption::class.java)
            ?.bookingMarket
            ?.currency
            ?.code

        // A null partner list becomes an empty list, so the screen always gets a list.
        val partners = userStorageService.getPartners().orEmpty().map { it.toPartnerProfileInfoUiModel() }

        // This flag goes false only for a kid card that is not in a family account and has no
        // pending family invitations. It becomes the visibility input of the family account menu
        // item.
        var visibleIbPlusNumber = true
        if (userInfo != null && userInfo.isKidCard && !userInfo.belongsToFamilyAccount) {
            if (!userState.hasInvitationsToFamilyAccount) {
                visibleIbPlusNumber = false
            }
        }

        // Each menu item is built independently. The avios amount is read from storage twice: once
        // for the combined text and once for the separate formatted amount.
        return ProfileMainViewModel(
            profileHeader = buildProfileHeader(userInfo, userLoyaltyCard, cardLevel),
            aviosAndPoints = getAviosAndPointsText(
                userStorageService.getUserAviosAmount(), userInfo?.points?.totals?.historicElite ?: 0
            ),
            aviosAmount = IntUtils.toFormattedInt(userStorageService.getUserAviosAmount()),
            isConditionGraphic = getIsGraphActive(
                userInfo = userInfo,
                cardLevel = cardLevel
            ),
            progressText = userInfoPointsHelper.getProgressHint(
                userInfo = userInfo,
                cardLevel = cardLevel
            ),
            progressFlights = getFlightsProgress(
                userInfo = userInfo,
                cardLevel = cardLevel
            ),
            progressElite = getEliteProgress(
                userInfo = userInfo,
                currentLevelPoints = currentElitePoints
            ),
            progressDates = getProgressDates(userInfo?.points?.levelUpgrade),
            menuFamilyAccount = buildFamilyAccountItem(
                hasInvitations = userState.hasInvitationsToFamilyAccount,
                visibleIbPlusNumber = visibleIbPlusNumber
            ),
            menuUserInfo = buildMenuItem(ProfileMainViewController.Id.USER_INFO),
            menuDocuments = buildMenuItem(ProfileMainViewController.Id.DOCUMENTS),
            menuFlightPreferences = buildMenuItem(ProfileMainViewController.Id.FLIGHT_PREFERENCES),
            menuProfileCards = buildMenuItem(ProfileMainViewController.Id.PROFILE_CARDS),
            menuBeneficiaries = buildMenuItem(ProfileMainViewController.Id.BENEFICIARIES),
            menuInvitations = buildMenuItem(ProfileMainViewController.Id.INVITATIONS),
            menuPlainsBonds = buildMenuItem(ProfileMainViewController.Id.PLAINS_BONDS),
            menuAccountConfig = buildMenuItem(ProfileMainViewController.Id.ACCOUNT_CONFIGS),
            fingerprintSwitch = getFingerprintSwitch(),
            nationalPhone = getNationalPhone(),
            internationalPhone = getInternationalPhone(),
            bottomControls = buildBottomControls(),
            canReedemAvios = currency == "EUR",
            partners = partners,
            belongsToFamilyAccount = userState.belongsToFamilyAccount
        )
    }

    /**
     * Returns an empty string when there is no level upgrade, or when both the begin and end
     * counting dates equal today. Otherwise it returns the two full dates joined by " - ".
     */
    private fun getProgressDates(levelUpgrade: LevelUpgrade?): String {
        return levelUpgrade?.let { it ->
            if (it.eliteCountingBeginDate == LocalDate.now() &&
                it.eliteCountingEndDate == LocalDate.now()
            )
                // Both dates must equal today for the range to be hidden. If only one matches, the
                // range is still shown.
                return@let ""
            else
                return@let dateUtils.getFullDate(it.eliteCountingBeginDate) + " - " +
                        dateUtils.getFullDate(it.eliteCountingEndDate)
        }.orEmpty()
    }


    /**
     * Used by build() with the level already defaulted to "CLASICA". loyaltyCard may be null, and
     * the header then falls back to empty or false values.
     */
    fun buildProfileHeader(
        userInfo: UserInfo?,
        loyaltyCard: LoyaltyCard?,
        cardLevel: String
    ): ProfileHeaderViewModel {
        // The name gets each word capitalized and is empty without user info. The card number is
        // always prefixed with "IB", so a missing card yields just "IB". isKids is false when
        // there is no card.
        return ProfileHeaderViewModel(
            background = getCardLevelBackground(cardLevel),
            name = userInfo?.getFullName()?.let { StringUtils.capitalizedAllWords(it) }.orEmpty(),
            ibPlusNumber = "IB${loyaltyCard?.ibPlusNumber.orEmpty()}",
            cardLevel = userInfoPointsHelper.getCardLevelName(cardLevel),
            isKids = loyaltyCard?.isKid() ?: false
        )
    }

    /**
     * Matching is exact and case-sensitive. Any level not listed, including "CLASICA", uses the
     * clasica background.
     */
    fun getCardLevelBackground(cardLevel: String): Int {
        return when (cardLevel) {
            "PLATA" -> R.drawable.img_background_ibplus_plata
            "PLATINO" -> R.drawable.img_background_ibplus_platino
            "ORO" -> R.drawable.img_background_ibplus_oro
            "PLATINO PRIME" -> R.drawable.img_background_ibplus_platino_prime
            "INFINITA" -> R.drawable.img_background_ibplus_infinita
            "INFINITA PRIME" -> R.drawable.img_background_ibplus_infinita_prime
            "KIDS" -> R.drawable.img_background_ibplus_kids
            else -> R.drawable.img_background_ibplus_clasica
        }
    }

    /**
     * Returns null when there are no contact phones or the alternate phone is blank. Otherwise it
     * returns the alternate prefix followed by the phone, with no separator between them.
     */
    fun getInternationalPhone() = userState.contactPhones
        ?.phoneAlt
        ?.takeIf { it.isNotBlank() }
        ?.let {
            "${userState.contactPhones!!.prefixAlt}" + it
        }

    /**
     * Same rule as getInternationalPhone, using the main phone and its prefix.
     */
    fun getNationalPhone() = userState.contactPhones
        ?.phone
        ?.takeIf { it.isNotBlank() }
        ?.let {
            "${userState.contactPhones!!.prefix}" + it
        }

    /**
     * Only the logout button is shown; it takes button1 and the other slots stay empty.
     */
    private fun buildBottomControls(): BottomControlsViewModel {
        // The button value holds a drawable resource id, and the hint holds the localized label.
        return BottomControlsViewModel(
            button1 = FieldViewModel(
                id = "LOG_OUT",
                hint = localizationUtils.get(R.string.label_close_sesion),
                value = R.drawable.ic_logout,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            ),
            button2 = null,
            button3 = null
        )
    }

    /**
     * The checkbox starts checked when a fingerprint is already registered in user storage.
     */
    private fun getFingerprintSwitch(): CheckboxFieldViewModel {
        return CheckboxFieldViewModelBuilder(
            "FINGERPRINT"
        ).setHint(
            localizationUtils.get(R.string.label_profile_enable_fingerprint)
        )
            .setValue(userStorageService.isFingerprintRegistered())
            .build()
    }

    /**
     * Visibility requires all three conditions: visibleIbPlusNumber, the FAMILY_ACCOUNT remote
     * configuration key and the FAMILY_ACCOUNT feature flag. The label text depends only on
     * hasInvitations.
     */
    private fun buildFamilyAccountItem(
        hasInvitations: Boolean,
        visibleIbPlusNumber: Boolean
    ): FieldViewModel<Int> {
        // The cached flag may be null, so it is compared with == true.
        val isAccountTitleLabelActive =
            cacheDataSource.get<Boolean>("showLabelAccountFamilyKey", false)
        // The start date is read from the cache as a java.time.LocalDate, not the joda LocalDate
        // used by getProgressDates.
        val initialDateAccountTitle =
            cacheDataSource.get<java.time.LocalDate>("initialDateAccountFamilyKey", false)

        // True only when the cached flag is set and the stored date satisfies isLessThan(31).
        val fifteenDaysPassed = isAccountTitleLabelActive == true &&
                initialDateAccountTitle.isLessThan(31)

        // When there are invitations, the label says to add an invitation and showNewLabel is
        // forced on. Otherwise the "new" label shows only when fifteenDaysPassed holds.
        return FieldViewModel(
            id = "FAMILY_ACCOUNT",
            hint = localizationUtils.get(R.string.tittle_family_account),
            value = R.drawable.ic_user_not_logged,
            visible = visibleIbPlusNumber && remoteConfiguration.bool(RemoteConfigurationsKeys.FAMILY_ACCOUNT.key) &&
                    isFeatureActivated(Features.FAMILY_ACCOUNT),
            enabled = true,
            valid = true,
            dirty = false,
            showNewLabel = fifteenDaysPassed || hasInvitations,
            labelToShow = if (hasInvitations) localizationUtils.get(R.string.label_invitations_add_invitation)
            else localizationUtils.get(R.string.label_new)
        )
    }

    /**
     * Each listed Id maps to its own localized hint and icon, and all of them are visible and
     * enabled.
     */
    private fun buildMenuItem(id: ProfileMainViewController.Id): FieldViewModel<Int> {
        return when (id) {
            // The id string is the enum constant name, which the controller can use to tell which
            // row was tapped.
            ProfileMainViewController.Id.USER_INFO -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_personal_title),
                value = R.drawable.ic_user_not_logged,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the passport icon and the travel documents label.
            ProfileMainViewController.Id.DOCUMENTS -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_my_travel_documents),
                value = R.drawable.ic_passport,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the flight preference icon and the travel preferences label.
            ProfileMainViewController.Id.FLIGHT_PREFERENCES -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_travel_preferences),
                value = R.drawable.ic_preference_fligth,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the red card icon and the profile cards label.
            ProfileMainViewController.Id.PROFILE_CARDS -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_title_profile_cards),
                value = R.drawable.ic_card_red,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the beneficiaries icon and the frequent companions label.
            ProfileMainViewController.Id.BENEFICIARIES -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_my_frequent_companions),
                value = R.drawable.ic_beneficiaries,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the invitations icon and the invitations menu label.
            ProfileMainViewController.Id.INVITATIONS -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_invitations_menu),
                value = R.drawable.ic_invitations,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the discount icon and the benefits and bonuses label.
            ProfileMainViewController.Id.PLAINS_BONDS -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_benefits_and_bonuses),
                value = R.drawable.ic_discount,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            // Uses the settings icon and the account settings label.
            ProfileMainViewController.Id.ACCOUNT_CONFIGS -> FieldViewModel(
                id = id.name,
                hint = localizationUtils.get(R.string.label_accounts_settings),
                value = R.drawable.ic_settings,
                visible = true,
                enabled = true,
                valid = true,
                dirty = false
            )
            else -> FieldViewModel(
                id = id.name,
                hint = "",
                value = 0,
                visible = false,
                enabled = false,
                valid = true,
                dirty = false
            )
        }
    }

    /**
     * Returns null whenever currentLevelPoints is null, which build() does for "INFINITA PRIME".
     * The maximum comes from the helper's total needed to progress or maintain.
     */
    fun getEliteProgress(userInfo: UserInfo?, currentLevelPoints: Int?): CircularProgressViewModel? {
        // The current value is the points passed in, so this method does no point lookup of its
        // own.
        return currentLevelPoints?.let {
            CircularProgressViewModel(
                label = localizationUtils.get(R.string.label_elite_points),
                current = it,
                max = userInfoPointsHelper.getTotalElitePointsToProgressOrMaintain(userInfo)
            )
        }
    }

    /**
     * A flights circle is built when the helper says this level can upgrade with flights, or when
     * the level is "ORO" and the user is keeping it. Otherwise the method returns null.
     */
    fun getFlightsProgress(userInfo: UserInfo?, cardLevel: String): CircularProgressViewModel? {
        return if (
            userInfoPointsHelper.canUpgradeWithFlights(cardLevel) ||
            (cardLevel == "ORO" && userInfoPointsHelper.isKeeping(userInfo))
        ) {
            // current and max come from the same helper calls that getIsGraphActive uses for its
            // percentage.
            CircularProgressViewModel(
                label = localizationUtils.get(R.string.label_flights),
                current = userInfoPointsHelper.getFlightProgress(userInfo, cardLevel),
                max = userInfoPointsHelper.getTotalFlightsToUpgradeOrMaintain(userInfo)
            )
        } else {
            null
        }
    }

    // Only CLASICA and PLATA cards show the graph, once enough of the flight goal is reached
    fun getIsGraphActive(userInfo: UserInfo?, cardLevel: String): Boolean {
        // Integer arithmetic truncates the result. For example, 3 of 5 flights gives 300 / 5 = 60,
        // and 1 of 6 gives 100 / 6 = 16. A zero total throws ArithmeticException, which the catch
        // turns into false.
        val percentaje = try {
            userInfoPointsHelper.getFlightProgress(
                userInfo,
                cardLevel
            ) * 100 / userInfoPointsHelper.getTotalFlightsToUpgradeOrMaintain(
                userInfo
            )
        } catch (e: Exception) {
            // Any exception from the helper calls or the division hides the graph instead of
            // propagating.
            return false
        }

        // Every level other than these two returns false, even when the percentage is computed.
        return when (cardLevel) {
            "CLASICA", "PLATA" -> {
                // With the example values, 60 passes the CLASICA threshold of 50. 16 fails the
                // PLATA threshold of 20, while 20 would pass.
                when (cardLevel) {
                    "CLASICA" -> percentaje >= 50
                    "PLATA" -> percentaje >= 20
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Produces two lines separated by a newline: the avios amount with its label, then the
     * historic elite points with their label.
     */
    @Suppress("SameParameterValue")
    private fun getAviosAndPointsText(avios: Int, elite: Int): String {
        // Avios are formatted with IntUtils, while elite points go through getFormattedAmount.
        return "${IntUtils.toFormattedInt(avios)} ${localizationUtils.get(R.string.label_avios)}\n" +
                "${getFormattedAmount(elite)} ${localizationUtils.get(R.string.label_elite_points_since_register)}"
    }

    /**
     * Uses the default locale's number format. In an English locale, 12345 becomes "12,345".
     */
    private fun getFormattedAmount(amount: Int): String =
        NumberFormat.getNumberInstance().format(amount)

}
