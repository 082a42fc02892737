/*
 * Builds one TransactionsViewModel from the presenter state and the user data in storage. build
 * reads the user info and the loyalty card category from UserStorageService, then passes them to
 * the helper methods below. Those helpers work out the elite-points and flights progress circles,
 * the counting-period date range and a localized hint. The filter section comes only from
 * presenter state, through the date and picker field builders. When no card is stored the category
 * falls back to "CLASICA"; getProgressHint reads the card again and applies the same fallback.
 */
package com.quanorex.user.transactions.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.helpers.UserInfoPointsHelper
import com.quanorex.core.entities.user.LevelUpgrade
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.UserInfo
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.builders.DateFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel
import com.quanorex.user.transactions.logic.TransactionsPresenterState
import java.text.NumberFormat
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * The builder keeps no state between calls, so each build call reads storage again and reflects
 * its contents at that moment.
 */
class TransactionsViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val userStorageService: UserStorageService,
    private val userInfoPointsHelper: UserInfoPointsHelper,
    private val dateUtils: DateUtils
) {

    fun build(
        presenterState: TransactionsPresenterState
    ): TransactionsViewModel {

        val userInfo = userStorageService.getUserInfo()
        // A missing card and a card with a null category both become "CLASICA", and that string
        // drives the flights and hint choices below.
        val cardLevel = userStorageService.getUserLoyaltyCard()?.category ?: "CLASICA"
        val currentLevelPoints = userInfoPointsHelper.getCurrentElitePoints(userInfo)
        val isLoading = presenterState.isLoading
        val showSuccessView = presenterState.refresh
        // NumberFormat uses the default locale, so 12345 may become "12,345" or "12.345" depending
        // on the device.
        val aviosAmount = getFormattedAmount(userStorageService.getUserAviosAmount())
        // Any null in the userInfo, points or totals chain gives 0, shown as "0".
        val iberiaPasses = getFormattedAmount(userInfo?.points?.totals?.historicElite ?: 0)
        // Each date field is valid only when the other date is empty or both dates are set, so
        // choosing just an end date marks the start field invalid. Both fields allow dates from
        // two years ago up to today, measured when build runs. transactionCount counts
        // filteredTransactions, while results below is taken from transactions.
        val data = TransactionsViewModel.Filter(
            visible = presenterState.filter.visible,
            transactionCount = (presenterState.filteredTransactions?.size ?: 0).toString(),
            fromDate = DateFieldViewModelBuilder("DATE_FROM")
                .setValue(presenterState.filter.dateFrom)
                .setDateLabel(dateUtils.getFullDateRegionDependent(presenterState.filter.dateFrom))
                .setMaxDate(LocalDate.now())
                .setMinDate(LocalDate.now().minusYears(2))
                .setDirty(presenterState.filter.isDirty)
                .setValid(
                    presenterState.filter.dateTo == null || (
                            presenterState.filter.dateTo != null && presenterState.filter.dateFrom != null
                            )
                )
                .build(),
            toDate = DateFieldViewModelBuilder("DATE_TO")
                .setValue(presenterState.filter.dateTo)
                .setDateLabel(dateUtils.getFullDateRegionDependent(presenterState.filter.dateTo))
                .setMaxDate(LocalDate.now())
                .setMinDate(LocalDate.now().minusYears(2))
                .setDirty(presenterState.filter.isDirty)
                .setValid(
                    presenterState.filter.dateFrom == null || (
                            presenterState.filter.dateFrom != null && presenterState.filter.dateTo != null
                            )
                )
                .build(),
            sector = PickerFieldViewModelBuilder("SECTOR")
                .setValueList(presenterState.sectors.map {
                    // Each sector becomes an option keyed by its code that carries the sector
                    // itself and shows its description.
                    PickerSelectable(it.code, it, it.description)
                })
                .setValue(
                    presenterState.sectors.firstOrNull {
                        // The selected sector is matched by code, so a filter sector whose code is
                        // not in the current list leaves the picker with no value.
                        it.code == presenterState.filter.sector?.code
                    }?.let { PickerSelectable(it.code, it, it.description) }
                )
                .setCanDelete(true)
                .build()
        )
        val filterLabel = presenterState.filterSize
        // The progress graph flag is set to true on every build.
        val showProgress = true
        val pointsNeededHint = getProgressHint(userInfo)
        val flightProgress = getFlightsProgress(userInfo, cardLevel)
        val pointsElite = getEliteProgress(userInfo, currentLevelPoints)
        val dates = getProgressDates(userInfo?.points?.levelUpgrade)
        val transactions = presenterState.transactions
        return TransactionsViewModel(
            isLoading = isLoading,
            refresh = showSuccessView,
            aviosAmount = aviosAmount,
            eliteAmount = iberiaPasses,
            filterData = data,
            filterSize = filterLabel,
            isActiveGraph = showProgress,
            progressText = pointsNeededHint,
            progressFlights = flightProgress,
            progressElite = pointsElite,
            progressDates = dates,
            results = transactions
        )
    }

    /**
     * When the helper returns null points, the result is null and no elite circle is built.
     * Otherwise the circle's max is the total the helper reports as needed to progress or
     * maintain.
     */
    fun getEliteProgress(userInfo: UserInfo?, currentLevelPoints: Int?) = currentLevelPoints?.let {
        CircularProgressViewModel(
            label = localizationUtils.get(R.string.label_elite_points),
            current = currentLevelPoints,
            max = userInfoPointsHelper.getTotalElitePointsToProgressOrMaintain(userInfo)
        )
    }

    /**
     * A flights circle is built when the helper allows upgrading by flights for this category, or
     * when the category is "ORO" and the user is keeping their level. In every other case the
     * result is null.
     */
    fun getFlightsProgress(userInfo: UserInfo?, cardLevel: String) =
        if (userInfoPointsHelper.canUpgradeWithFlights(cardLevel) || (cardLevel == "ORO" &&
                    userInfoPointsHelper.isKeeping(userInfo))
        ) {
            CircularProgressViewModel(
                localizationUtils.get(R.string.label_flights),
                userInfoPointsHelper.getFlightProgress(userInfo, cardLevel),
                userInfoPointsHelper.getTotalFlightsToUpgradeOrMaintain(userInfo)
            )
        } else {
            null
        }

    /**
     * Produces "begin - end" from the elite counting dates. It returns "" when there is no upgrade
     * data or when both dates equal today. Because the test uses ||, a range is shown as soon as
     * either date differs from today.
     */
    private fun getProgressDates(
        levelUpgrade: LevelUpgrade?
    ) = levelUpgrade?.let {
        if (it.eliteCountingBeginDate != LocalDate.now() ||
            it.eliteCountingEndDate != LocalDate.now()
        ) {
            dateUtils.getFullDateRegionDependent(it.eliteCountingBeginDate) +
                    " - " + dateUtils.getFullDateRegionDependent(it.eliteCountingEndDate)
        } else {
            ""
        }
    } ?: ""

    /**
     * The checks run in a fixed order. "INFINITA PRIME" gets no hint, then the year-zero flag
     * returns the keeping text, then the keeping state chooses between the two templates.
     */
    private fun getProgressHint(userInfo: UserInfo?): String? {
        with(userStorageService.getUserLoyaltyCard()) {
            val userCardLevel = this?.category ?: "CLASICA"
            if (userCardLevel == "INFINITA PRIME")
                return null

            if (userInfo?.points?.levelUpgrade?.isPlatinoPrimeYearZero == true) {
                return localizationUtils.get(R.string.label_keeping_points)
            }

            // When keeping, {{level}} is filled with the label of the current category. A category
            // not listed leaves the suffix empty.
            if (userInfoPointsHelper.isKeeping(userInfo)) {
                var levelSufix = ""
                val key = localizationUtils.get(R.string.label_progress_elite_level_maintain)
                when (userCardLevel) {
                    "CLASICA" -> levelSufix = localizationUtils.get(R.string.label_card_level_clasica)
                    "PLATA" -> levelSufix = localizationUtils.get(R.string.label_card_level_plata)
                    "ORO" -> levelSufix = localizationUtils.get(R.string.label_card_level_oro)
                    "PLATINO" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_platino)

                    "INFINITA" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_infinita)

                    "PLATINO PRIME" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_platino_prime)
                }
                return key.replace("{{level}}", levelSufix)
            } else {
                // Otherwise {{card_level}} gets the label of the target category: "CLASICA" maps
                // to plata, "PLATA" to oro, and "PLATINO PRIME" to infinita.
                val key = localizationUtils.get(R.string.label_close_to_card)
                var levelSufix = ""
                when (userCardLevel) {
                    "CLASICA" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_plata)

                    "PLATA" -> levelSufix = localizationUtils.get(R.string.label_card_level_oro)
                    "ORO" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_platino)
                    "PLATINO" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_platino_prime)
                    "INFINITA" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_infinita_prime)
                    "PLATINO PRIME" -> levelSufix =
                        localizationUtils.get(R.string.label_card_level_infinita)
                }
                return key.replace("{{card_level}}", levelSufix)
            }
        }
    }

    /**
     * A new default-locale formatter is created on every call.
     */
    private fun getFormattedAmount(amount: Int): String {
        val numberFormat = NumberFormat.getNumberInstance()
        return numberFormat.format(amount)
    }
}
