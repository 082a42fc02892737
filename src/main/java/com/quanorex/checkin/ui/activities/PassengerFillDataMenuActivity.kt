/*
 * Shows a check-in passenger's data menu, with a frequent flyer option, an optional contact info
 * option, a gender picker and a submit button. The activity is the view for an injected presenter.
 * Clicks and back navigation go to the presenter, which calls back to bind passenger info, toggle
 * visibility, enable submit or navigate. The presenter is attached in onResume with the passenger
 * id from the intent extra written by start, so it is re-attached each time the screen returns to
 * the foreground.
 */
package com.quanorex.checkin.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.remember
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.Gender as PickerGender
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.GenderPicker
import com.quanorex.android.databinding.ActivityPassengerFillDataMenuBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.models.Gender
import com.quanorex.checkin.presenters.PassengerFillDataMenuPresenter
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.checkin.ui.viewControllers.PassengerFillDataMenuViewController
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class PassengerFillDataMenuActivity : Hilt_PassengerFillDataMenuActivity(), PassengerFillDataMenuViewController {

    private lateinit var binding: ActivityPassengerFillDataMenuBinding

    /**
     * Injected by Hilt. Attached manually in onResume rather than exposed through getPresenter.
     */
    @Inject lateinit var presenter: PassengerFillDataMenuPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            setupBinding { ActivityPassengerFillDataMenuBinding.inflate(layoutInflater, prepareBindingContainer(), true) }
        setupLayout()

        title = resources.getString(R.string.label_passenger)
        setToolbarIcon(R.drawable.ic_menu_back)

        // Each listener only forwards to the presenter, which decides what happens through the
        // view-controller callbacks.
        binding.frequentFlyerMenuOption.setOnClickListener { onFrequentFlyerClick() }
        binding.additionalInformationMenuOption.setOnClickListener { onAditionalInfoClick() }
        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    override fun onResume() {
        super.onResume()

        // The id is read on every resume, so it must stay in the intent extras under PASSENGER_ID,
        // as put there by start.
        val passengerId = getRequiredStringExtra(PASSENGER_ID)
        presenter.onAttach(this, passengerId)
    }

    /**
     * Binds the header and sets the fixed labels of both menu options, whether or not the contact
     * option is currently visible.
     */
    override fun showPassengerInfo(passengerItemViewModel: CheckinPassengerViewModel) {
        binding.checkinPassengerHeaderView.bind(passengerItemViewModel)
        binding.frequentFlyerMenuOption.bindText(getString(R.string.label_frequent_flyer_card))
        binding.additionalInformationMenuOption.bindText(getString(R.string.label_contact_info))
    }

    override fun navigateToFrequentFlyerSelectionView(passengerId: String) = CheckinNavigator.navigateToFrequentFlyer(this, passengerId)

    override fun navigateToContactInfoView(passengerId: String) = CheckinNavigator.navigateToCheckinContactInfo(this, passengerId)

    override fun enableOkButton() {
        binding.submitButton.isEnabled = true
    }

    override fun disableOkButton() {
        binding.submitButton.isEnabled = false
    }

    override fun showGenderSelectionView(gender: Gender?) {
        binding.genderSelection.setVisibility(View.VISIBLE)

        // Each call replaces the composed content, so the picker is rebuilt with the gender passed
        // in this call.
        binding.genderSelection.setContent {
            // Maps the check-in model to the picker enum. Any value other than MALE or FEMALE, or
            // null, shows no selection.
            val selectedGender = when (gender) {
                Gender.MALE -> PickerGender.Male
                Gender.FEMALE -> PickerGender.Female
                else -> null
            }
            // The callback is remembered with the activity as its key, so the same lambda instance
            // is kept across recompositions.
            val onSelectedChanged = remember(this) {
                { selectedGender: PickerGender? ->
                    presenter.onGenderChange(
                        when (selectedGender) {
                            // A cleared selection reaches the presenter as null, so the presenter
                            // must accept a missing gender.
                            null -> null
                            PickerGender.Female -> Gender.FEMALE
                            PickerGender.Male -> Gender.MALE
                        }
                    )
                }
            }
            GenderPicker(
                gender = selectedGender,
                onValueChange = onSelectedChanged,
            )
        }

        // Submit becomes visible only together with the gender picker. Whether it is enabled is
        // set separately by enableOkButton and disableOkButton.
        binding.submitButton.setVisibility(View.VISIBLE)
    }

    override fun navigateBack() {
        finish()
    }

    /**
     * GONE removes the contact option from the layout entirely instead of leaving empty space.
     */
    override fun showAdditionalInfoMenuOption(showContactButton: Boolean) {
        if (showContactButton) {
            binding.additionalInformationMenuOption.setVisibility(View.VISIBLE)
        } else {
            binding.additionalInformationMenuOption.setVisibility(View.GONE)
        }
    }

    protected fun onFrequentFlyerClick() {
        presenter.onFrequentFlyerClick()
    }

    protected fun onAditionalInfoClick() {
        presenter.onAdditionalInfoClick()
    }

    protected fun onSubmitClick() {
        presenter.onSubmitClick()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar home icon goes through onBackPressed, so both back paths reach the
        // presenter.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so the screen closes only when the presenter calls navigateBack, which
     * finishes the activity.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Returns null although a presenter is injected. The presenter lifecycle is driven by this
     * activity's own onResume.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    companion object {
        private const val PASSENGER_ID = "PASSENGER_ID"
        /**
         * passengerId is nullable here, while onResume reads it as a required extra.
         */
        fun start(context: Context, passengerId: String?) {
            val starter = Intent(context, PassengerFillDataMenuActivity::class.java)
            starter.putExtra(PASSENGER_ID, passengerId)
            context.startActivity(starter)
        }
    }
}
