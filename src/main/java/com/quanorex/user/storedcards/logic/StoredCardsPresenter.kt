/*
 * Drives the stored-cards screen: it loads the user's profile cards into the shared UserState and
 * sends the attached view controller a view model built from that state. Loading starts in
 * reloadProfileCards. A successful load arrives in apply, which stores the response before
 * rebuilding the view. The scan flags set by setScanOptions are kept here and passed to every
 * rebuild. Opening the card form first fetches the countries, then looks up the chosen card in the
 * stored response.
 */
package com.quanorex.user.storedcards.logic

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.responses.GetProfileCardsResponseV3
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.storedcards.logic.viewModel.ScanType
import com.quanorex.user.storedcards.logic.viewModel.StoredCardsViewModelBuilder
import com.quanorex.user.storedcards.ui.StoredCardsViewController
import javax.inject.Inject

class StoredCardsPresenter @Inject constructor(private val userManager: UserManager,
                                               private val commonsManager: CommonsManager,
                                               private val storedCardsViewModelBuilder: StoredCardsViewModelBuilder,
                                               private val userState: UserState,
                                               private val analyticsManager: IBAnalyticsManager)

    : BasePresenter<StoredCardsViewController>(), SuccessCallback<GetProfileCardsResponseV3> {

    /**
     * Both scan flags stay false until setScanOptions runs, so earlier rebuilds pass false for
     * both scan controls.
     */
    private var canScanWithCamera: Boolean = false
    private var canScanWithNfc: Boolean = false

    override fun hasRequiredState(): Boolean {
        return userManager.isUserLogged()
    }

    fun setScanOptions(canScanWithCamera: Boolean, canScanWithNfc: Boolean) {
        this.canScanWithCamera = canScanWithCamera
        this.canScanWithNfc = canScanWithNfc
        updateView()
    }

    override fun afterAttach() {
        super.afterAttach()
        analyticsManager.sendViewEvent("mis tarjetas credito")
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        getView()?.showError(error)
    }

    fun updateView() {
        getView()?.update(storedCardsViewModelBuilder.build(canScanWithCamera, canScanWithNfc))
    }

    /**
     * The response must be stored in userState first, because the builder reads the cards from
     * there and not from this argument.
     */
    override fun apply(successResponse: GetProfileCardsResponseV3) {
        userState.profileCardsResponse = successResponse
        updateView()
        hideLoading()
    }

    fun reloadProfileCards() {
        showLoading()
        userManager.getUserProfileCardsV3(this, { e -> onGenericError(e) })
    }

    fun navigateToCardForm(cardId: String?, scanWithCamera: Boolean = false, scanWithNfc: Boolean = false) {
        userState.profileCardToEdit = cardId
        showLoading()
        // Camera wins when both flags are true; for example, (true, true) gives CAMERA.
        val type = if (scanWithCamera) ScanType.CAMERA else if (scanWithNfc) ScanType.NFC else ScanType.NONE
        commonsManager.getCountries({
                    countries ->
                        userState.profileCardCountries = countries
                        // If no stored card matches cardId, card is null and the form is opened
                        // with no card info.
                        val card = userState.profileCardsResponse?.firstOrNull { it.profileCardId == cardId }
                        getView()?.navigateToCardForm(type, card?.toCreditCardInfo())
                        hideLoading() },
                { showError() },
                this)
    }
}
