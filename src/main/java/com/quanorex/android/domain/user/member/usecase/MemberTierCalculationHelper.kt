/*
 * Turns a member's progress-tracker response into a Points summary: the avios balance, flight
 * counts, current tier points and the target points to keep or upgrade the card level.
 * getTierPoints is the only entry point. It picks one private calculator by loyaltyCard.category,
 * and each calculator returns a TierPointsInfo. getTierPoints then merges that result with flight
 * counts read from the flights tracker. Trackers are found by matching their identifier string
 * against the private constants, and tier thresholds are found by matching a threshold entry's
 * text against a card-level label. Nothing is stored between calls.
 */
package com.quanorex.android.domain.user.member.usecase

import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel
import com.quanorex.android.domain.common.entities.member.ProgressTrackersModel.ProgressTrackerModel
import com.quanorex.android.domain.common.entities.user.LoyaltyCard
import com.quanorex.android.domain.common.entities.user.Points
import java.time.LocalDate

object MemberTierCalculationHelper {

    /**
     * Compared with progressTrackerIdentifier.identifier to pick a tracker out of the response; a
     * missing tracker is not an error, because every lookup falls back to zero or null.
     */
    private const val TOTAL_POINTS_PROGRESS_TRACKER_IDENTIFIER = "1000"
    private const val CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER = "2000"
    private const val CURRENT_FLIGHTS_PROGRESS_TRACKER_IDENTIFIER = "3000"
    private const val CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER_PREVIEW = "5000"
    private const val CURRENT_POINTS_PLATINUM_PRIME_PROGRESS_TRACKER_IDENTIFIER = "3100"
    private const val PROGRESS_TRACKER_6250 = 6250
    /**
     * Matched with contains against the text of current-value entries on the preview tracker, not
     * with equality.
     */
    private const val TRACKER_OF_2024_2025 = "Amount of points from 2024-04-01 to 2025-03-31"

    /**
     * Card-level labels. The when blocks compare them with loyaltyCard.category case-sensitively,
     * while threshold lookups compare them with entry text ignoring case.
     */
    const val CARD_LEVEL_PLATINO = "PLATINO"
    const val CARD_LEVEL_INFINITA = "INFINITA"
    const val CARD_LEVEL_INFINITAPRIME = "INFINITA PRIME"
    const val CARD_LEVEL_PLATINO_PRIME = "PLATINO PRIME"
    const val CARD_LEVEL_ORO = "ORO"
    const val CARD_LEVEL_PLATA = "PLATA"
    const val CARD_LEVEL_CLASICA = "CLASICA"
    const val CARD_LEVEL_PLATINO_2026 = "Platino 2026"
    /**
     * Matched against the text of current-value entries on the platinum prime tracker, not
     * threshold entries, to tell which qualification year applies.
     */
    private const val PLATINUM_PRIME_ZERO_YEAR = "Platino prime year: 0"
    private const val PLATINUM_PRIME_FIRST_YEAR = "Platino prime year: 1"
    private const val PLATINUM_PRIME_SECOND_YEAR = "Platino prime year: 2"

    const val CARD_PLASTIC_TYPE_KID = "KIDS"


    /**
     * The zero fallback for absent values, and the floor that stops remaining-flight counts from
     * going negative.
     */
    private const val PROGRESS_TRACKER_DEFAULT_VALUE = 0f
    private const val PROGRESS_TRACKER_MIN_VALUE = 0f

