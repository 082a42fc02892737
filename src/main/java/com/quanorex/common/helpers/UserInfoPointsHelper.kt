/*
 * Turns a user's points and flight data into loyalty-card display values: level names, progress
 * percentages, remaining targets and hint texts. Most methods read the nested points.levelUpgrade
 * and points.totals values, treating any missing part as zero, and return localized strings
 * through the injected LocalizationUtils. isKeeping decides between keeping and upgrading, and its
 * answer drives getProgressPercent, getNextLevelLabel, getNextLevelCard and getProgressHint.
 * canUpgradeWithFlights separates CLASICA, PLATA and ORO, which progress by flight counts, from
 * the higher categories, which progress by elite points.
 */
package com.quanorex.common.helpers

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.entities.user.LevelUpgrade
import com.quanorex.core.entities.user.Points
import com.quanorex.core.entities.user.Totals
import com.quanorex.core.models.UserInfo
import java.util.Locale
import javax.inject.Inject

class UserInfoPointsHelper @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {
    /**
     * An INFINITA card whose historic elite total is below this can still upgrade in canUpgrade;
     * at or above it, that check returns false.
     */
    private val elitePointsNeededToUpgradeToPrime = 200_000
    /**
     * A PLATINO card whose historic elite total is below this can still upgrade in canUpgrade.
     */
    private val elitePointsNeededToUpgradeToInfinite = 125_000

    fun getCardLevelName(category: String?): String {
        // A null or unrecognised category keeps this default, so any unknown value shows the
        // CLASICA label.
        var levelName = localizationUtils.get(R.string.label_card_level_clasica)
        when (category) {
            "CLASICA" -> levelName = localizationUtils.get(R.string.label_card_level_clasica)
            "KIDS" -> levelName = localizationUtils.get(R.string.label_card_level_kids)
            "PLATA" -> levelName = localizationUtils.get(R.string.label_card_level_plata)
            "ORO" -> levelName = localizationUtils.get(R.string.label_card_level_oro)
            "PLATINO" -> levelName = localizationUtils.get(R.string.label_card_level_platino)
            "PLATINO PRIME" -> levelName =
                localizationUtils.get(R.string.label_card_level_platino_prime)
            "INFINITA" -> levelName = localizationUtils.get(R.string.label_card_level_infinita)
            "INFINITA PRIME" -> levelName =
                localizationUtils.get(R.string.label_card_level_infinita_prime)
        }
        return levelName
    }

    /**
     * Returns a percentage toward the current target, and the elite flag picks the elite-points
     * view or the flight view. With elite false, categories outside the flight branch get 0.
     */
    fun getProgressPercent(userInfo: UserInfo, category: String, elite: Boolean): Int {
        val maxProgress = 100
        val keeping = isKeeping(userInfo)
        var levelKeeping = userInfo.points?.levelUpgrade?.levelKeeping ?: 0
        val flightsForKeeping = userInfo.points?.levelUpgrade?.numberOfFlightsForKeeping ?: 0
        var levelUpgrade = userInfo.points?.levelUpgrade?.levelUpgrade ?: 0
        val flightsForUpgrading = userInfo.points?.levelUpgrade?.numberOfFlightsForUpgrading ?: 0
        val elitePoints = userInfo.points?.totals?.totalElite ?: 0
        val flightsCompleted = userInfo.points?.totals?.numberOfFlights ?: 0
        if (elite) {
            // The pre-increment makes the divisor the stored target plus one, so a zero target
            // does not cause division by zero. For example, 500 elite points against a keeping
            // target of 999 give 500*100/1000 = 50.
            return if (keeping) elitePoints * maxProgress / ++levelKeeping
            else elitePoints * maxProgress / ++levelUpgrade
        } else if (canUpgradeWithFlights(category) || (category == "ORO" && flightsForKeeping > 0)) {
            // When keeping, the divisor is upgrade plus keeping flights. Otherwise it is remaining
            // plus completed flights, so 3 completed and 2 remaining give 3*100/5 = 60. A zero keeping
            // sum throws ArithmeticException; a zero remaining plus completed sum gives 0.
            return if (keeping) flightsCompleted * maxProgress / (flightsForUpgrading + flightsForKeeping)
            else if (flightsForUpgrading + flightsCompleted == 0) 0
            else flightsCompleted * maxProgress / (flightsForUpgrading + flightsCompleted)
        }
        return 0
    }

    /**
     * A positive upgrade target takes precedence; otherwise the keeping target is returned, so an
     * upgrade target of 0 and a keeping target of 3000 give 3000.
     */
    fun getTotalElitePointsToProgressOrMaintain(userInfo: UserInfo?): Int {
        val pointsToUpgrade = userInfo?.points?.levelUpgrade?.levelUpgrade ?: 0
        if (pointsToUpgrade > 0) return userInfo?.points?.levelUpgrade?.levelUpgrade ?: 0;
        return userInfo?.points?.levelUpgrade?.levelKeeping ?: 0;
    }

    fun getCurrentElitePoints(userInfo: UserInfo?): Int {
        return userInfo?.points?.totals?.totalElite ?: 0;
    }

    /**
     * INFINITA categories always report 0 flights, so getProgressHint judges them by elite points
     * alone.
     */
    fun getFlightProgress(userInfo: UserInfo?, category: String): Int {
        return if (category == "INFINITA" || category == "INFINITA PRIME") 0
        else userInfo?.points?.totals?.numberOfFlights ?: 0;
    }

    fun getNextLevelLabel(userInfo: UserInfo): String {

        return if (isKeeping(userInfo)) localizationUtils.get(R.string.label_to_maintain)
        else localizationUtils.get(R.string.label_to_access)
    }

