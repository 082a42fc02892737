/*
 * Drives the check-in upgrade offer screen. Each selected segment's choice is kept in one map,
 * from segment id to offer id or "default". The per-segment view models are rebuilt from that map
 * after every change, and the price and button text are then recomputed. Accept sends one offer
 * id, a combined offer id or null through putUpgrading, and decline always sends null. The upgrade
 * callback then loads ancillaries or boarding passes and navigates to match. afterAttach must run
 * before any selection or accept call, because those calls use the lateinit map and the view-model
 * list that afterAttach fills.
 */
package com.quanorex.checkin.presenters

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.models.upgrading.UpgradingOfferCalculator
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.PutUpgradingListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.ui.viewControllers.UpgradingViewController
import com.quanorex.checkin.ui.viewModels.factories.upgrading.UpgradingSegmentOffersViewModelFactory
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingSegmentOffersViewModel
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.pacc.responses.PutUpgradingResponse
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class UpgradingPresenter @Inject constructor(
    internal val checkinState: CheckinState,
    private val localizationUtils: LocalizationUtils,
    private val checkinManager: CheckinManager,
    private val upgradingOfferCalculator: UpgradingOfferCalculator,
    private val upgradingSegmentOffersViewModelFactory: UpgradingSegmentOffersViewModelFactory,
    val iBAnalyticsManager: IBAnalyticsManager,
    val ancillariesManager: AncillariesManager
) : BasePresenter<UpgradingViewController>(), PutUpgradingListener, ExpirableListener,
    GetBoardingPassesListener {

    /**
     * Stays null until afterAttach. updatePriceWithUserSelections and allowCombinedOfferWithOffer
     * dereference it with !!, so they fail if called earlier.
     */
    private var segmentOffersViewModels: List<UpgradingSegmentOffersViewModel>? = null
    /**
     * Changed only by onTermsCheckboxChanged. It starts false, so accepting any non-default offer
     * is refused until the box is checked.
     */
    private var termsAccepted: Boolean = false
    /**
     * The same map instance is handed to the factory on every rebuild, so the view models take
     * their selected state from it.
     */
    private lateinit var userOfferSelections: MutableMap<String, String>

    fun onAgreementTextClick() {
        view!!.showError(
            localizationUtils.get(R.string.alert_title_info),
            checkinState.upgradingInfo.termsAndConditions
        )
    }

    override fun afterAttach() {
        // A fresh map is created on each attach, which resets every segment to "default".
        userOfferSelections = hashMapOf()
        // "default" marks a segment without a chosen upgrade offer
        checkinState.selectedSegmentList.forEach { segment ->
            userOfferSelections.put(segment.id!!, "default")
        }
        segmentOffersViewModels = upgradingSegmentOffersViewModelFactory.get(
            checkinState.upgradingInfo,
            checkinState.selectedSegmentList,
            userOfferSelections
        )
        view!!.updateOffers(segmentOffersViewModels)
        // Runs after the view models are assigned, because it reads segmentOffersViewModels.
        updatePriceWithUserSelections()
        this.iBAnalyticsManager.sendCheckinView("upgrading tarifa")
    }

    override fun hasRequiredState(): Boolean {
        return checkinState.hasBasicState()
    }

    fun onSegmentOfferSelected(
        upgradingSegmentOffersViewModel: UpgradingSegmentOffersViewModel,
        upgradingOfferViewModel: UpgradingOfferSelectionViewModel
    ) {
        // Unselecting an option puts its segment back to "default" without any combination check.
        if (!upgradingOfferViewModel.isSelected) {
            userOfferSelections[upgradingSegmentOffersViewModel.offerFlightInfo.id] = "default"
        } else {
            // The check runs against the view models from before this click. A disallowed
            // combination is refused by resetting this segment to "default".
            if (!allowCombinedOfferWithOffer(upgradingOfferViewModel)) {
                view!!.showError(localizationUtils.get(R.string.label_offer_not_available))
                userOfferSelections[upgradingSegmentOffersViewModel.offerFlightInfo.id] = "default"
            } else {
                userOfferSelections[upgradingSegmentOffersViewModel.offerFlightInfo.id] =
                    upgradingOfferViewModel.offerId
            }
        }

        // Rebuilding from the updated map keeps each option's isSelected flag in step with the
        // selections.
        segmentOffersViewModels = upgradingSegmentOffersViewModelFactory.get(
            checkinState.upgradingInfo,
            checkinState.selectedSegmentList,
            userOfferSelections
        )

        view!!.updateOffers(segmentOffersViewModels)
        updatePriceWithUserSelections()
    }

    private fun updatePriceWithUserSelections() {
        // Takes the first selected option of each segment and drops segments with none. For
        // example, three segments with one selected option give a one-item list for the
        // calculator.
        val selectedOffersViewModels =
            Lists
                .filter(
                    segmentOffersViewModels!!
                        .map { segmentOffersViewModel ->
                            Lists.find(
                                segmentOffersViewModel.offerOptions
                            ) { it.isSelected }
                        }) { it != null }

        val upgradingPriceViewModel =
            upgradingOfferCalculator.calculate(selectedOffersViewModels, checkinState.upgradingInfo)

        view!!.updatePrice(upgradingPriceViewModel)
        // The button text depends only on whether at least one option is selected.
        view!!.setMainButtonText(selectedOffersViewModels.isNotEmpty())
    }

    private fun allowCombinedOfferWithOffer(offer: UpgradingOfferSelectionViewModel): Boolean {
        // For each segment, takes a selected option belonging to another segment, or else the new
        // offer itself, then drops default offers. For example, if segment A holds a non-default
        // selection and the user picks on B, the list is A's option plus the new offer.
        val allSelectedOffersExceptActualOffer = Lists.filter(
            segmentOffersViewModels!!
                .map { segmentOffersViewModel ->
                    Lists.find(segmentOffersViewModel.offerOptions) { offerOptions ->
                        offerOptions.isSelected && offerOptions.segmentId != offer.segmentId
                    } ?: offer
                }
        ) { option -> !option.defaultOffer }

        // Zero or one real offer needs no combined fare, so it is always allowed.
        if (allSelectedOffersExceptActualOffer.size <= 1) {
            return true
        }

        // Two or more real offers are allowed only if upgradingInfo holds a combined offer
        // covering them.
        val combinedOfferFound =
            checkinState.upgradingInfo.getCombinedForSelectedOffers(
                allSelectedOffersExceptActualOffer
            )

        return combinedOfferFound != null
    }

    fun onDeclineClick() {
        showLoading()
        checkinManager.putUpgrading(checkinState.checkinId, null, this)
    }

    fun onAcceptClick() {
        var offerId: String? = null
        // Only the real offer ids are kept. Segments still marked "default" count as unchosen.
        val filteredOffersSelected = userOfferSelections.values.filter { it != "default" }

        // Terms are enforced only when something is chosen. An accept with no offers goes through
        // with a null offerId, just like decline.
        if (!termsAccepted && filteredOffersSelected.isNotEmpty()) {
            view!!.showError(localizationUtils.get(R.string.alert_message_terms_and_condition))
            return
        }

        // One choice is looked up directly, while two or more are resolved from the whole segment
        // map. If either lookup returns nothing, offerId stays null.
        if (filteredOffersSelected.size == 1) {
            offerId = checkinState.upgradingInfo.getOfferWithId(filteredOffersSelected[0])?.id
        } else if (filteredOffersSelected.size >= 2) {
            offerId =
                    checkinState.upgradingInfo.getCombinedForSegmentAndOfferIdSelection(
                        userOfferSelections
                    )?.id
        }

        showLoading()
        checkinManager.putUpgrading(checkinState.checkinId, offerId, this)
    }

    fun onTitleInfoClick() {
        val infoMsg =
            if (checkinState.upgradingInfo.isCRMUpgrading) {
                localizationUtils.get(R.string.alert_upg_crm_info)
            } else {
                localizationUtils.get(R.string.alert_upg_info)
            }
        view!!.showError(localizationUtils.get(R.string.alert_title_info), infoMsg)
    }

    override fun onPutUpgradeSuccess(response: PutUpgradingResponse?) {
        // Assigned seats are updated only when the response lists at least one accepted segment.
        response?.let {
            if (!it.acceptedSegments.isNullOrEmpty())
                checkinState.updateAssignedSeats(it.acceptedSegments)
        }

        // With ancillaries disabled, the flow goes straight to boarding passes.
        if (checkinState.ancillariesDisabled) {
            checkinManager.getBoardingPasses(checkinState.checkinId, this)
        } else {
            ancillariesManager.getAncillaries(
                checkinState.flowId!!,
                success = {
                    if (it.isAnyForCheckinAvailable) {
                        // Stored before the summary request, so the ancillaries screen has both
                        // responses once it is reached.
                        checkinState.ancillariesResponse = it
                        ancillariesManager.getAncillariesSummary(
                            checkinState.flowId!!,
                            success = { response ->
                                checkinState.ancillariesSummaryResponse = response
                                checkinState.currentPaymentIssuingCountry =
                                    response.getIssueCountry()

                                hideLoading()
                                view?.navigateToAncillariesView()
                            },
                            failureCallback = { },
                            listener = this
                        )
                    } else {
                        checkinManager.getBoardingPasses(checkinState.checkinId, this)
                    }
                },
                listener = this,

                failureCallback = {
                    checkinManager.getBoardingPasses(checkinState.checkinId, this)
                })
        }
    }

    override fun onGetBoardingPassesSuccess(response: GetBoardingPassesMethodsResponse) {
        // Saved in checkinState for the boarding passes screen before navigating there.
        checkinState.boardingPassesMethodsResponse = response
        view!!.navigateToBoardingPasses()
    }

    override fun onCheckinExpired() {
        hideLoading()
        view!!.onCheckinSessionExpired(checkinState.locatorAndSurname)
    }

    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }

    fun onTermsCheckboxChanged(isChecked: Boolean) {
        termsAccepted = isChecked
    }

    override fun onLockedUserException() {
        // Dismissing the locked-user message sends the user back to the check-in start.
        view!!.showError(localizationUtils.get(R.string.alert_message_locked_user)) {
            view!!.navigateToCheckinStart()
        }
    }

    override fun onGetBoardingPassesFailure(errorAs: DefaultErrorResponse) {
        hideLoading()
        view!!.showError(errorAs)
    }

    override fun onExpired(error: HttpClientError) {
        // Shows the session-expired error on the view.
        view!!.showSessionExpiredError()
    }
}