    /**
     * Flight thresholds are worked out here for every category, while tier points come from the
     * category-specific calculator. levelKeeping and levelUpgrade are mutually exclusive: exactly
     * one holds trackerEndPoints and the other is 0, depending on isKeeping.
     */
    fun getTierPoints(
        response: ProgressTrackersModel,
        loyaltyCard: LoyaltyCard,
        avios: Int
    ): Points {
        // Read only for historicElite. Only the Infinita path gets this tracker for its own
        // calculation.
        val totalPointsProgressTracker =
            response.progressTrackers.find { it.progressTrackerIdentifier.identifier == TOTAL_POINTS_PROGRESS_TRACKER_IDENTIFIER }
        val totalPointsProgressTrackerValue =
            totalPointsProgressTracker?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                ?: 0f

        // The ORO, KIDS, PLATA and CLASICA branch and the else branch call the same function, so
        // any unknown category also gets the low-tier calculation.
        val tierPointInfo: TierPointsInfo = when (loyaltyCard.category) {
            CARD_LEVEL_PLATINO -> getPlatinoPoints(response, loyaltyCard)

            CARD_LEVEL_PLATINO_PRIME -> getPlatinoPrimeTierPoints(response)

            CARD_LEVEL_INFINITAPRIME, CARD_LEVEL_INFINITA -> getInfinitaPoints(
                totalPointsProgressTracker, loyaltyCard
            )

            CARD_LEVEL_ORO, CARD_PLASTIC_TYPE_KID, CARD_LEVEL_PLATA, CARD_LEVEL_CLASICA -> getLowTierPoints(
                response, loyaltyCard
            )

            else -> getLowTierPoints(response, loyaltyCard)
        }

        val progressTrackerOfFlights =
            response.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_FLIGHTS_PROGRESS_TRACKER_IDENTIFIER }
        val flightsNumber: Float =
            progressTrackerOfFlights?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat() ?: 0f
        // The current level's flight threshold is the entry whose text equals the category,
        // ignoring case, or 0 if there is none.
        val currentLevelFlightThreshold = progressTrackerOfFlights?.trackerAttributes?.trackerThreshold?.firstOrNull { loyaltyCard.category.equals(it.text, ignoreCase = true) }?.value?.toFloat() ?: PROGRESS_TRACKER_DEFAULT_VALUE
        // The next threshold is the smallest one strictly greater than the current one. Every
        // threshold entry must carry a value, or the !! throws while sorting. Example: thresholds
        // 20, 40 and 60 with the category on 40 gives a next threshold of 60.
        val nextLevelFlightThreshold = progressTrackerOfFlights?.trackerAttributes?.trackerThreshold?.sortedBy { it.value!!.toFloat() }
                ?.firstOrNull { it.value!!.toFloat() > currentLevelFlightThreshold }?.value?.toFloat()  ?: PROGRESS_TRACKER_DEFAULT_VALUE
        // Both remaining counts are clamped at 0. With 25 flights and thresholds 40 and 60, this
        // gives 15 to keep and 35 to upgrade; with 70 flights both are 0.
        val remainingFlightsToKeep = if (currentLevelFlightThreshold - flightsNumber > PROGRESS_TRACKER_MIN_VALUE) (currentLevelFlightThreshold - flightsNumber) else PROGRESS_TRACKER_MIN_VALUE
        val remainingFlightsToUpgrade = if (nextLevelFlightThreshold - flightsNumber > PROGRESS_TRACKER_MIN_VALUE) (nextLevelFlightThreshold - flightsNumber) else PROGRESS_TRACKER_MIN_VALUE

