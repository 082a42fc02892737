/*
 * Lets a passenger's frequent flyer company and number be edited and submitted, with all logic in
 * one of two injected presenters. The flow argument picks that presenter. onCreate inflates the
 * layout, picks the presenter, attaches it with the passenger id and then forwards view events to
 * it. The presenter sends state back through update, which redraws the fields, the two info blocks
 * and the submit button.
 */
package com.quanorex.checkin.frequentFlyer.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFrequentFlyerBinding
import com.quanorex.checkin.frequentFlyer.logic.presenters.BaseFrequentFlyerPresenter
import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModel
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.presenters.BasePresenterWithElement
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FrequentFlyerActivity : Hilt_FrequentFlyerActivity(), FrequentFlyerViewController {

    @Inject
    @field:AirShuttleQualifier
    lateinit var airShuttlePresenter: BaseFrequentFlyerPresenter

    @Inject
    @field:CheckinQualifier
    lateinit var checkinPresenter: BaseFrequentFlyerPresenter

    @Arg
    var flow: Flow? = null

    @Arg
    var passengerId: String? = null

    private lateinit var binding: ActivityFrequentFlyerBinding

    lateinit var frequentFlyerPresenter: BaseFrequentFlyerPresenter

    /**
     * This screen exposes its presenter only through getPresenterWithElement, never through
     * getPresenter.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun getPresenterWithElement(): BasePresenterWithElement<*, *> = frequentFlyerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityFrequentFlyerBinding.inflate(layoutInflater, it, true) }
        setTitle(R.string.label_frequent_flyer_card)
        setToolbarIcon(R.drawable.ic_menu_back)

        // CHECKIN and AIR_SHUTTLE each map to their qualified presenter; any other value,
        // including a missing argument, finishes the activity before anything is attached or
        // wired.
        when (flow) {
            Flow.CHECKIN -> frequentFlyerPresenter = checkinPresenter
            Flow.AIR_SHUTTLE -> frequentFlyerPresenter = airShuttlePresenter
            else -> {
                finish()
                return
            }
        }

        // A missing passenger id is passed on as an empty string rather than null.
        frequentFlyerPresenter.onAttach(this, passengerId ?: "")

        // Listeners are wired only after frequentFlyerPresenter is assigned, because every lambda
        // reads that lateinit field.
        setListeners()
    }

    private fun setListeners() {
        binding.frequentFlyerCompanyView.onListRequired {
            frequentFlyerPresenter.onFrequentFlyerListRequired()
        }
        binding.submitButton.setOnClickListener {
            frequentFlyerPresenter.onSubmitButton()
        }
        // The company field is reported under the key "ffCompany" with the item's
        // originalReference, and the number under "ffNumber" on each text change.
        binding.frequentFlyerCompanyView.onItemSelected { value, _ ->
            frequentFlyerPresenter.onFieldUpdated("ffCompany", value.originalReference)
        }
        binding.frequentFlyerNumber.onTextChange { text: String ->
            frequentFlyerPresenter.onFieldUpdated("ffNumber", text)
        }
    }


    override fun update(frequentFlyerViewModel: FrequentFlyerViewModel) {
        binding.checkinPassengerHeaderView.bind(frequentFlyerViewModel.passengerName)
        binding.frequentFlyerCompanyView.update(frequentFlyerViewModel.company)
        binding.frequentFlyerNumber.update(frequentFlyerViewModel.number)
        // The info block is shown only while the number field is disabled, and hidden once it
        // becomes editable.
        binding.frequentFlyerInfoBlock.visibility = if (frequentFlyerViewModel.number.enabled) View.GONE else View.VISIBLE
        // The passenger info block appears only when the selected company id is exactly "IB"; a
        // null company value hides it.
        binding.frequentFlyerPassengerInfoBlock.visibility = if (frequentFlyerViewModel.company.value?.id == "IB") View.VISIBLE
        else View.GONE
        binding.submitButton .update(frequentFlyerViewModel.submitButton)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon triggers the same handling as the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
