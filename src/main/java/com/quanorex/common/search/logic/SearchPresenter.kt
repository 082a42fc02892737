/*
 * Holds the shared logic of a booking search form whose concrete subclasses supply search,
 * clearCache and navigateToCheckin. Field edits, submits and deep navigations all write into one
 * lazily created SearchPresenterState and then rebuild the whole view model from it, so the view
 * never holds its own copy of the form. Submitting marks the form dirty, refreshes the view and
 * then calls the subclass search. It also handles importing an order for sharing, building the
 * share text, hiding a saved booking behind a confirmation dialog, and login routing.
 */
package com.quanorex.common.search.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.android.domain.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager
import com.quanorex.common.search.logic.viewmodel.builder.SearchViewModelBuilder
import com.quanorex.common.search.ui.SearchViewController
import com.quanorex.common.search.ui.SearchViewController.Id
import com.quanorex.core.entities.Flow
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.listeners.RetrieveImportOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.net.TripsManager
import kotlinx.coroutines.runBlocking

abstract class SearchPresenter(
    private val searchViewModelBuilder: SearchViewModelBuilder,
    private val userManager: UserManager,
    private val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val dateUtils: DateUtils,
    private val userStorageService: UserStorageService,
    val completeBookingSearchCacheManager: CompleteBookingSearchCacheManager,
    private val deleteSavedOrderUseCase: DeleteSavedOrderUseCase
) : BasePresenter<SearchViewController>(), RetrieveImportOrderListener {

    /**
     * This single state object is read and written by every handler here, and it survives
     * reattachment, where afterReattach redraws the view from it.
     */
    internal val presenterState by lazy { SearchPresenterState() }
    override fun hasRequiredState(): Boolean = true

    override fun afterReattach() {
        super.afterReattach()
        updateView()
    }

    /**
     * Only SURNAME and LOCATOR are stored. Any other id changes nothing but still triggers a
     * redraw.
     */
    fun onFieldUpdated(id: Id, value: String) {
        when (id) {
            Id.SURNAME -> presenterState.surname = value
            Id.LOCATOR -> presenterState.locator = value
            else -> {}
        }
        updateView()
    }

    fun updateView() {
        // The view model is rebuilt from the full state each time. isCheckin is true only when the
        // concrete subclass is CheckinSearchPresenter.
        view?.update(
            searchViewModelBuilder.build(
                presenterState = presenterState,
                isCheckin = this is CheckinSearchPresenter
            )
        )
    }

    fun onSubmit() {
        // dirtyForm is set before the redraw so the builder sees a submitted form, for example
        // when it decides whether to show validation errors.
        presenterState.dirtyForm = true
        hideKeyboard()
        updateView()
        search(presenterState.surname, presenterState.locator)
    }

    abstract fun search(surname: String, locator: String)

    abstract fun clearCache()


    override fun onRetrieveImportOrderSuccess(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String
    ) {
        // Loading is hidden before the selector appears, and isSharing is cleared only after it
        // has been shown.
        hideLoading()
        view?.showShareSelector(retrieveOrderResponse, locator, surname)
        presenterState.isSharing = false
    }

    fun retrieveImportOrder(surname: String, locator: String) {
        // isSharing is set before the request starts. The failure callback clears it again and
        // hands the error to onGenericError, which also hides the loading indicator. tripsManager
        // takes the locator before the surname.
        presenterState.isSharing = true
        showLoading()
        tripsManager.retrieveImportOrderOnBackground(locator, surname, { onRetrieveImportOrderSuccess(it, locator, surname) }, {
            presenterState.isSharing = false
            onGenericError(it)
        })
    }

    fun createTextToShare(retrieveOrderResponse: RetrieveOrderResponse): String {
        // Each replace substitutes every occurrence of its placeholder. Null codes become empty
        // text. For example, with locator ABC123 and departure city Madrid, "{{locator}} from
        // {{departureCity}}" becomes "ABC123 from Madrid".
        var textToShare = localizationUtils.get(R.string.label_share_template_booking)
            .replace("{{locator}}", retrieveOrderResponse.locator)
            .replace("{{departureCode}}", retrieveOrderResponse.departureCode.orEmpty())
            .replace("{{departureCity}}", retrieveOrderResponse.departureCity)
            .replace("{{arrivalCity}}", retrieveOrderResponse.arrivalCity)
            .replace("{{arrivalCode}}", retrieveOrderResponse.arrivalCode.orEmpty())

        // A null date still removes its placeholder, so no raw {{arrivalDate}} or
        // {{departureDate}} is left in the text.
        textToShare = retrieveOrderResponse.arrivalDate?.let {
            textToShare.replace("{{arrivalDate}}", dateUtils.getDayMonthAndHourFromDate(it))
        } ?: textToShare.replace("{{arrivalDate}}", "")

        textToShare = retrieveOrderResponse.departureDate?.let {
            textToShare.replace("{{departureDate}}", dateUtils.getDayMonthAndHourFromDate(it))
        } ?: textToShare.replace("{{departureDate}}", "")
        return textToShare
    }

    abstract fun navigateToCheckin(locator: String, surname: String)

    /**
     * This takes the same path as a manual submit, so dirtyForm is set and search runs. It differs
     * from navigateToConfirmOnHold only in confirmOnHold.
     */
    fun navigateToBooking(locator: String, surname: String) {
        presenterState.apply {
            this.locator = locator
            this.surname = surname
            this.confirmOnHold = false
        }
        onSubmit()
    }

    fun navigateToConfirmOnHold(locator: String, surname: String) {
        presenterState.apply {
            this.locator = locator
            this.surname = surname
            this.confirmOnHold = true
        }
        onSubmit()
    }

    fun onRemoveClicked(locator: String) {
        view?.showError(
            localizationUtils.get(R.string.alert_title_attention),
            localizationUtils.get(R.string.alert_hide_booking),
            { dialog ->
                runBlocking { deleteSavedOrderUseCase.invoke(locator) }
                runBlocking { completeBookingSearchCacheManager.hide(locator) }
                userStorageService.addToBlacklist(locator)
                view?.reloadTrips()
                dialog.dismiss()
            },
            { dialog -> dialog.dismiss() }
        )
    }

    fun onLoginButtonClick() {
        if (userManager.isUserLogged()) {
            view?.navigateToIberiaPlusProfile()
        } else {
            // A guest is sent to login with Flow.USER and 0 as arguments.
            view?.navigateToLogin(Flow.USER, 0)
        }
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        // Loading is hidden first so no progress indicator stays on screen beneath the error.
        hideLoading()
        view?.showError(error)
    }
}
