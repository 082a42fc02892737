package com.quanorex.trips.mmb.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel.FailedConditionCode
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.mmb.flightchange.usecases.GetVoluntaryChangesLogUseCase
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MMBPresenter(
    private val tripsState: TripsState,
    private val localizationUtils: LocalizationUtils,
    internal val ibAnalyticsManager: IBAnalyticsManager,
    private val remoteConfiguration: RemoteConfiguration,
    private val getVoluntaryChangesLogUseCase: GetVoluntaryChangesLogUseCase
) : BasePresenter<MMBViewController>(), GetSecurityInformationListener, ExpirableListener {

    enum class MenuItemId {
        Calendar, checkin, voucher, share, flight_change, documents, boarding_pass, baggageTracking, vipLoungesInvitation, ancillaries, invoice, booking_name_change
    }
    
    fun onBottomMenuItemClicked(id: MenuItemId) {
        when (id) {
            MenuItemId.Calendar -> addToCalendar()
            MenuItemId.checkin -> onCheckinClick()
            MenuItemId.voucher -> onVoucherSelected()
            MenuItemId.share -> shareBooking()
            MenuItemId.flight_change -> {
                // The native voluntary change flow needs three things: the global flag on, a
                // reshop model present, and voluntary change available. If any is missing, the
                // user gets either the web view or an explanatory error.
                if (!remoteConfiguration.bool(RemoteConfigurationsKeys.GLOBAL_VOLUNTARY_FLIGHT_CHANGE.key)
                    || tripsState.reshopConditionModel == null
                    || tripsState.reshopConditionModel?.isVoluntaryChangeAvailable() == false) {
                    // Involuntary or on-demand modification options still allow a change through
                    // the web view, even when voluntary change is blocked.
                    if (tripsState.retrieveOrderResponse?.hasInvoluntaryChangeOption() == true
                        || tripsState.retrieveOrderResponse?.hasOnDemandModification() == true) {
                        goToFlightChangeWebView()
                    } else {
                        // Only an explicit false gives a specific reason. A null flag,
                        // capabilities object or reshop model falls through to the generic error.
                        if (tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.enabled == false) {
                            // Only the first reservation-level failed condition picks the message.
                            // A missing or unlisted code goes on to the slice-level check.
                            when (tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.reservationFailedConditions?.firstOrNull()?.code) {
                                FailedConditionCode.MU_NDCCHANGE_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_ndc_flight_change_not_allowed)
                                }
                                FailedConditionCode.MU_FLIGHTCHANGE_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_flight_change_not_allowed)
                                }
                                FailedConditionCode.MU_PAXLIST_ANCILLARIES_NOT_FOUND -> {
                                    getView()?.showError(R.string.alert_message_ancillaries_not_found)
                                }
                                FailedConditionCode.MU_ORDERID_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_order_locator_not_ok)
                                }
                                FailedConditionCode.MU_FORMOFPAYMENT_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_form_of_payment_not_ok)
                                }
                                FailedConditionCode.MU_PNR_MULTICITY -> {
                                    getView()?.showError(R.string.alert_message_multicity_pnr)
                                }
                                FailedConditionCode.MU_PNR_GROUP -> {
                                    getView()?.showError(R.string.alert_message_group_pnr)
                                }
                                FailedConditionCode.MU_PNR_EMDPENDISS -> {
                                    getView()?.showError(R.string.alert_message_pending_issuance_emds)
                                }
                                FailedConditionCode.MU_TKT_REISSUED -> {
                                    getView()?.showError(R.string.alert_message_reissued_tickets_not_ok)
                                }
                                FailedConditionCode.MU_ORDERSTATUS_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_order_status_not_ok)
                                }
                                FailedConditionCode.MU_TKT_NOT_OK -> {
                                    getView()?.showError(R.string.alert_message_passenger_tickets_not_ok)
                                }
                                FailedConditionCode.MU_UNACCOMPANIEDMINOR_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_unnacompanied_minors_not_allowed)
                                }
                                FailedConditionCode.MU_PNRPAYMENT_NOTPAYMENTINFOFOUND -> {
                                    getView()?.showError(R.string.alert_message_no_payment_info_agencies)
                                }
                                FailedConditionCode.MU_REDEMPTION_PAYRESERVE_POINTS -> {
                                    getView()?.showError(R.string.alert_message_redemption_reserve_points)
                                }
                                FailedConditionCode.MU_REDEMPTION_PAYRESERVE_AVIOS -> {
                                    getView()?.showError(R.string.alert_message_redemption_reserve_avios)
                                }
                                FailedConditionCode.MU_EMDS_NOT_ALLOWED -> {
                                    getView()?.showError(R.string.alert_message_emds_not_allowed)
                                }
                                else -> {
                                    // No reservation-level reason: look at the last slice's first failed condition
                                    val failedCondition = tripsState.reshopConditionModel?.flightChangeCapabilities?.voluntaryChanges?.slices?.lastOrNull()?.failedConditions?.firstOrNull()
                                    // Only the last slice's first failed condition is consulted.
                                    // Earlier slices never affect the message.
                                    when (failedCondition?.code) {
                                        FailedConditionCode.MU_NEXT_FLIGHT_IN_SHUT -> {
                                            getView()?.showError(R.string.label_changes_air_shuttle_same_day_cki)
                                        }
                                        FailedConditionCode.MU_SEGMENTS_FLOWN -> {
                                            getView()?.showError(R.string.label_changes_info_slice_with_flown_segments)
                                        }
                                        FailedConditionCode.MU_HOURS_TAKE_OFF -> {
                                            getView()?.showError(R.string.label_changes_info_slice_near_to_takeoff)
                                        }
                                        FailedConditionCode.MU_SEGMENTS_NOT_OK -> {
                                            getView()?.showError(R.string.label_changes_info_segment_status_not_ok)
                                        }
                                        FailedConditionCode.MU_COUPONS_NOT_OK -> {
                                            getView()?.showError(R.string.label_changes_info_coupons_not_ok)
                                        }
                                        else -> {
                                            // This is the fallback when neither the reservation
                                            // nor the last slice gives a recognised reason.
                                            getView()?.showError()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Voluntary changes are not explicitly disabled here, so no failed
                            // condition is available to explain the block.
                            getView()?.showError()
                        }
                    }
                } else if (remoteConfiguration.bool(RemoteConfigurationsKeys.NATIVE_VOLUNTARY_FLIGHT_CHANGE.key)
                    && tripsState.retrieveOrderResponse?.hasLargeFamilyDiscount() == false
                    && tripsState.retrieveOrderResponse?.currency?.code == "EUR"
                ) {
                    (this as CoroutineScope).launch {
                        // This branch also requires the native flag, a known absence of large
                        // family discount, and EUR currency. A null order response makes the
                        // discount check fail, so that case goes to the web view instead. The log
                        // request is only sent when a flow id exists. It is launched without being
                        // awaited, so navigation below does not wait for it.
                        tripsState.retrieveOrderResponse?.flowId?.let {
                            getVoluntaryChangesLogUseCase.execute(GetVoluntaryChangesLogUseCase.Input(it))
                        }
                    }

                    // Both the reshop conditions and the imported order must be present. If either
                    // is null, the handler returns silently, with no analytics flow and no
                    // navigation. The array widens both to a common supertype, so the casts below
                    // restore their types.
                    val (reshopConditions, orderModel) = arrayOf(
                        tripsState.reshopConditionModel,
                        tripsState.importOrderModel
                    )
                        .takeIf { it.all { it != null } }
                        ?.filterNotNull()
                        ?: return

                    // The flight change analytics flow is started only after both navigation
                    // inputs are confirmed non-null.
                    ibAnalyticsManager.initFlow(Analytics.FlowViews.FLIGHT_CHANGE)
                    getView()?.navigateToVoluntaryFlightChange(
                        reshopConditions as ReShopConditionModel, orderModel as ImportOrderModel
                    )
                } else goToFlightChangeWebView()
            }
            MenuItemId.documents -> onDocumentationRequired()
            MenuItemId.boarding_pass -> onDownloadBoardingPassClick(getDownloadGoogleWalletFromMenuPossible())
            MenuItemId.baggageTracking -> onBaggageTracking()
            MenuItemId.vipLoungesInvitation -> onVipLoungesInvitations(
                VipLoungesInvitationsAnalytics.AnalyticsEvent.OnVipLoungesInvitationModalClick
            )
            MenuItemId.ancillaries -> navigateToAncillaries()
            MenuItemId.invoice -> getInvoicesDetails()
            MenuItemId.booking_name_change -> navigateToChangeBookingName()
        }

    }

    /**
     * Every occurrence of the locator and surname placeholders is replaced case-sensitively. The
     * URL template must spell them exactly as {{locator}} and {{surname}}.
     */
    private fun goToFlightChangeWebView() {
        getView()?.openURLInWebview(
            localizationUtils.get(R.string.url_alert_mmb_disruption)
                .replace("{{locator}}", tripsState.locator, false)
                .replace("{{surname}}", tripsState.surname, false)
        )
    }
}
