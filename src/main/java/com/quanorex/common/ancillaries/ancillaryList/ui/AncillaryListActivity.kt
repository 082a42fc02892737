/*
 * Shows the ancillary list for a booking, manage-booking or check-in flow and serves as the view
 * controller its presenter calls back into. onCreate reads the "flow" extra, picks one of three
 * injected presenters, attaches to it and wires the submit button. After that, the presenter
 * drives the screen through showAncillaryList, the dialog method and the navigate methods, each of
 * which starts another activity. flowType is shared state that navigation, session expiry and back
 * handling all read. ancillaryListPresenter must be assigned before any of these run.
 */
package com.quanorex.common.ancillaries.ancillaryList.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.Features
import com.quanorex.android.common.utils.bridges.AncillariesDataBridge
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.databinding.ActivityAncillaryListBinding
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.presentation.components.ancillaries.MealOptionsActivity
import com.quanorex.android.presentation.navigation.moshi
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.checkin.seat.selector.ui.SeatSelectorActivity
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.checkin.ui.viewControllers.AncillaryListViewController
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillaryListViewModel
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.common.ancillaries.ancillaryList.ui.views.AncillarySectionItemView
import com.quanorex.common.ancillaries.ancillaryList.ui.views.AncillarySectionItemViewComposable
import com.quanorex.common.ancillaries.baggage.ui.BaggageActivity
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilitySelectionActivity
import com.quanorex.common.ancillaries.insurance.ui.InsuranceActivity
import com.quanorex.common.ancillaries.priorityboarding.ui.PriorityBoardingActivity
import com.quanorex.common.ancillaries.specialmeals.ui.SpecialMealsActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillaryMapper
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.checkin.ui.base.CheckinBaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaOnHoldDialog
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CheckinBaseActivity::class)
class AncillaryListActivity : Hilt_AncillaryListActivity(), AncillaryListViewController {


    /**
     * The three injected presenters share one type and carry no qualifier here; onCreate keeps
     * only the one matching the flow, and the other two are not used afterwards.
     */
    @Inject
    lateinit var ckiAncillaryListPresenter: AncillaryListPresenter

    @Inject
    lateinit var bkAncillaryListPresenter: AncillaryListPresenter

    @Inject
    lateinit var MMBAncillaryListPresenter: AncillaryListPresenter

    /**
     * Assigned only when the launching intent has extras, so callers must always send extras (at
     * least "flow"); every click handler and navigation path goes through this field.
     */
    lateinit var ancillaryListPresenter: AncillaryListPresenter

    private lateinit var binding: ActivityAncillaryListBinding
    /**
     * Null when the "flow" extra is missing or not a Flow; in that case the check-in presenter is
     * used and the back confirmation simply finishes the activity.
     */
    private var flowType: Flow? = null
    /**
     * Kept as a field so the dialog's button lambdas can dismiss it; each showOnHoldDialog call
     * replaces it.
     */
    private var alertBigDialog: IberiaOnHoldDialog? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda inflates the layout into the container that setupBinding supplies, attaching
        // it immediately.
        binding = setupBinding {
            ActivityAncillaryListBinding.inflate(layoutInflater, it, true)
        }

        title = resources.getString(R.string.title_ancillaries)
        setToolbarIcon(R.drawable.ic_menu_back)

