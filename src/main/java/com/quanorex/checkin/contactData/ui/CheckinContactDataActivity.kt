/*
 * Shows the check-in contact data screen for the passengers selected on the previous step.
 * onCreate hands the selected passenger ids from the intent to the injected presenter, inflates
 * the layout, wires the submit button and both emergency switches, and attaches this activity to
 * the presenter. The presenter pushes state back through update, which rebuilds the passenger list
 * with one item view per passenger and forwards each field edit to onViewChanged, tagged with a
 * ContactDataFields value and the passenger id. The presenter also calls the navigate methods to
 * leave the screen; only the upgrading and ancillaries routes finish this activity.
 */
package com.quanorex.checkin.contactData.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityCheckinContactDataBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.contactData.logic.CheckinContactDataPresenter
import com.quanorex.checkin.contactData.logic.viewModels.CheckinContactDataViewModel
import com.quanorex.checkin.contactData.ui.CheckinContactDataViewController.ContactDataFields
import com.quanorex.checkin.contactData.ui.itemViews.CheckinPassengerInfoItemView
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_CheckinContactDataActivity on top of the given base class, so presenter is
 * injected by the time super.onCreate returns; it is used right after that.
 */
@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class CheckinContactDataActivity : Hilt_CheckinContactDataActivity(), CheckinContactDataViewController {

    @Inject
    lateinit var presenter: CheckinContactDataPresenter
    private lateinit var binding: ActivityCheckinContactDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        extras?.let {
            // Ids are read only when the key is present, and they reach the presenter before
            // onAttach further down.
            if (extras.containsKey(SELECTED_PASSENGER)) {
                val selectedPassengersIds = extras.getStringArrayList(SELECTED_PASSENGER)
                presenter.addSelectedPassenger(selectedPassengersIds!!.toList())
            }
        }

        // binding must be assigned before onAttach, because update and every listener below read
        // it.
        binding = setupBinding { ActivityCheckinContactDataBinding.inflate(layoutInflater, it, true) }
        title = resources.getString(R.string.title_contact_data)
        setToolbarIcon(R.drawable.ic_menu_back)

        binding.submitButton.onClicked {
            presenter.onSubmitButtonClicked()
        }

        // The emergency switch listeners are registered after this call, not before it.
        presenter.onAttach(this)

        // Switch 1 reports two things: a tap on its text goes to emergencyCheck1Clicked, and a
        // toggle goes to onEmergencyCheckChanged.
        binding.emergencyContactSwitch1.onTextClicked {
            presenter.emergencyCheck1Clicked()
        }
        binding.emergencyContactSwitch2.onSwitchChange { isChecked ->
            presenter.onEmergencyCheckChanged(
                    ContactDataFields.EMERGENCY_CHECK_2,
                    isChecked
            )
        }
        binding.emergencyContactSwitch1.onSwitchChange { isChecked ->
            presenter.onEmergencyCheckChanged(
                    ContactDataFields.EMERGENCY_CHECK_1,
                    isChecked
            )
        }
    }

    /**
     * Each call passes the current passenger view models and a factory that builds a fresh item
     * view. That item view's listeners turn raw edits into onViewChanged(field, passengerId,
     * value) calls.
     */
    override fun update(checkinContactDataViewModel: CheckinContactDataViewModel) {
        binding.checkinPassengerList.update(checkinContactDataViewModel.passengerInfoViewModelList) {
            CheckinPassengerInfoItemView(this).apply {
                onPassengerEmailUpdated { id: String, email: String ->
                    presenter.onViewChanged(
                            ContactDataFields.EMAIL,
                            id,
                            email
                    )
                }
                onPassengerNumberUpdated { id: String, phoneNumber: String ->
                    presenter.onViewChanged(
                            ContactDataFields.PHONE_NUMBER,
                            id,
                            phoneNumber
                    )
                }
                // Phone code values arrive as Any, because the item view passes on the picker
                // entry's originalReference and not its text.
                onPassengerPhoneCodeUpdated { id: String, phoneCode: Any ->
                    presenter.onViewChanged(
                            ContactDataFields.PHONE_CODE,
                            id,
                            phoneCode
                    )
                }
                onPassengerDataSharingChecked { id: String, isDataShared: Boolean ->
                    presenter.onViewChanged(
                            ContactDataFields.USE_FOR_ALL_PASSENGERS,
                            id,
                            isDataShared
                    )
                }
                onEmergencyNameUpdated { id: String, emergencyName: String ->
                    presenter.onViewChanged(
                            ContactDataFields.EMERGENCY_CONTACT_NAME,
                            id,
                            emergencyName
                    )
                }
                onPassengerEmergencyPhoneCodeUpdated { id: String, phonePrefix: Any ->
                    presenter.onViewChanged(
                            ContactDataFields.EMERGENCY_CONTACT_PHONE_CODE,
                            id,
                            phonePrefix
                    )
                }
                onPassengerEmergencyNumberUpdated { id: String, emergencyPhone: String ->
                    presenter.onViewChanged(
                            ContactDataFields.EMERGENCY_CONTACT_PHONE,
                            id,
                            emergencyPhone
                    )
                }
            }
        }

        // The switches are bound before their visibility is set, so their values refresh even
        // while they are hidden.
        binding.emergencyContactSwitch1.bind(checkinContactDataViewModel.emergencyCheckBox1)
        binding.emergencyContactSwitch2.bind(checkinContactDataViewModel.emergencyCheckBox2)

        // Switch 1 follows showUSACheckBox, but emergencyCheckBoxShow overrides it. For example,
        // showUSACheckBox true with emergencyCheckBoxShow false hides both switches. When
        // emergencyCheckBoxShow is true, switch 2 keeps whatever visibility it already had.
        binding.emergencyContactSwitch1.isVisible = checkinContactDataViewModel.showUSACheckBox
        if (!checkinContactDataViewModel.emergencyCheckBoxShow) {
            binding.emergencyContactSwitch1.isVisible = false
            binding.emergencyContactSwitch2.isVisible = false
        }
    }

    override fun navigateToCheckinContactInfo() {
        CheckinNavigator.navigateToCheckinContactInfo(this)
    }

    /**
     * finish() removes this screen from the back stack, so back from the upgrading route does not
     * return here.
     */
    override fun navigateToUpgradingView() {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.CheckInRoutes.UpgradingRoute)
        startActivity(intent)
        finish()
    }

    override fun navigateToAncillariesList() {
        val intent = Intent(this, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.AncillaryRoutes.ListRoute)
        startActivity(intent)
        finish()
    }

    /**
     * This activity is not finished here, so back from the boarding pass screen returns to the
     * contact data form.
     */
    override fun navigateToBoardingPasses() {
        val intent = Intent(this, BoardingPassDownloadActivity::class.java)
        // The "flow" extra tells BoardingPassDownloadActivity that it was reached from check-in.
        intent.putExtra("flow", Flow.CHECKIN)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home icon, set to a back arrow in onCreate, behaves like the system back
        // action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    companion object {
        /**
         * Intent extra key; its value must be a string ArrayList of passenger ids.
         */
        const val SELECTED_PASSENGER = "selectedPassenger"
    }
}
