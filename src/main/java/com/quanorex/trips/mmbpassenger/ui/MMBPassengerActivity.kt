/*
 * Shows one passenger's booking details and routes taps on its rows to follow-up screens. The
 * injected presenter is attached in onCreate and reattached on every onResume. It pushes a
 * MMBPassengerViewModel through update(), which fills the name, the optional baby name, the icon
 * and each optional section row. update() then calls setListeners, so row clicks match the
 * sections just shown. Clicks either call the presenter or one of the navigateTo methods, which
 * hand off to TripsNavigator. The name-change flow is launched through getResult, whose callback
 * shows a confirmation toast when the child screen reports a saved change.
 */
package com.quanorex.trips.mmbpassenger.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityMmbPassengerBinding
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.screen.model.apis.ApisScreenModel
import com.quanorex.android.common.common.storage.ParameterService
import com.android.core.navigation.NavArgsKeys
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.mmbpassenger.logic.MMBPassengerPresenter
import com.quanorex.trips.mmbpassenger.logic.viewModels.MMBPassengerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class MMBPassengerActivity : Hilt_MMBPassengerActivity(), MMBPassengerViewController {
    @Inject
    lateinit var presenter: MMBPassengerPresenter
    /**
     * Exposes the injected presenter to the base activity, which sees it only as BasePresenter<*>.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    @Inject
    lateinit var parameterService: ParameterService

    private lateinit var binding: ActivityMmbPassengerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before presenter.onAttach below, since update() and setListeners()
        // read this lateinit property and would throw if it were not yet set when a view model
        // arrives.
        binding = setupBinding {
            ActivityMmbPassengerBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        // The action bar is hidden, so going back on screen relies on the layout's own
        // mmbPaxInfoBack view, wired in setListeners.
        supportActionBar?.hide()
        presenter.onAttach(this)
    }

    /**
     * Listeners are set here on every update. A row whose section has no arrow in the latest
     * update has its handler cleared.
     */
    private fun setListeners(viewModel: MMBPassengerViewModel) {
        with(binding) {
            mmbPaxInfoBack.setOnClickListener { onBackPressed() }
            mmbPaxInfoEditName.setOnClickListener { presenter.onNameChangeClick() }
            // A null section skips the let block, so that row keeps whatever listener an earlier
            // update gave it, while update() hides the row with GONE.
            viewModel.contactSection?.let {
                if (it.showArrow) {
                    mmbPaxInfoContact.setOnClickListener { navigateToAdditionalInfo() }
                } else {
                    mmbPaxInfoContact.setOnClickListener(null)
                }
            }
            viewModel.specialNeedsSection?.let {
                if (it.showArrow) {
                    mmbPaxInfoSpecialNeeds.setOnClickListener { navigateToSpecialNeeds() }
                } else {
                    mmbPaxInfoSpecialNeeds.setOnClickListener(null)
                }
            }
            viewModel.emergencyContactSection?.let {
                if (it.showArrow) {
                    mmbPaxInfoEmergencyContact.setOnClickListener { navigateToEmergencyContact() }
                } else {
                    mmbPaxInfoEmergencyContact.setOnClickListener(null)
                }
            }
            viewModel.freqFlyerSection?.let {
                if (it.showArrow) {
                    mmbPaxInfoFreqFlyer.setOnClickListener { navigateToFrequentFlyer() }
                } else {
                    mmbPaxInfoFreqFlyer.setOnClickListener(null)
                }
            }
            viewModel.apisSection?.let {
                if (it.showArrow) {
                    mmbPaxInfoApis.setOnClickListener {
                        // The APIS model is requested from the presenter at tap time, not when the
                        // listener is set, so it reflects the presenter at the moment of the
                        // click.
                        navigateToAPIS(presenter.getApisScreenModel())
                    }
                } else {
                    mmbPaxInfoApis.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the options menu be displayed, and no menu items are inflated in
        // this method.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun update(mmbPassengerViewModel: MMBPassengerViewModel) {
        binding.mmbPaxInfoName.text = mmbPassengerViewModel.title
        if (mmbPassengerViewModel.babyName != null) {
            binding.mmbPaxInfoBabyName.text = mmbPassengerViewModel.babyName
            binding.mmbPaxInfoBabyName.visibility = View.VISIBLE
        } else {
            binding.mmbPaxInfoBabyName.visibility = View.GONE
        }
        // The edit-name control is shown only when canChangeName is true, and its click goes to
        // presenter.onNameChangeClick.
        binding.mmbPaxInfoEditName.visibility =
            if (!mmbPassengerViewModel.canChangeName) View.GONE else View.VISIBLE
        // Each optional section follows the same pattern: bind the row when the view model has it,
        // otherwise set it to GONE so it takes no space.
        if (mmbPassengerViewModel.contactSection != null) {
            binding.mmbPaxInfoContact.bind(mmbPassengerViewModel.contactSection)
        } else {
            binding.mmbPaxInfoContact.visibility = View.GONE
        }
        if (mmbPassengerViewModel.emergencyContactSection != null) {
            binding.mmbPaxInfoEmergencyContact.bind(mmbPassengerViewModel.emergencyContactSection)
        } else {
            binding.mmbPaxInfoEmergencyContact.visibility = View.GONE
        }
        if (mmbPassengerViewModel.freqFlyerSection != null) {
            binding.mmbPaxInfoFreqFlyer.bind(mmbPassengerViewModel.freqFlyerSection)
        } else {
            binding.mmbPaxInfoFreqFlyer.visibility = View.GONE
        }
        if (mmbPassengerViewModel.ticketsSection != null) {
            binding.mmbPaxInfoTickets.bind(mmbPassengerViewModel.ticketsSection)
        } else {
            binding.mmbPaxInfoTickets.visibility = View.GONE
        }
        if (mmbPassengerViewModel.apisSection != null) {
            binding.mmbPaxInfoApis.bind(mmbPassengerViewModel.apisSection)
        } else {
            binding.mmbPaxInfoApis.visibility = View.GONE
        }
        if (mmbPassengerViewModel.specialNeedsSection != null) {
            binding.mmbPaxInfoSpecialNeeds.bind(mmbPassengerViewModel.specialNeedsSection)
        } else {
            binding.mmbPaxInfoSpecialNeeds.visibility = View.GONE
        }
        // The header icon depends on passenger type; for example, an INFANT passenger gets the
        // passenger-with-baby drawable.
        when (mmbPassengerViewModel.getPassengerType()) {
            PassengerType.ADULT -> {
                binding.mmbPaxInfoIcon.setImageResource(R.drawable.ic_passenger_red)
            }

            PassengerType.CHILD -> {
                binding.mmbPaxInfoIcon.setImageResource(R.drawable.ic_pax_children)
            }

            PassengerType.INFANT -> {
                binding.mmbPaxInfoIcon.setImageResource(R.drawable.ic_passenger_with_baby_red)
            }
        }
        // Listeners are refreshed last so they follow the sections this update just bound.
        setListeners(mmbPassengerViewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Items other than home return false without calling super.
        return false
    }

    override fun navigateToAPIS(apisScreenModel: ApisScreenModel) {
        // The APIS model travels through parameterService under NavArgsKeys.ApisScreenModel.key
        // rather than as a navigator argument, so it is saved before navigateToApis starts the
        // screen.
        parameterService.saveValue(NavArgsKeys.ApisScreenModel.key, apisScreenModel)
        TripsNavigator.navigateToApis(this)
    }

    override fun navigateToFrequentFlyer() {
        TripsNavigator.navigateToFrequentFlyerForm(this)
    }

    override fun navigateToSpecialNeeds() {
        TripsNavigator.navigateToSpecialNeeds(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. On first launch that is right after onCreate's onAttach, and it
        // also runs on return from any screen opened here.
        presenter.onReattach(this)
    }

    override fun navigateToAdditionalInfo() {
        TripsNavigator.navigateToDisruptionContactForm(this)
    }

    override fun navigateToEmergencyContact() {
        TripsNavigator.navigateToEmergencyContactForm(this)
    }

    private val getResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // data can be null, and comparing with == true turns a missing intent or absent
                // extra into false. For example, RESULT_OK with no data shows no toast.
                val wasSaved = result.data?.getBooleanExtra("wasSaved", false) == true
                if (wasSaved) {
                    showToast(getString(R.string.label_change_personal_data_banner), null, false)
                }
            }
        }

    override fun navigateToChangePassengerName(
        orderId: String,
        passengerId: String,
        name: String,
        surname: String
    ) {
        // getResult is passed along so the name screen's result reaches the callback above. It is
        // created as a property initializer, which meets the Activity Result API rule that
        // launchers be registered before the activity is started.
        TripsNavigator.navigateToChangePassengerNameScreen(
            this,
            orderId,
            passengerId,
            name,
            surname,
            getResult
        )
    }
}