        intent.extras?.let {bundle ->
            flowType = bundle.get("flow") as? Flow
            ancillaryListPresenter = when(flowType){
                Flow.BOOKING -> bkAncillaryListPresenter
                Flow.MMB -> MMBAncillaryListPresenter
                else -> ckiAncillaryListPresenter
            }
            // The data bridge extra is read but not used here
            (bundle.get("DATA_BRIDGE") as? AncillariesDataBridge)?.let {

            }
        }
        // Must come after the presenter is chosen, because attaching starts the presenter's calls
        // back into this view.
        ancillaryListPresenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.priceBreakdownAccess.setOnSubmitClickListener {
            ancillaryListPresenter.onSubmitClick()
        }
    }

    /**
     * This firstLaunch overload comes from the base activity; the first attach already happened in
     * onCreate, so only later resumes reattach, which avoids attaching twice on startup.
     */
    override fun onResume(firstLaunch: Boolean) {
        super.onResume(firstLaunch)
        if (!firstLaunch) {
            ancillaryListPresenter.onReattach(this)
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }



    /**
     * The composable seat screen is used only when both the global SEAT_MAP feature and the
     * presenter-supplied flag are true; otherwise the older SeatSelectorActivity receives just the
     * flow.
     */
    override fun navigateToSeatsAncillary(ancillariesResponse: GetAncillariesResponse, ancillariesSummaryResponse: AncillariesSummaryResponse,isSeatMapEnable: Boolean
    ) {

        if(Features.SEAT_MAP && isSeatMapEnable){
            val intent = Intent(this, IberiaComposableActivity::class.java)
            intent.putExtra("startIn", "ancillarySeatSelection")
            intent.putExtra("flow", flowType)

            // The lambda parameter named ancillaryListPresenter shadows the field and is really
            // the summary response; it is mapped to a model, serialised with Moshi and
            // percent-encoded by Uri.encode, so the receiver must decode it before parsing.
            ancillariesSummaryResponse?.let { ancillaryListPresenter ->
                val ancillariesSummaryModel = AncillaryMapper.mapAncillarySummaryResponse(ancillaryListPresenter)
                val encoded = Uri.encode(moshi.adapter(AncillariesSummaryModel::class.java).toJson(ancillariesSummaryModel))
                intent.putExtra("ancillarySummary", encoded)
            }

            // Only the first ancillary for which isSeat() is true is sent; if there is none, the
            // "ancillaryResponse" extra is simply absent.
            ancillariesResponse?.ancillaries?.firstOrNull { it.isSeat() }?.let{ seat ->
                val seatModel = AncillaryMapper.mapAncillaryResponseSeatSegmentStatus(seat)
                val encoded = Uri.encode(moshi.adapter(AncillariesModel.AncillaryModel.SeatModel::class.java).toJson(seatModel))
                intent.putExtra("ancillaryResponse", encoded)
            }


            startActivity(intent)
        } else run {
            val intent = Intent(this, SeatSelectorActivity::class.java)
            intent.putExtra("flow", flowType)
            startActivity(intent)
        }


    }

    /**
     * One baggage screen serves both cases; the SPECIAL_EQUIPMENT boolean tells it which one.
     */
    override fun navigateToBaggageAncillaryView(isSpecial: Boolean) {
        val intent = Intent(this, BaggageActivity::class.java)
        intent.putExtra("flow", flowType)
        intent.putExtra("SPECIAL_EQUIPMENT", isSpecial)
        startActivity(intent)
    }

    override fun navigateToFlexibilityAncillaryView() {
        val intent = Intent(this, FlexibilitySelectionActivity::class.java)
        intent.putExtra("flow", flowType)
        startActivity(intent)
    }

    /**
     * The url reaches the meal options screen only when the ancillary is a proposal and ANC_MEALS
     * is on; the SpecialMealsActivity fallback drops it.
     */
    override fun navigateToSpecialMealsAncillaryView(isProposal: Boolean, url: String) {
        if(isProposal && Features.ANC_MEALS) {
            val intent = Intent(this, MealOptionsActivity::class.java).apply {
                putExtra("flow", flowType)
                putExtra("url", url)
            }
            startActivity(intent)
        }else {
            val intent = Intent(this, SpecialMealsActivity::class.java)
            intent.putExtra("flow", flowType)

            startActivity(intent)
        }
    }

    override fun navigateToInsuranceAncillaryView() {
        val intent = Intent(this, InsuranceActivity::class.java)
        intent.putExtra("flow", flowType)
        startActivity(intent)
    }

    override fun  navigateToPriceBreakdown() {
        val intent = Intent(this, PriceBreakdownActivity::class.java)
        intent.putExtra("flow", flowType)
        // The transition override runs before the launch, and the base-class startActivity
        // overload also receives the same bottom animation.
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        startActivity(intent, R.anim.from_bottom, R.anim.from_bottom)
    }

    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        val intent = Intent(this, PaymentActivity::class.java)
        // Payment receives only the data bridge and no "flow" extra, unlike the other
        // destinations.
        intent.putExtra("DATA_BRIDGE", paymentDataBridge)
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        startActivity(intent)
    }

    override fun navigateToBoardingPassDownload() {
        CheckinNavigator.navigateToBoardingPass(this)
    }

    override fun navigateToPriorityBoardingAncillaryView(){
        val intent = Intent(this, PriorityBoardingActivity::class.java)
        intent.putExtra("flow", flowType)
        startActivity(intent)
    }

    /**
     * The two list bindings are cast to a generic SimpleCollectionView, which is an unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showAncillaryList(viewModel: AncillaryListViewModel) {


        // ANCILLARIES_REDESIGN selects which of the two list views is filled and hides the other.
        // In both branches, listeners are attached with forEachChild after setList so that the
        // child views already exist.
        if (!Features.ANCILLARIES_REDESIGN) {
            binding.ancillariesListComposable.visibility = View.GONE
            (binding.ancillariesList as SimpleCollectionView<AncillarySectionItemView, AncillarySelectionSectionViewModel>).apply {
                setList(viewModel.ancillaryListViewModel) { ->
                    AncillarySectionItemView(this@AncillaryListActivity.context)
                }
                forEachChild { view ->
                    view.setOnAncillaryClickListener {
                        ancillaryListPresenter.onAncillaryClick(it)
                    }
                }
            }

        } else {
            binding.ancillariesList.visibility = View.GONE
            (binding.ancillariesListComposable as SimpleCollectionView<AncillarySectionItemViewComposable, AncillarySelectionSectionViewModel>).apply {
                setList(viewModel.ancillaryListViewModel) { ->
                    AncillarySectionItemViewComposable(this@AncillaryListActivity.context)
                }
                forEachChild { view ->
                    view.setOnAncillaryClickListener {
                        ancillaryListPresenter.onAncillaryClick(it)
                    }
                }

            }
        }

        // Rebound on every showAncillaryList call so the total stays in step with the list. The
        // price click passes the current showArrow value to the presenter.
        binding.priceBreakdownAccess.bind(viewModel.totalPriceViewModel)
        binding.priceBreakdownAccess.setOnPriceClickListener {
            ancillaryListPresenter.onShowBasket(viewModel.totalPriceViewModel.showArrow)
        }
    }

    override fun showOnHoldDialog(bottomControlsViewModel: BottomControlsViewModel) {
        alertBigDialog = IberiaOnHoldDialog(bottomControlsViewModel)
        alertBigDialog?.show(supportFragmentManager, "on_hold_dialog_fragment")
        alertBigDialog?.let { dialog ->

            dialog.setDismissButtonAction {
                alertBigDialog?.dismiss()
                ancillaryListPresenter.onDeleteOrder()
                navigateToHome()

            }
            // The second button is wired only when the view model defines it. The first button is
            // always wired, and both pass the chosen option to the presenter before dismissing.
            if (bottomControlsViewModel.button2 != null) {
                dialog.setSecondButtonAction {
                    ancillaryListPresenter.onHoldOptionSelected(it)
                    alertBigDialog?.dismiss()
                }
            }
            dialog.setFirstButtonAction {
                ancillaryListPresenter.onHoldOptionSelected(it)
                alertBigDialog?.dismiss()


            }
        }

    }

    /**
     * In the booking flow an expiry shows a booking-specific message, then releases all flow
     * components and restarts booking. Every other flow uses the base handling with the locator
     * and surname.
     */
    override fun onCheckinSessionExpired(locatorAndSurname: LocatorAndSurname) {

        if (flowType == Flow.BOOKING) {
            showError(getString(R.string.alert_message_booking_expired)) {
                app.releaseAllFlowsComponents()
                Navigator.navigateToBookingStart(this)
            }
        } else {
            super.onCheckinSessionExpired(locatorAndSurname)
        }
    }

    override fun getPresenter(): AncillaryListPresenter = ancillaryListPresenter

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed so it gets the same on-hold and
        // confirmation handling as the system back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the menu displayed, though no items are added here.
        return true
    }

    override fun onBackPressed() {

        // Only in booking: a true result from offerOnHold means the presenter has taken over the
        // back press, so no confirmation is shown.
        if (flowType == Flow.BOOKING && getPresenter().offerOnHold()) return
        showBackMessage()

    }

    private fun showBackMessage() {
        // Confirmation before leaving. Accepting goes to check-in start for CHECKIN, deletes the
        // order and goes home for BOOKING, and just finishes for MMB or a null flow. Declining
        // only hides the message.
        showError(
            getString(R.string.alert_title_info),
            getString(R.string.alert_message_go_home),
            {
                when (flowType) {
                    Flow.CHECKIN -> ancillaryListPresenter.navigateToCheckinStart()
                    Flow.BOOKING -> {
                        getPresenter()?.onDeleteOrder()
                        navigateToHome()
                    }
                    else -> finish()
                }
            },
            { hideError()}
        )
    }


    companion object {
        const val SELECTED_PASSENGER = "selectedPassenger"
    }
}
