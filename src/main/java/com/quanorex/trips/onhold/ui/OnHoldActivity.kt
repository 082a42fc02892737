/*
 * Shows a held, not yet paid reservation: it renders the presenter's view model, runs a countdown
 * that ticks each second, and routes cancellation, navigation and payment. onCreate sets up the
 * binding before attaching the presenter, which then drives the screen through the
 * OnHoldViewController callbacks. Pressing continue shows loading and passes the Google Pay
 * express flag to presenter.checkCheckout; the presenter then answers through showExpressCheckout,
 * launchGooglePay or navigateToPaymentScreen. The Google Pay result comes back through
 * onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE and is handed to GooglePayService.
 */
package com.quanorex.trips.onhold.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.databinding.ActivityOnholdBinding
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayService
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.common.views.SliceMMBInfoItemView
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaToast
import com.quanorex.core.utils.ToastViewModel
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.mmb.ui.view.BannerItem
import com.quanorex.trips.onhold.logic.OnHoldPresenter
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldCountdown
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(BaseActivity::class)
class OnHoldActivity : Hilt_OnHoldActivity(), OnHoldViewController {

    /**
     * The express flag is read from this service each time continue is clicked, so it reflects
     * whatever state the service holds since initGooglePay.
     */
    @Inject
    lateinit var googlePayStatus: GooglePayService


    @Inject
    lateinit var presenter: OnHoldPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    private lateinit var binding: ActivityOnholdBinding

    /**
     * One sheet instance per activity, reused by every showExpressCheckout call, which replaces
     * its viewModel each time.
     */
    val googleSheet = GooglePayBottomSheetFragment()

    /**
     * Passed to invokeGooglePay and matched in onActivityResult so that only the Google Pay result
     * reaches the service.
     */
    val LOAD_PAYMENT_DATA_REQUEST_CODE = 1000

