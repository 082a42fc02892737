/*
 * Builds the display model for the loyalty card widget from stored user data. getWidgetData first
 * checks for a logged-in user with both user info and a loyalty card stored. It then derives the
 * name, balances, card level, icon and progress figures through the passed-in storage, date and
 * points helpers. If a check fails, it returns a logged-out model with zeros and a hidden progress
 * panel. The presenter holds no state of its own here, so each result depends only on the
 * arguments.
 */
package com.quanorex.widget.ibplus.logic

import com.quanorex.android.R
import com.quanorex.common.helpers.UserInfoPointsHelper
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.widget.core.BaseWidgetPresenter
import com.quanorex.widget.ibplus.ui.IBPlusWidgetViewController
import java.text.NumberFormat
import org.joda.time.LocalDate

class IBPlusWidgetPresenter: BaseWidgetPresenter<IBPlusWidgetViewController>() {

    /**
     * All three checks must pass for the logged-in branch, and the !! below rely on getUserInfo
     * and getUserLoyaltyCard still returning non-null when called a second time.
     */
    fun getWidgetData(userStorageService: UserStorageService, dateUtils: DateUtils, userInfoPointsHelper: UserInfoPointsHelper): IBPlusWidgetViewModel = if (userStorageService.isUserLogged() && userStorageService.getUserInfo() != null && userStorageService.getUserLoyaltyCard() != null) {
        val userInfo = userStorageService.getUserInfo()!!
        val userLoyaltyCard = userStorageService.getUserLoyaltyCard()!!

        val userName = "${userInfo.name} ${userInfo.getFullSurname()}"
        val ibPlusNumber = "IB${userLoyaltyCard.ibPlusNumber}"
        // The literal text "null" is treated like a missing date and gives an empty string; any
        // other value must parse as an ISO date, since LocalDate.parse throws on malformed input.
        val sinceDateText = userLoyaltyCard.creationDate
                ?.takeIf { it != "null" }
                ?.let { dateUtils.getMonthAndShortYear(LocalDate.parse(it)) }
                ?: ""
        // Missing points or totals count as 0, so the widget shows a formatted zero instead of
        // nothing.
        val userBalanceText = getFormattedAmount(userInfo.points?.totals?.balance ?: 0)
        val historicEliteText = getFormattedAmount(userInfo.points?.totals?.historicElite ?: 0)
        val cardCategory = userInfoPointsHelper.getCardLevelName(userLoyaltyCard.category)
        val cardIcon = getCardIconByCategory(userLoyaltyCard.category)
        val nextLevelAccessText = userInfoPointsHelper.getNextLevelLabel(userInfo)
        // Unlike the icon and progress lookups, this call needs a non-null category; a null
        // category leaves the next level name unset.
        val nextLevelCard = userLoyaltyCard.category?.let { userInfoPointsHelper.getNextLevelCard(userInfo, it) }
        val requiredFlights = userInfoPointsHelper.getTotalFlightsToUpgradeOrMaintain(userInfo)
        val requiredPoints = userInfoPointsHelper.getTotalElitePointsToProgressOrMaintain(userInfo)
        // Flight progress is looked up with the display level name from getCardLevelName, while
        // getProgressPercent below gets the raw category, or an empty string when it is null.
        val currentFlights = userInfoPointsHelper.getFlightProgress(userInfo, cardCategory)
        val currentPoints = userInfoPointsHelper.getCurrentElitePoints(userInfo)
        val progressPercent = userInfoPointsHelper.getProgressPercent(userInfo, userLoyaltyCard.category ?: "", true)
        // The result is clamped at zero and left unformatted: required 4000 and current 2500 give
        // "1500", while current 5000 gives "0" rather than a negative number.
        val nextLevelRequired = if (requiredPoints < currentPoints) "0" else (requiredPoints - currentPoints).toString()
        // The counting dates can be null when points or levelUpgrade is missing, and that null is
        // passed straight to getFullDate.
        val progressBeginDate = dateUtils.getFullDate(userInfo.points?.levelUpgrade?.eliteCountingBeginDate)
        val progressEndDate = dateUtils.getFullDate(userInfo.points?.levelUpgrade?.eliteCountingEndDate)

        IBPlusWidgetViewModel(
                isUserLogged = true,
                cardIcon = cardIcon,
                cardLevel = cardCategory,
                userName = userName,
                ibPlusNumber = ibPlusNumber,
                sinceDate = sinceDateText,
                aviosAmount = userBalanceText,
                historicElite = historicEliteText,
                nextLevelAccessText = nextLevelAccessText,
                nextLevelName = nextLevelCard,
                nextLevelRequired = nextLevelRequired,
                progressText = null,
                currentPoints = getFormattedAmount(currentPoints),
                currentFlights = getFormattedAmount(currentFlights),
                maxPoints = getFormattedAmount(requiredPoints),
                maxFlights = getFormattedAmount(requiredFlights),
                progressCurrent = progressPercent,
                progressBeginDate = progressBeginDate,
                progressEndDate = progressEndDate,
                showProgressPanel = true)

    } else {
        // The logged-out model uses -1 in place of a drawable id, formatted zeros for the counts
        // and showProgressPanel false.
        IBPlusWidgetViewModel(
                isUserLogged = false,
                cardIcon = -1,
                cardLevel = "",
                userName = null,
                ibPlusNumber = null,
                sinceDate = null,
                aviosAmount = null,
                historicElite = null,
                nextLevelAccessText = null,
                nextLevelName = null,
                nextLevelRequired = null,
                progressText = null,
                currentPoints = getFormattedAmount(0),
                currentFlights = getFormattedAmount(0),
                maxPoints = getFormattedAmount(0),
                maxFlights = getFormattedAmount(0),
                progressCurrent = 0,
                progressBeginDate = null,
                progressEndDate = null,
                showProgressPanel = false
        )
    }

    /**
     * The default locale's number format decides the grouping, so 12345 becomes "12,345" under an
     * English locale and "12.345" under a Spanish one.
     */
    private fun getFormattedAmount(amount: Int): String =
            NumberFormat.getNumberInstance().format(amount)

    /**
     * The category is matched exactly and case-sensitively, and null, lower-case or unknown values
     * fall back to the CLASICA drawable.
     */
    private fun getCardIconByCategory(category: String?): Int =
            when(category) {
                "CLASICA" -> R.drawable.img_user_card_clasica
                "ORO" -> R.drawable.img_user_card_oro
                "KIDS" -> R.drawable.img_user_card_kids
                "PLATA" -> R.drawable.img_user_card_plata
                "PLATINO" -> R.drawable.img_user_card_platino
                "INFINITA PRIME" -> R.drawable.img_user_card_infinita_prime
                "INFINITA" -> R.drawable.img_user_card_infinita
                "PLATINO PRIME" -> R.drawable.img_user_card_platino_prime
                else -> R.drawable.img_user_card_clasica
            }

}
