/*
 * Runs the passenger-details step of a booking: it draws whatever state PassengersInfoPresenter
 * pushes and sends every user action back to that presenter. onCreate builds the view binding and
 * a horizontal passenger list, attaches the presenter, and then wires the listeners. onResume
 * reattaches the presenter. Each update call redraws the price bar, passenger list, points text,
 * the active form and the on-hold controls. Navigation to the summary, extras, payment, price
 * breakdown and booking start happens only when the presenter calls the matching view-controller
 * method.
 */
package com.quanorex.booking.passengers.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.databinding.ActivityPassengersInfoBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.member.PartnerSelectionBottomSheetDialog
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.booking.common.logic.BookingTripInfoViewModel
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.passengers.logic.PassengersInfoPresenter
import com.quanorex.booking.passengers.logic.viewModels.PassengersInfoViewModel
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.booking.upselling.ui.views.FareWarningDialogView
import com.quanorex.common.views.PassengersAdapter
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.avm.responses.SpecialDiscount
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaUpdateDataBottomDialogViewModel
import com.quanorex.core.ui.dialogs.IberiaUpdateDataDialog
import com.quanorex.core.ui.utils.MarginItemDecoration
import com.quanorex.core.ui.viewModels.FieldViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class PassengersInfoActivity : Hilt_PassengersInfoActivity(), PassengersInfoViewController {

    /**
     * Set in onCreate before any other view access; every method here reads views through it, so
     * none may run before onCreate.
     */
    private lateinit var binding: ActivityPassengersInfoBinding
    /**
     * Holds the dialog most recently created by showFareWarningDialog so that its accept click can
     * hide it; each call replaces it.
     */
    private var fareWarningDialogView: FareWarningDialogView? = null

    /**
     * Hilt injects this field. The JvmName avoids a clash between the property's generated getter
     * and the overridden getPresenter(), which returns BasePresenter.
     */
    @Inject
    @get:JvmName("getPresenter_2")
    lateinit var presenter: PassengersInfoPresenter

    /**
     * Created empty in onCreate; update and updatePassengerList swap in a whole new list.
     */
    lateinit var adapter: PassengersAdapter

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityPassengersInfoBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(getString(R.string.label_passengers))
        setToolbarWhite(true)
        showToolbarSeparator(false)

        binding.passengerList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        // Tapping a passenger sends only its id, and the presenter acts on that id.
        adapter = PassengersAdapter(listOf(), context) { passengerId ->
            presenter.onPassengerSelected(passengerId)
        }
        binding.passengerList.adapter = adapter
        binding.passengerList.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(R.dimen.margin_small)
            )
        )
        // Attaching comes after the binding and adapter exist, so any update the presenter sends
        // during attach finds them ready.
        presenter.onAttach(this)

        setListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        setLoggedUserInfo(menu, loggedUserInfo, false)
        return true
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows the first onCreate, so on first start the presenter gets onAttach
        // and then onReattach.
        presenter.onReattach(this)
    }

    private fun setListeners() {
        // Both forms report changes through the same presenter method, and the field id tells it
        // which value changed.
        binding.passengerInfoFormView.onFieldUpdated { id, value ->
            presenter.onViewUpdated(id, value)
        }
        binding.passengerContactInfoView.onFieldUpdated { id, value ->
            presenter.onViewUpdated(id, value)
        }
        binding.summaryShortcutView.setMainViewClickListener {
            presenter.onSummaryShortcutView()
        }
        binding.passengerInfoFormView.setOnFrequentFlyerListRequiredListener {
            presenter.onFrequentFlyerListRequired()
        }
        binding.passengerInfoFormView.setOnPickerDeleteIconClicked {
            presenter.onDeleteBeneficiary()
        }
        binding.priceBreakdownAccess.setOnPriceClickListener {
            presenter.navigateToPriceBreakdown()
        }
    }

    /**
     * The two forms are exclusive: this one hides the contact view and the debug autofill view.
     */
    override fun showPassengerInfoForm(fields: List<FieldViewModel<*>>) {
        binding.passengerContactInfoView.visibility = View.GONE
        binding.passengerInfoFormView.update(fields)
        binding.passengerInfoFormView.visibility = View.VISIBLE
        binding.formDebugAutofill.visibility = View.GONE
    }

    private fun showContactInfoForm(fields: List<FieldViewModel<*>>) {
        binding.passengerInfoFormView.visibility = View.GONE
        binding.passengerContactInfoView.bind(fields)
        binding.passengerContactInfoView.visibility = View.VISIBLE
        // The register section is made visible only when no user is logged in.
        if (!presenter.isUserLogged()) {
            binding.passengerContactInfoView.binding.registerForm.containerRegister.visibility =
                View.VISIBLE
        }
    }

    /**
     * The list is replaced wholesale, so every item is redrawn.
     */
    override fun updatePassengerList(viewModel: PassengersInfoViewModel) {
        adapter.list = viewModel.passengerList
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs on every state push. Listeners set here replace those from the previous call rather
     * than adding more.
     */
    override fun update(viewModel: PassengersInfoViewModel) {
        binding.priceBreakdownAccess.bind(viewModel.totalPriceViewModel)

        adapter.list = viewModel.passengerList
        adapter.notifyDataSetChanged()

        binding.aviosCalculatePointsContainer.visibility = View.VISIBLE
        // Example: avios 1200 and tierPoints 40 give "1200 <avios label> <and label> 40 <elite
        // points label>".
        binding.calculatePointsText.text =
            "${viewModel.avios} ${getString(R.string.label_avios)} ${getString(R.string.label_and)} ${viewModel.tierPoints} ${
                getString(
                    R.string.label_elite_points
                )
            }"

        binding.priceBreakdownAccess.setOnSubmitClickListener {
            presenter.onFormSubmitClick()
        }
        // Any form type other than PASSENGER shows the contact form.
        if (viewModel.currentFormType == PassengersInfoViewModel.FormType.PASSENGER)
        showPassengerInfoForm(viewModel.formFields)
        else
        {
            showContactInfoForm(viewModel.formFields)
        }
        // A null on-hold model hides the whole on-hold block.
        if (viewModel.onHoldBottomControlsViewModel != null) {
            binding.onHoldContainer.visibility = View.VISIBLE
            binding.onHoldOptionsButtons.bind(viewModel.onHoldBottomControlsViewModel)
            // Only the first button clears isFreeOnHold before the selection. Both buttons read
            // the earn-points checkbox at click time, not when update ran.
            binding.onHoldOptionsButtons.onButton1Click {
                presenter.isFreeOnHold = false
                presenter.onHoldSelected(
                    viewModel.onHoldBottomControlsViewModel.button1.id,
                    binding.passengerInfoFormView.binding.earnPointsCheckboxField.isChecked
                )
            }
            binding.onHoldOptionsButtons.onButton2Click {
                // button2 is optional, so the id passed to the presenter can be null.
                presenter.onHoldSelected(
                    viewModel.onHoldBottomControlsViewModel.button2?.id,
                    binding.passengerInfoFormView.binding.earnPointsCheckboxField.isChecked
                )
            }
            binding.onHoldOptionsText.text = viewModel.onHoldOptionText
        } else {
            binding.onHoldContainer.visibility = View.GONE
        }
    }

    /**
     * Back never finishes the activity directly; the presenter decides what happens.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun scrollToTop() {
        binding.scrollView.scrollTo(0, 0)
    }

    override fun navigateToBookingDetail(summaryType: BookingSummaryViewController.SummaryType) {
        BookingNavigator.openSummaryFor(this, summaryType)
    }

    override fun showSummaryShortcut(bookingTripInfoViewModel: BookingTripInfoViewModel) {
        binding.summaryShortcutView.bind(bookingTripInfoViewModel)
    }

    override fun openModal(
        viewModel: IberiaUpdateDataBottomDialogViewModel,
        response: GetPersonalDataZeroResponse
    ) {
        // The first callback sends the fetched personal-data response to onUpdateData. The second
        // sends the passenger info as it stands.
        IberiaUpdateDataDialog(viewModel, com.quanorex.android.common.common.utils.LocalizationUtils(this)).apply {
            setOnButtonAction({
                presenter.onUpdateData(response)
            },
                {
                    presenter.sendPassengerInfo()
                }
            )
        }.show(supportFragmentManager, "update_data_modal")
    }

    override fun showPartnerDiscount(discount: SpecialDiscount?) {
        // With no discount the partner block is hidden and nothing else is bound.
        if (discount == null) {
            binding.santanderView.visibility = View.GONE
            return
        }
        binding.santanderView.visibility = View.VISIBLE
        // Each known partner id maps to its own drawable; a null or unknown id gets the
        // placeholder.
        binding.partnerLogoImageView.setImageResource(
            when (discount.partner?.partnerId) {
                "SAN" -> R.drawable.ic_partner_santander_vertical
                "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
                "SUN" -> R.drawable.ic_partner_university_vertical
                else -> R.drawable.ic_partner_placeholder
            }
        )
        binding.partnerNameTextView.text = discount.description
    }

    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        val intent = Intent(this, PaymentActivity::class.java)
        // PaymentActivity receives the bridge under the "DATA_BRIDGE" key, so both sides must use
        // the same string.
        intent.putExtra("DATA_BRIDGE", paymentDataBridge)
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        startActivity(intent)
    }

    override fun navigateToBookingAncillaries() {
        BookingNavigator.navigateToAncillaries(this)
    }

    /**
     * Intentionally empty: this screen has nothing to hide for this presenter call.
     */
    override fun hideBottomDialog() {}

    override fun showExpirationBookingDialogAndNavigateToBookingStart() {
        // The booking component is released when the error is dismissed, before the user is taken
        // back to booking start.
        showError(getString(R.string.alert_message_booking_expired)) {
            app.releaseBookingComponent()
            com.quanorex.core.androidUtils.Navigator.navigateToBookingStart(this)
        }
    }

    override fun navigateToPriceBreakdown() {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        // This extra picks which screen the composable activity opens first.
        intent.putExtra("startIn", "priceBreakDown")
        startActivity(intent)
        overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
       // The toolbar home arrow follows the same presenter path as the system back button.
       return when(item.itemId){
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showFareWarningDialog(fareWarningDialogViewModel: FareWarningDialogViewModel) {
        // The guard stops a late presenter call from showing a dialog on an activity that has
        // already been destroyed.
        if (!isDestroyed) {
            fareWarningDialogView = FareWarningDialogView(this)
            // The dialog is shown first and bound after, and its accept button only hides it.
            fareWarningDialogView!!.show()
            fareWarningDialogView!!.bind(fareWarningDialogViewModel)
            fareWarningDialogView!!.onAcceptClick {
                fareWarningDialogView!!.hide()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1: returning from partner selection
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.getPartners()
        }
    }

    override fun showPartnerSelectionDialog(partners: List<PartnerUiModel>) {
        // The confirmed partner goes back to the presenter. The sheet is shown with the
        // "ModalBottomSheet" tag.
        val partnerBottomSheet = PartnerSelectionBottomSheetDialog(partners) {
            presenter.onConfirmPartner(it)
        }

        partnerBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
    }

}