    /**
     * Set from the IS_FROM_PAYMENT extra; false when the extra is absent.
     */
    private var showSurvey: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityOnholdBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showSurvey = intent.getBooleanExtra("IS_FROM_PAYMENT", false)
        // Must come after the binding is set, because any view callback the presenter makes while
        // attaching touches the lateinit binding.
        presenter.onAttach(this)
        setListeners()
    }

    override fun initGooglePay(countryCode: String, checkExpressPayment: Boolean) {
        googlePayStatus.init(this, countryCode, checkExpressPayment)
    }

    private fun setListeners() {
        binding.onHoldCancel.setOnClickListener {
            // The positive action dismisses the dialog and cancels through the presenter; the
            // outcome arrives later in navigateToOnHoldCanceled. The negative action only
            // dismisses.
            showError(getString(R.string.alert_title_info), getString(R.string.alert_onhold_cancel), {
                it.dismiss()
                presenter.cancelReservation()
            }, {
                it.dismiss()
            })
        }
        binding.priceBreakdownAccess.binding.submitButton.onClicked {
            // Loading stays visible until the presenter replies through one of the checkout
            // callbacks.
            showLoading()
            presenter.checkCheckout(googlePayStatus.expressCheckoutAvailable)
        }
        binding.onHoldSectionPaxInfo.setOnClickListener {
            TripsNavigator.navigateToOnHoldPaxInfo(this)
        }

        binding.priceBreakdownAccess.setOnClickListener {
            presenter.onPriceBreakdownClicked()
        }

    }

    override fun update(onHoldViewModel: OnHoldViewModel) {
        title = onHoldViewModel.title
        updateCountdown(onHoldViewModel.onHoldCountdown)
        with(binding.sliceList) {
            setList(onHoldViewModel.sliceList) { ->
                SliceMMBInfoItemView(
                    this@OnHoldActivity
                )
            }
            // The clicked item is cast to Int before it reaches the presenter, so items of any
            // other type throw ClassCastException.
            setOnItemClickListener { slice ->
                presenter.navigateToDetail(slice as Int)
            }
            setBackground(getDrawable(R.color.iberia_white))
        }

        // The countdown views are only ever hidden here; their visible state comes from the
        // layout.
        if (!onHoldViewModel.showCountdown) {
            binding.onHoldCountdownContainer.isVisible = false
            binding.onHoldCountdownHint.isVisible = false
            binding.onHoldCountdownContainer.isVisible = false
        }
        binding.onHoldNotConfirmableBlock.bind(onHoldViewModel.warningMessage)
        // A non-empty warning replaces the payment footer, hint and cancel button with the
        // not-confirmable block. Otherwise totalPrice must be non-null, or the !! throws.
        if (onHoldViewModel.warningMessage.isNotEmpty()) {
            binding.priceBreakdownAccess.binding.footerContainer.isVisible = false
            binding.onHoldCountdownHint.isVisible = false
            binding.onHoldCancel.isVisible = false
            binding.onHoldNotConfirmableBlock.isVisible = true
        } else
            binding.priceBreakdownAccess.bind(onHoldViewModel.totalPrice!!)

        binding.priceBreakdownAccess.binding.submitButton.text = getText(R.string.button_continue)
        with(binding.enjoyCity) {
            update(onHoldViewModel.enjoyCityName)
        }

        // Banners are added in a fixed order: hotels, bag on board, restaurants, cars, guides.
        // Each is gated by its own flag, so the list may be empty.
        val items = mutableListOf<BannerItem>()
        if (onHoldViewModel.showEnjoyHotels)
            items += BannerItem(getString(R.string.label_mmb_hotels_title), getString(R.string.label_mmb_hotels_desc), R.drawable.ic_more_hotels, { presenter.onHotelsClick() })
        if (onHoldViewModel.showBagOnBoard)
            items += BannerItem(getString(R.string.label_bob), getString(R.string.label_bob_desc), R.drawable.ic_more_bob, { presenter.onBagOnBoardClick() })
        if (onHoldViewModel.showEnjoyRestaurants)
            items += BannerItem(getString(R.string.label_mmb_restaurants_title), getString(R.string.label_mmb_restaurants_desc), R.drawable.ic_anc_restaurant, { })
        if (onHoldViewModel.showEnjoyCars)
            items += BannerItem(getString(R.string.label_mmb_cars_title), onHoldViewModel.carRentalText, R.drawable.ic_more_cars, { presenter.onCarsClick() })
        if (onHoldViewModel.showEnjoyTravelGuides)
            items += BannerItem(getString(R.string.label_mmb_guides_title), getString(R.string.label_mmb_guides_desc), R.drawable.ic_more_guide, { presenter.onGuidesClick() })

        with(binding.bannerListView) {
            setList(items)
        }
        binding.enjoyBackground.setImageResource(onHoldViewModel.enjoyCityBackground)
    }

    override fun updateCountdown(onHoldCountdown: OnHoldCountdown) {
        // Single-digit values are padded to two digits, so 5 becomes "05" and 12 stays "12". A
        // value such as -5 already has two characters and is left as "-5".
        binding.onHoldCountdownHours.text = if (onHoldCountdown.hours.toString().length == 1) String.format("%02d", onHoldCountdown.hours) else onHoldCountdown.hours.toString()
        binding.onHoldCountdownMinutes.text = if (onHoldCountdown.minutes.toString().length == 1) String.format("%02d", onHoldCountdown.minutes) else onHoldCountdown.minutes.toString()
        binding.onHoldCountdownSeconds.text = if (onHoldCountdown.seconds.toString().length == 1) String.format("%02d", onHoldCountdown.seconds) else onHoldCountdown.seconds.toString()
        // Asks the presenter for the next value after 1000 ms; the presenter calls this method
        // again, which forms a loop that stops once the timer completes or the activity is
        // finishing.
        if (!onHoldCountdown.isTimerCompleted && !isFinishing)
            runAfter({
                presenter.updateCountdown(onHoldCountdown)
            }, 1000)

    }

    override fun navigateToOnHoldCanceled() {
        hideLoading()
        TripsNavigator.navigateToOnHoldCanceled(this)
        // The 500 ms delay lets the cancelled screen start before this activity is removed.
        runAfter({
            finish()
        }, 500)

    }

    override fun launchUrl(url: String, externalBrowser: Boolean) {
        if (externalBrowser) {
            openExternalUri(url)
        } else {
            IberiaWebActivityStarter.start(this, url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Releases the trips component and opens the trips screen before the default back handling
     * finishes this activity.
     */
    override fun onBackPressed() {
        app.releaseTripsComponent()
        Navigator.navigateToTrips(this)
        super.onBackPressed()
    }

    /**
     * The toolbar home arrow takes the same path as back; other items are reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return false
    }

    override fun navigateToDetail() {
        TripsNavigator.navigateToMMBSliceDetailActivity(this)
    }

    override fun navigateToPriceBreakdown() {
        TripsNavigator.navigateToOnHoldBreakdown(this)
    }

    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        val intent = Intent(this, PaymentActivity::class.java)
        // The bridge must also be Serializable at runtime, or the cast throws ClassCastException.
        intent.putExtra("DATA_BRIDGE", paymentDataBridge as Serializable)
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries a survey_return extra shows the survey toast, whatever the
        // request code.
        if (data != null && data.extras != null && data.extras!!.containsKey("survey_return")) {
            showSurveyToast()
        }
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            googlePayStatus.onActivityResult(resultCode, data)
        }
    }

    override fun showExpressCheckout(paymentMethods: AvailablePaymentMethods?, pay: (Boolean) -> Unit, otherMethods: (Boolean) -> Unit) {
        // The amount is formatted from the Google Pay total, or 0.0 when it is missing; the terms
        // fall back to an empty string.
        googleSheet.viewModel = GooglePayBottomSheetFragment.ViewModel(CurrencyUtils.getAsString(paymentMethods?.googlePayPaymentMethod?.total ?: 0.0, paymentMethods?.currency), paymentMethods?.termsAndConditions
                ?: "", {
            // The sheet is dismissed only when pay reports true; the result is forwarded to the
            // caller either way.
            if (it) googleSheet.dismiss()
            pay.invoke(it)
        }, otherMethods)
        googleSheet.show(supportFragmentManager, "googleSheet")
    }

    override fun launchGooglePay(total: Double, currency: String, onFinished: (via: String, token: String) -> Unit) {
        googlePayStatus.invokeGooglePay(this, total, currency, LOAD_PAYMENT_DATA_REQUEST_CODE, onFinished)
    }

    /**
     * Holds the most recent toast; each showSurveyToast call replaces it.
     */
    private lateinit var toast: IberiaToast
    override fun showSurveyToast() {
        val toastModel = ToastViewModel(
                context.resources.getString(R.string.alert_CSAT_confirmation_header),
                context.resources.getString(R.string.alert_CSAT_confirmation_body),
                R.color.white,
                R.drawable.ic_tick_white,
                false)
        toast = IberiaToast(applicationContext, toastModel)
        toast.show()
    }
}