    /**
     * Unlike the elite-points version, the keeping count takes precedence here: 2 keeping flights
     * and 5 upgrading flights return 2.
     */
    fun getTotalFlightsToUpgradeOrMaintain(userInfo: UserInfo?): Int {
        val flightsForKeeping = userInfo?.points?.levelUpgrade?.numberOfFlightsForKeeping ?: 0
        val flightsForUpgrading = userInfo?.points?.levelUpgrade?.numberOfFlightsForUpgrading ?: 0
        if (flightsForKeeping > 0) return flightsForKeeping
        return flightsForUpgrading
    }

    /**
     * True only when there is no keeping target, no upgrade is possible and the card is not an
     * INFINITA category.
     */
    fun isLevelCompleted(userInfo: UserInfo?, cardLevel: String): Boolean {
        return !needToKeep(userInfo) && !canUpgrade(
            userInfo,
            cardLevel
        ) && !listOf("INFINITA", "INFINITA PRIME").contains(cardLevel)
    }

    fun getNextLevelCard(userInfo: UserInfo, category: String): String {
        // An unknown category leaves this empty when it goes into the template, and INFINITA PRIME
        // maps to itself.
        var nextLevel = ""
        when (category) {
            "CLASICA" -> nextLevel = "PLATA"
            "PLATA" -> nextLevel = "ORO"
            "ORO" -> nextLevel = "PLATINO"
            "KIDS" -> nextLevel = "PLATA"
            "PLATINO" -> nextLevel = "PLATINO PRIME"
            "PLATINO PRIME" -> nextLevel = "INFINITA"
            "INFINITA" -> nextLevel = "INFINITA PRIME"
            "INFINITA PRIME" -> nextLevel = "INFINITA PRIME"
        }
        // While keeping, the label shows the localized current level instead of the next category
        // key.
        if (isKeeping(userInfo)) nextLevel = getCardLevelName(category)
        // The whole filled template is lowercased with the device locale, so raw keys such as
        // PLATA lose their all-caps form before StringUtils.capitalizedAllWords runs.
        nextLevel = localizationUtils.get(R.string.label_card_level)
            .replace("{{level}}", nextLevel)
            .lowercase(Locale.getDefault())
        return StringUtils.capitalizedAllWords(nextLevel)
    }

    private fun needToKeep(userInfo: UserInfo?): Boolean {
        return userInfo?.points?.levelUpgrade?.levelKeeping ?: 0 > 0
    }

    /**
     * PLATINO and INFINITA are judged by historic elite totals against the thresholds, not by the
     * upgrade target.
     */
    private fun canUpgrade(userInfo: UserInfo?, category: String): Boolean {
        when (category) {
            "INFINITA PRIME" -> return false
            "INFINITA" -> return userInfo?.points?.totals?.historicElite
                ?: 0 < elitePointsNeededToUpgradeToPrime
            "PLATINO" -> return userInfo?.points?.totals?.historicElite
                ?: 0 < elitePointsNeededToUpgradeToInfinite
        }
        // Other categories outside CLASICA, PLATA and ORO can upgrade while a positive upgrade
        // target remains.
        if (!canUpgradeWithFlights(category)) return userInfo?.points?.levelUpgrade?.levelUpgrade
            ?: 0 > 0;
        // Flight categories need a nonzero upgrade target and a nonzero count in at least one of
        // the two flights-for-upgrading fields.
        return (userInfo?.points?.levelUpgrade?.levelUpgrade
            ?: 0) != 0 && ((userInfo?.points?.levelUpgrade?.numberOfFlightsForUpgrading
            ?: 0) != 0 || (userInfo?.points?.levelUpgrade?.ibNumberOfFlightsForUpgrading
            ?: 0) != 0);
    }

    /**
     * Keeping holds when both the keeping target and the keeping flights are positive. It also
     * holds for categories outside CLASICA, PLATA and ORO when the keeping target alone is
     * positive. A null category is treated as CLASICA, so it needs keeping flights too.
     */
    fun isKeeping(userInfo: UserInfo?): Boolean {
        if (userInfo?.points?.levelUpgrade?.levelKeeping ?: 0 > 0) {
            if ((userInfo?.points?.levelUpgrade?.numberOfFlightsForKeeping
                    ?: 0) > 0
            ) return true;
        }
        if (!canUpgradeWithFlights(userInfo?.category ?: "CLASICA")) {
            if ((userInfo?.points?.levelUpgrade?.levelKeeping ?: 0) > 0) return true;
        }
        return false;
    }

    /**
     * The checks run in order: no flights and no elite points give the start-using text, then
     * keeping gives the keeping text, then a completed level gives the max text, and any other
     * state returns null.
     */
    fun getProgressHint(userInfo: UserInfo?, cardLevel: String): String? {
        if (getFlightProgress(
                userInfo,
                cardLevel
            ) == 0 && getCurrentElitePoints(userInfo) == 0
        ) return localizationUtils.get(R.string.label_start_using_your_card)
            .replace("{{level}}", getCardLevelName(cardLevel))
        else if (isKeeping(userInfo)) return localizationUtils.get(R.string.label_keeping_points)
        else if (isLevelCompleted(userInfo, cardLevel)) return localizationUtils.get(R.string.label_max_on_your_card)
            .replace("{{level}}", getCardLevelName(cardLevel))
        return null
    }

    fun canUpgradeWithFlights(category: String): Boolean {
        return category == "CLASICA" || category == "PLATA" || category == "ORO"
    }
}
