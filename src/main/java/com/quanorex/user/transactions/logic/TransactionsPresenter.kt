/*
 * Runs a transactions screen: on attach it builds a fresh presenterState, loads sectors through
 * commonsManager, and only after that requests the transaction list from userManager with this
 * presenter as the listener. The listener callbacks write results into the shared presenterState,
 * and every redraw passes the whole state through transactionsViewModelBuilder to the view. The
 * filter form methods change the filter inside that same state, and applyFilter picks one of three
 * request variants from which filter fields are set. retrieveTransactionDetail is separate: it
 * calls the members service synchronously and writes award totals onto the given Transaction.
 * presenterState is lateinit, so afterAttach must run before any other method here.
 */
package com.quanorex.user.transactions.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.agl.members.MembersServiceV2
import com.quanorex.core.services.agl.members.responses.RetrieveTransactionsResponse
import com.quanorex.core.services.loc.responses.entities.Sector
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.net.listeners.RetrieveTransactionsListener
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.logic.viewmodel.TransactionsViewModelBuilder
import com.quanorex.user.transactions.net.builders.RetrieveTransactionsRequestBuilder
import com.quanorex.user.transactions.ui.TransactionsViewController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDate

class TransactionsPresenter @Inject constructor(
        private val userManager: UserManager,
        private val localizationUtils: LocalizationUtils,
        private val commonsManager: CommonsManager,
        private val transactionsViewModelBuilder: TransactionsViewModelBuilder,
        private val retrieveTransactionRequestBuilder: RetrieveTransactionsRequestBuilder,
        private val IBAnalyticsManager: IBAnalyticsManager,
        private val userStorageService: UserStorageService,
        private val membersService: MembersServiceV2
) : BasePresenter<TransactionsViewController>(), RetrieveTransactionsListener {
    /**
     * The single mutable state shared by every callback and filter method; accessing it before
     * afterAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var presenterState: TransactionsPresenterState

    override fun afterAttach() {
        super.afterAttach()
        showLoading()
        // Each attach replaces the state, so lists and filter values from an earlier attach are
        // dropped.
        presenterState = TransactionsPresenterState(
                true, false, emptyList(), 1, null,
                emptyList(), emptyList(),
                TransactionsPresenterState.Filter(
                        false, null, null, null
                )
        )
        // Transactions are requested only from the sector success callback, so a failed sector
        // load means no transaction request is made.
        retrieveSectors()
        IBAnalyticsManager.sendViewEvent("saldos y movimientos")
    }

    private fun retrieveSectors() {
        // On failure the generic error dialog finishes the screen when dismissed.
        commonsManager.getSectors({ sectors: List<Sector> ->
            presenterState.sectors = sectors
            retrieveTransactions()
        }, {
            // SECTORS ERROR
            view?.showError(
                    localizationUtils[R.string.alert_message_generic_error],
            ) { finish() }
        })
    }

    /**
     * Rebuilds the full view model from presenterState on every call, and because it also hides
     * loading, any redraw dismisses the loading indicator.
     */
    fun updateView() {
        view?.update((transactionsViewModelBuilder.build(presenterState)))
        view?.hideLoading()
    }

    /**
     * A null SECTOR value clears the sector. The date ids need a non-null LocalDate, because the
     * non-null cast throws on null or on another type.
     */
    fun onFieldUpdated(
            id: TransactionsViewController.Id, value: Any?
    ) {
        when (id) {
            TransactionsViewController.Id.SECTOR -> presenterState.filter.sector =
                    (value as PickerSelectable?)?.originalReference as Sector?

            TransactionsViewController.Id.DATE_FROM -> presenterState.filter.dateFrom =
                    value as LocalDate

            TransactionsViewController.Id.DATE_TO -> presenterState.filter.dateTo = value as LocalDate
        }
        updateView()
    }


    /**
     * Requests the list with the fixed "1" and "10" arguments and null dates and sector, so the
     * result is unfiltered; state is filled in later by the listener callbacks.
     */
    private fun retrieveTransactions() {
        view?.showLoading()
        presenterState.isLoading = true
        view?.showTransactions(
                userManager.retrieveTransactions(
                        retrieveTransactionRequestBuilder.build(), "1", "10", null, null, null, this
                )
        )
    }

    /**
     * Blocks the calling thread on execute(). For each award category the first matching summary
     * supplies the domain object, and its amount is then replaced by the sum over all matching
     * summaries, with missing amounts counted as 0. For example, "Base Awarding" summaries of 100
     * and 50 give baseAward the currency of the first one and an amount of 150. A category with no
     * match stays null and is written as null. If the call or the parsing throws, the exception is
     * caught and the transaction keeps its earlier fields.
     */
    fun retrieveTransactionDetail(transaction: Transaction) {
        try {

            val transactionResponse: RetrieveTransactionsResponse.Transaction? =
                    membersService.retrieveTransactionsInfo(userStorageService.memberId, transaction.identifier).execute().body();

            var eliteAmount: Transaction.MonetaryAmount? = null;
            var baseAward: Transaction.MonetaryAmount? = null;
            var minimumAwarding: Transaction.MonetaryAmount? = null;
            var cabinAward: Transaction.MonetaryAmount? = null;
            var tierAward: Transaction.MonetaryAmount? = null;
            var promotionalAward: Transaction.MonetaryAmount? = null;
            var standardAward: Transaction.MonetaryAmount? = null;
            var bonusAward: Transaction.MonetaryAmount? = null;
            var enhancementBonus: Transaction.MonetaryAmount? = null;
            var frequentBonus: Transaction.MonetaryAmount? = null;
            var registerBonus: Transaction.MonetaryAmount? = null;

            // A null response body throws here, and the catch below absorbs it.
            val transactionSummaries = transactionResponse?.transactionSummaries!!

            // The elite amount is matched by currency code rather than by description, unlike
            // every other category.
            eliteAmount = transactionSummaries.firstOrNull {
                it.monetaryAmount?.currency?.currencyCode == "TIER_POINTS"
            }?.monetaryAmount?.toDomainModel()

            baseAward = transactionSummaries.firstOrNull {
                it.description  == "Base Awarding"
            }?.monetaryAmount?.toDomainModel()

            minimumAwarding = transactionSummaries.firstOrNull {
                it.description  == "Minimum Awarding"
            }?.monetaryAmount?.toDomainModel()

            cabinAward = transactionSummaries.firstOrNull {
                it.description  == "Cabin Awarding"
            }?.monetaryAmount?.toDomainModel()

            tierAward = transactionSummaries.firstOrNull {
                it.description  == "Tier Awarding"
            }?.monetaryAmount?.toDomainModel()

            promotionalAward = transactionSummaries.firstOrNull {
                it.description  == "Promotional Awarding"
            }?.monetaryAmount?.toDomainModel()

            standardAward = transactionSummaries.firstOrNull {
                it.description  == "Standard award"
            }?.monetaryAmount?.toDomainModel()

            bonusAward = transactionSummaries.firstOrNull {
                it.description  == "Bonus award"
            }?.monetaryAmount?.toDomainModel()

            enhancementBonus = transactionSummaries.firstOrNull {
                it.description  == "Enhancement bonus"
            }?.monetaryAmount?.toDomainModel()

            frequentBonus = transactionSummaries.firstOrNull {
                it.description  == "Frequent bonus"
            }?.monetaryAmount?.toDomainModel()

            registerBonus = transactionSummaries.firstOrNull {
                it.description  == "Registration Bonus"
            }?.monetaryAmount?.toDomainModel()


            // These sums only take effect when the matching firstOrNull above found an object; a
            // null category skips the assignment.
            eliteAmount?.amount = transactionSummaries.filter { it.monetaryAmount?.currency?.currencyCode == "TIER_POINTS" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            baseAward?.amount = transactionSummaries.filter { it.description == "Base Awarding" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            minimumAwarding?.amount = transactionSummaries.filter { it.description == "Minimum Awarding" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            cabinAward?.amount = transactionSummaries.filter { it.description == "Cabin Awarding" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            tierAward?.amount = transactionSummaries.filter { it.description == "Tier Awarding" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            promotionalAward?.amount = transactionSummaries.filter { it.description == "Promotional Awarding" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            standardAward?.amount = transactionSummaries.filter { it.description == "Standard award" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            bonusAward?.amount = transactionSummaries.filter { it.description == "Bonus award" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            enhancementBonus?.amount = transactionSummaries.filter { it.description == "Enhancement bonus" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            frequentBonus?.amount = transactionSummaries.filter { it.description == "Frequent bonus" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            registerBonus?.amount = transactionSummaries.filter { it.description == "Registration Bonus" }.sumBy { it.monetaryAmount?.amount ?: 0 }
            // The transaction is mutated in place, so the caller sees the new values on the same
            // instance.
            transaction.eliteAmount = eliteAmount
            transaction.baseAward = baseAward
            transaction.minimumAwarding = minimumAwarding
            transaction.cabinAward = cabinAward
            transaction.tierAward = tierAward
            transaction.promotionalAward = promotionalAward
            transaction.standardAward = standardAward
            transaction.bonusAward = bonusAward
            transaction.enhancementBonus = enhancementBonus
            transaction.frequentBonus = frequentBonus
            transaction.registerBonus = registerBonus

        } catch (e: Exception) {

        }
    }

    /**
     * Both the full list and the filtered list are set to the response.
     */
    override fun onRetrieveTransactionsSuccess(transactionsResponse: List<Transaction>?) {
        presenterState.transactions = transactionsResponse
        presenterState.filteredTransactions = transactionsResponse
        presenterState.isLoading = false
        // Adds the count to filterSize, so a value of 0 followed by 10 results gives 10; a null
        // filterSize stays null.
        presenterState.filterSize = presenterState.filterSize?.plus(transactionsResponse?.size ?: 0)
        // Hides the form but keeps the chosen filter values, which onRetrieveTransactionsFailed
        // later checks.
        hideFilterForm(false)
        hideLoading()
    }

    override fun onRetrieveTransactionsFailed(errors: DefaultErrorResponse?) {
        hideLoading()

        // With the filter form hidden and no filter applied, a failure closes the screen.
        // Otherwise the server message is displayed and the screen stays open.
        if (!isFilterShown() && presenterState.filter.sector == null && presenterState.filter.dateFrom == null) view?.showError(
                localizationUtils[R.string.alert_message_generic_error],
        ) { finish() }
        else {
            // Only this branch clears isLoading, which lets showFilterForm and applyFilter run
            // again after an error.
            presenterState.isLoading = false
            view?.showError(errors?.errorMessage)
        }

    }

    /**
     * Clears both lists but leaves filterSize unchanged.
     */
    override fun onNoTransactionsFound() {
        hideLoading()
        presenterState.transactions = emptyList()
        presenterState.filteredTransactions = emptyList()
        presenterState.isLoading = false
        hideFilterForm(false)
    }

    /**
     * Sends any HTTP client error down the failure path with null errors, so the else branch shows
     * a null message.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        onRetrieveTransactionsFailed(null)
    }

    fun showFilterForm() {
        // Uses == true because isLoading is compared as a nullable Boolean; the form cannot be
        // opened while a request is pending.
        if (presenterState.isLoading == true) return
        view?.showFilterForm()
        IBAnalyticsManager.sendViewEvent("filtrar movimientos")
        presenterState.filter.reset(true)
        updateView()
    }

    /**
     * With reset true the filter is reset. With false only visibility changes, so the chosen
     * sector and dates stay in place.
     */
    fun hideFilterForm(reset: Boolean) {
        view?.hideFilterForm()
        if (reset) presenterState.filter.reset(false)
        else presenterState.filter.visible = false
        updateView()
    }


    fun clearFilter() {
        // Records whether a start date was set before the reset wipes it.
        val previousFilterDateFrom = presenterState.filter.dateFrom != null

        presenterState.filter.reset(false)
        presenterState.filterSize = 0
        // Sends an unfiltered request. When a start date had been set, retrieveTransactions below
        // sends a second unfiltered request and also shows loading.
        view?.showTransactions(
                userManager.retrieveTransactions(
                        retrieveTransactionRequestBuilder.build(), "1", "10", null, null, null, this
                )
        )
        if (previousFilterDateFrom) {
            retrieveTransactions()
        }
    }

    /**
     * The guard comes after today is computed, so a call while loading still formats the date.
     * Today is taken as a "yyyy-MM-dd" string and parsed into a Joda LocalDate, so it can be
     * compared to dateFrom without the time of day.
     */
    fun applyFilter() {
        val date = Date()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = formatter.format(date)
        if (presenterState.isLoading == true) return
        // A start date equal to today is rejected with the same message as incomplete dates and
        // marks the filter dirty.
        if (presenterState.filter.dateFrom != null && presenterState.filter.dateFrom!!.isEqual(LocalDate(today))) {
            view?.showError(R.string.alert_filter_date_select_both)
            presenterState.filter.isDirty = true
            updateView()
            return
        }
        // Three combinations are accepted: sector alone, both dates without a sector, and a sector
        // with both dates. For example, a sector with only dateFrom falls through to the error at
        // the end.
        if (presenterState.filter.sector != null && presenterState.filter.dateFrom == null && presenterState.filter.dateTo == null) {
            // Setting isLoading before the request blocks repeat submits, and resetting filterSize
            // to 0 lets the success callback count from zero.
            presenterState.isLoading = true
            presenterState.filterSize = 0
            view?.showTransactions(
                    userManager.retrieveTransactions(
                            retrieveTransactionRequestBuilder.build(), "1", "10", null, null, getSectionType(presenterState.filter.sector?.code), this
                    )
            )
            updateView()
            hideFilterForm(false)
            return
        } else if (presenterState.filter.sector == null && presenterState.filter.dateFrom != null && presenterState.filter.dateTo != null) {
            presenterState.isLoading = true
            presenterState.filterSize = 0
            view?.showTransactions(
                    userManager.retrieveTransactions(
                            retrieveTransactionRequestBuilder.build(),
                            "1",
                            "10",
                            presenterState.filter.dateFrom.toString(),
                            presenterState.filter.dateTo.toString(),
                            null,
                            this
                    )
            )
            updateView()
            hideFilterForm(false)
            return
        } else if (presenterState.filter.sector != null && presenterState.filter.dateFrom != null && presenterState.filter.dateTo != null) {
            presenterState.isLoading = true
            presenterState.filterSize = 0
            view?.showTransactions(
                    userManager.retrieveTransactions(
                            retrieveTransactionRequestBuilder.build(),
                            "1",
                            "10",
                            presenterState.filter.dateFrom.toString(),
                            presenterState.filter.dateTo.toString(),
                            getSectionType(presenterState.filter.sector?.code),
                            this
                    )
            )
            updateView()
            hideFilterForm(false)
            return
        }
        // Reached by any unaccepted combination, including an empty filter.
        view?.showError(R.string.alert_filter_date_select_both)
        presenterState.filter.isDirty = true
        updateView()
        return
    }

    /**
     * Maps a sector code to a type label; "642" gives "Hotels", and null or an unlisted code gives
     * "Other Services".
     */
    private fun getSectionType(code: String?): String {
        return when (code) {
            "641" -> "Flights"
            "642" -> "Hotels"
            "643" -> "Cars"
            "23119" -> "Shopping"
            "23131" -> "Finance"
            "99801" -> "Wellness"
            "99803" -> "Leisure"
            else -> "Other Services"
        }
    }

    fun isFilterShown(): Boolean {
        return (presenterState.filter.visible)
    }

    /**
     * The screen requires both a logged-in user and stored user info.
     */
    override fun hasRequiredState(): Boolean {
        return userManager.isUserLogged() && userStorageService.getUserInfo() != null
    }
}