        return Points(
            ibPlusNumber = loyaltyCard.ibPlusNumber ?: "",
            totals = Points.Totals(
                balance = avios,
                numberOfFlights = flightsNumber.toInt(),
                totalElite = tierPointInfo.currentPoints,
                historicElite = totalPointsProgressTrackerValue.toInt()
            ),
            levelUpgrade = Points.LevelUpgrade(
                levelKeeping = if (tierPointInfo.isKeeping) tierPointInfo.trackerEndPoints else 0,
                levelUpgrade = if (!tierPointInfo.isKeeping) tierPointInfo.trackerEndPoints else 0,
                numberOfFlightsForKeeping = remainingFlightsToKeep.toInt(),
                ibNumberOfFlightsForKeeping = currentLevelFlightThreshold.toInt(),
                numberOfFlightsForUpgrading = remainingFlightsToUpgrade.toInt(),
                ibNumberOfFlightsForUpgrading = remainingFlightsToUpgrade.toInt(),
                eliteCountingBeginDate = tierPointInfo.startDate,
                eliteCountingEndDate = tierPointInfo.endDate,
                isPlatinoPrimeYearZero = tierPointInfo.isPlatinoPrimeYearZero
            )
        )
    }

    /**
     * Chooses one of three qualification modes, each with its own source value, dates and
     * threshold. If the value reaches that threshold, the target switches to the INFINITA
     * threshold on the total-points tracker and isKeeping becomes false. isEarningMode is what
     * ends up in isKeeping.
     */
    private fun getPlatinoPrimeTierPoints(data: ProgressTrackersModel): TierPointsInfo {
        val totalPointsProgressTracker =
            data.progressTrackers.find { it.progressTrackerIdentifier.identifier == TOTAL_POINTS_PROGRESS_TRACKER_IDENTIFIER }
        val currentPointsProgressTrackerPlatinumPrime =
            data.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_POINTS_PLATINUM_PRIME_PROGRESS_TRACKER_IDENTIFIER }

        // By default the value is the first current entry of the platinum prime tracker. Some
        // branches below replace it with the regular current-points value.
        var currentPointsProgressTrackerPlatinumPrimeValue =
            currentPointsProgressTrackerPlatinumPrime?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                ?: 0f
        var startDate: LocalDate? = currentPointsProgressTrackerPlatinumPrime?.qualificationStartDate
        var endDate: LocalDate? = currentPointsProgressTrackerPlatinumPrime?.qualificationEndDate
        var threshold = 0f
        var isEarningMode = true
        var isPrimeCardMode = false

        val platinoPrimeYearZeroThreshold =
            currentPointsProgressTrackerPlatinumPrime?.trackerAttributes?.trackerCurrent?.firstOrNull { it.text.equals(PLATINUM_PRIME_ZERO_YEAR, ignoreCase = true) }
        val platinoPrimeFirstYearThreshold =
            currentPointsProgressTrackerPlatinumPrime?.trackerAttributes?.trackerCurrent?.firstOrNull { it.text.equals(PLATINUM_PRIME_FIRST_YEAR, ignoreCase = true) }

        // Year zero is checked first, so if both the year-zero and first-year labels are present,
        // year zero wins. It is also the only branch that sets isPlatinoPrimeYearZero.
        if (platinoPrimeYearZeroThreshold != null) {
            // Year zero counts the regular current points against its own threshold
            val currentPointsProgressTracker =
                data.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER }

            currentPointsProgressTrackerPlatinumPrimeValue =
                currentPointsProgressTracker?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                    ?: 0f
            // The dates stay those of the platinum prime tracker even though the points come from
            // the regular tracker.
            startDate = currentPointsProgressTrackerPlatinumPrime?.qualificationStartDate
            endDate = currentPointsProgressTrackerPlatinumPrime?.qualificationEndDate
            isEarningMode = true
            isPrimeCardMode = true
            threshold = 40000f
        } else if (platinoPrimeFirstYearThreshold != null) {
            currentPointsProgressTrackerPlatinumPrimeValue =
                currentPointsProgressTrackerPlatinumPrime?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                    ?: 0f
            startDate = currentPointsProgressTrackerPlatinumPrime?.qualificationStartDate
            endDate = currentPointsProgressTrackerPlatinumPrime?.qualificationEndDate
            isPrimeCardMode = false
            threshold = 60000f
        } else {
            // This value is never read. The fallback branch is taken whenever neither the
            // year-zero nor the first-year label is found, including when the platinum prime
            // tracker is missing altogether.
            val platinoPrimeSecondYearThreshold =
                currentPointsProgressTrackerPlatinumPrime?.trackerAttributes?.trackerCurrent?.firstOrNull { it.text.equals(PLATINUM_PRIME_SECOND_YEAR, ignoreCase = true) }
            val currentPointsProgressTrackerPreview =
                data.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER_PREVIEW }
            val currentPointsProgressTrackerPreviewValue =
                currentPointsProgressTrackerPreview?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                    ?: 0f
            // Below the preview threshold the regular current points tracker is used instead
            if (currentPointsProgressTrackerPreviewValue >= 30000f) {
                threshold = 60000f
                startDate = currentPointsProgressTrackerPlatinumPrime?.qualificationStartDate
                endDate = currentPointsProgressTrackerPlatinumPrime?.qualificationEndDate
            } else {
                val currentPointsProgressTracker =
                    data.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER }
                currentPointsProgressTrackerPlatinumPrimeValue =
                    currentPointsProgressTracker?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                        ?: 0f
                // Unlike the other branches, the dates here switch to the regular tracker's, so
                // that they match the points being counted.
                startDate = currentPointsProgressTracker?.qualificationStartDate
                endDate = currentPointsProgressTracker?.qualificationEndDate
                threshold = 30000f
            }
        }

        // Example: in the first year with 65000 points, 65000 >= 60000, so the target becomes the
        // INFINITA threshold and the mode is upgrade. With 50000 points the target stays 60000 and
        // the mode is keeping.
        if (currentPointsProgressTrackerPlatinumPrimeValue >= threshold) {
            threshold = totalPointsProgressTracker?.trackerAttributes?.trackerThreshold?.firstOrNull { it.text.equals(CARD_LEVEL_INFINITA, ignoreCase = true) }?.value?.toFloat() ?: 0f
            isEarningMode = false
        }
        return TierPointsInfo(
            currentPoints = currentPointsProgressTrackerPlatinumPrimeValue.toInt(),
            trackerEndPoints = threshold.toInt(),
            isKeeping = isEarningMode,
            startDate = startDate,
            endDate = endDate,
            isPlatinoPrimeYearZero = isPrimeCardMode
        )
    }

    /**
     * Takes the total-points tracker passed in by getTierPoints. The target is always the INFINITA
     * PRIME threshold. isKeeping is true only when the card is already INFINITA PRIME, so for
     * INFINITA the same target counts as an upgrade. No qualification dates are returned.
     */
    private fun getInfinitaPoints(
        tierPointData: ProgressTrackerModel?,
        card: LoyaltyCard
    ): TierPointsInfo {
        val currentProgressTrackerOfTierPoints =
            tierPointData?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                ?: 0f

        val target =
            tierPointData?.trackerAttributes?.trackerThreshold?.firstOrNull { it.text.equals(CARD_LEVEL_INFINITAPRIME, ignoreCase = true) }?.value?.toFloat()
                ?: 0f
        return TierPointsInfo(
            currentPoints = currentProgressTrackerOfTierPoints.toInt(),
            trackerEndPoints = target.toInt(),
            isKeeping = card.category == CARD_LEVEL_INFINITAPRIME,
            startDate = null,
            endDate = null,
        )
    }

    private fun getPlatinoPoints(
        data: ProgressTrackersModel,
        card: LoyaltyCard
    ):TierPointsInfo {
        val progressTrackerOfTotalPoints =
            data.getProgressTrackerOf(CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER)

        val progressTrackerOfTotalPointsCurrentYear =
            data.getProgressTrackerOf(CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER_PREVIEW)

        // Only the year of the regular tracker's qualification end date is used to choose the
        // branch. If the tracker is absent, the year is null and the else branch runs, so the !!
        // in the year branches cannot hit a null tracker.
        val progressTrackerOfTotalPoints2027 =
            progressTrackerOfTotalPoints?.qualificationEndDate
        return when (progressTrackerOfTotalPoints2027?.year) {
            2026 -> {
                // The requirement is met when any preview current entry has text containing the
                // TRACKER_OF_2024_2025 label and a value of at least 6250. Such an entry must
                // carry a value, or the !! throws.
                val isRequirementMet =
                    progressTrackerOfTotalPointsCurrentYear?.trackerAttributes?.trackerCurrent?.any {
                        it.text?.contains(TRACKER_OF_2024_2025) == true &&
                                it.value!!.toFloat() >= PROGRESS_TRACKER_6250
                    } == true
                // Both outcomes keep the level. They differ only in which threshold label supplies
                // the target: the CARD_LEVEL_PLATINO_2026 entry when the requirement is met,
                // otherwise the PLATINO entry.
                if (isRequirementMet) {
                    buildTierPointInfo(
                        progressTrackerOfTotalPoints!!,
                        CARD_LEVEL_PLATINO_2026,
                        isKeeping = true
                    )
                } else {
                    buildTierPointInfo(
                        progressTrackerOfTotalPoints!!,
                        CARD_LEVEL_PLATINO,
                        isKeeping = true
                    )
                }
            }

            // In this year the target is the PLATINO PRIME threshold and it is reported as an
            // upgrade.
            2027 ->
                buildTierPointInfo(
                    progressTrackerOfTotalPoints!!,
                    CARD_LEVEL_PLATINO_PRIME,
                    isKeeping = false
                )

            else -> getLowTierPoints(
                data,
                card
            )
        }
    }

    /**
     * Uses the regular current-points tracker for value, dates and thresholds. KIDS and CLASICA
     * are never keeping. Other categories are keeping only while current points are below their
     * own level's threshold; a missing threshold of 0 makes them not keeping.
     */
    private fun getLowTierPoints(
        response: ProgressTrackersModel,
        loyaltyCard: LoyaltyCard
    ): TierPointsInfo {
        val currentPointsProgressTracker =
            response.progressTrackers.find { it.progressTrackerIdentifier.identifier == CURRENT_POINTS_PROGRESS_TRACKER_IDENTIFIER }

        val currentPoints =
            currentPointsProgressTracker?.trackerAttributes?.trackerCurrent?.firstOrNull()?.value?.toFloat()
                ?: 0f

        val startDate = currentPointsProgressTracker?.qualificationStartDate
        val endDate = currentPointsProgressTracker?.qualificationEndDate

        val currentLevelThreshold = currentPointsProgressTracker?.trackerAttributes?.trackerThreshold?.firstOrNull { loyaltyCard.category.equals(it.text, ignoreCase = true) }?.value?.toFloat()  ?: 0f
        val isKeeping = listOf(CARD_PLASTIC_TYPE_KID, CARD_LEVEL_CLASICA).none { loyaltyCard.category.equals(it, ignoreCase = true) } && currentPoints < currentLevelThreshold

        // The category is compared case-sensitively here, whereas isKeeping above ignores case.
        // Example: ORO with threshold 900 and 1000 points is not keeping, so the target becomes
        // the PLATINO threshold. With 500 points the target stays the ORO threshold. KIDS and
        // unknown categories fall to the else branch and target PLATA.
        val nextLevelTierLabel = when (loyaltyCard.category) {
            CARD_LEVEL_CLASICA -> CARD_LEVEL_PLATA
            CARD_LEVEL_PLATA -> if (isKeeping) CARD_LEVEL_PLATA else CARD_LEVEL_ORO
            CARD_LEVEL_ORO -> if (isKeeping) CARD_LEVEL_ORO else CARD_LEVEL_PLATINO
            CARD_LEVEL_PLATINO -> if (isKeeping) CARD_LEVEL_PLATINO else CARD_LEVEL_PLATINO_PRIME
            else -> CARD_LEVEL_PLATA
        }

        // If no threshold entry matches the chosen label, the target is 0.
        val trackerEndPoint = currentPointsProgressTracker?.trackerAttributes?.trackerThreshold?.firstOrNull { nextLevelTierLabel.equals(it.text, ignoreCase = true) }?.value?.toFloat()  ?: 0f

        return TierPointsInfo(
            currentPoints = currentPoints.toInt(),
            trackerEndPoints = trackerEndPoint.toInt(),
            isKeeping = isKeeping,
            startDate = startDate,
            endDate = endDate
        )
    }

    /**
     * threshold is a label to match against threshold entry text, not a number. trackerAttributes,
     * trackerCurrent and trackerThreshold must all be non-null, or the !! throws. A missing
     * current value or a missing matching label yields 0.
     */
    private fun buildTierPointInfo(
        currentPointData: ProgressTrackerModel,
        threshold: String,
        isKeeping: Boolean
    ): TierPointsInfo {
        val currentPointsValue =
            currentPointData.trackerAttributes!!.trackerCurrent!!.firstOrNull()?.value?.toFloat()?.toInt()
                ?: 0

        val trackerThreshold =
            currentPointData.trackerAttributes!!.trackerThreshold!!.firstOrNull { it.text.equals(threshold, ignoreCase = true) }?.value?.toFloat()?.toInt()
                ?: 0

        val startDate = currentPointData.qualificationStartDate
        val endDate = currentPointData.qualificationEndDate
        return TierPointsInfo(
            currentPoints = currentPointsValue,
            trackerEndPoints = trackerThreshold,
            isKeeping = isKeeping,
            startDate = startDate,
            endDate = endDate
        )
    }

    /**
     * Intermediate result from the calculators that getTierPoints maps into Points.
     * trackerEndPoints is the target for keeping or upgrading, as chosen by isKeeping.
     * isPlatinoPrimeYearZero stays false except in the platinum prime year-zero branch.
     */
    data class TierPointsInfo(
        val currentPoints: Int,
        val trackerEndPoints: Int,
        val isKeeping: Boolean,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val isPlatinoPrimeYearZero: Boolean = false
    )
}
