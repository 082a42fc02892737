/*
 * Shows the contact-info form for one passenger and hands all form logic to a presenter chosen by
 * flow: air shuttle or check-in. onCreate inflates the binding, picks the presenter, attaches it
 * with the passenger id and only then wires the form listeners. That order matters because
 * presenter is lateinit and every listener calls it. The presenter drives the screen back through
 * the ContactInfoViewController methods (passenger header, form values, disruption contact) and
 * ends it through navigateBack. Later resumes reattach the same presenter instead of creating a
 * new one.
 */
package com.quanorex.checkin.ui.activities

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import com.quanorex.airShuttle.common.logic.entities.AirShuttleAction
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityContactInfoBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.presenters.BaseContactInfoPresenter
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel
import com.quanorex.checkin.ui.viewControllers.ContactInfoViewController
import com.quanorex.checkin.ui.viewModels.ContactInfoViewModel
import com.quanorex.core.di.modules.AirShuttleQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.checkin.ui.base.CheckinBaseActivity::class)
class ContactInfoActivity : Hilt_ContactInfoActivity(), ContactInfoViewController {

    @Arg var flowId: Flow? = null
    @Arg var passengerId: String? = null
    @Arg(optional = true) var airShuttleAction: AirShuttleAction? = null

    /**
     * Assigned only in initPresenters. Any access before that call, or after it when no flow
     * matched, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BaseContactInfoPresenter
    private lateinit var binding: ActivityContactInfoBinding

    /**
     * Both methods return the same presenter type, so the qualifier annotations are what let Hilt
     * supply the check-in or air-shuttle binding separately.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @CheckinQualifier
        fun ckiBaseContactInfoPresenter(): BaseContactInfoPresenter
        @AirShuttleQualifier
        fun airShuttleBaseContactInfoPresenter(): BaseContactInfoPresenter
    }

    /**
     * Returns null because this screen keeps its presenter in its own field and calls onAttach and
     * onReattach on it directly.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityContactInfoBinding.inflate(layoutInflater, it, true) }
        setTitle(resources.getString(R.string.title_contact_data))
        setToolbarIcon(R.drawable.ic_menu_back)
        initPresenters()
        // A null passengerId is passed as "", so the presenter always receives a non-null id.
        presenter.onAttach(this, passengerId.orEmpty())
        setListeners()
    }

    private fun setListeners() {
        // Every field listener below forwards its field id and new value to the same presenter
        // method, which tells the fields apart by that id.
        binding.contactInfoFormView.setSubmitButtonListener {
            presenter.onSubmit()
        }
        binding.contactInfoFormView.onDisruptionContactPhoneNumberChange { fieldId, value ->
            presenter.onContactFormFieldChange(fieldId, value)
        }
        binding.contactInfoFormView.onDisruptionContactPhoneCodeChange { fieldId, valueId ->
            presenter.onContactFormFieldChange(fieldId, valueId)
        }
        binding.contactInfoFormView.onDisruptionEmailChange { fieldId, email ->
            presenter.onContactFormFieldChange(fieldId, email)
        }
        binding.contactInfoFormView.onEmergencyContactNameChange { fieldId, value ->
            presenter.onContactFormFieldChange(fieldId, value)
        }
        binding.contactInfoFormView.onEmergencyContactPhoneCodeChange { fieldId, value ->
            presenter.onContactFormFieldChange(fieldId, value)
        }
        binding.contactInfoFormView.onEmergencyContactPhoneNumberChange { fieldId, value ->
            presenter.onContactFormFieldChange(fieldId, value)
        }
    }

    // Picks the presenter implementation that matches the current flow
    private fun initPresenters() {
        val injectionEntryPoint =
            EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)
        // For any other flow value, including a null flowId, this returns without assigning
        // presenter.
        when (flowId) {
            Flow.AIR_SHUTTLE -> {
                presenter = injectionEntryPoint.airShuttleBaseContactInfoPresenter()
                // The optional action may be null. It is set here so the presenter has it before
                // onAttach runs in onCreate.
                presenter.airShuttleAction = airShuttleAction
            }
            Flow.CHECKIN -> presenter = injectionEntryPoint.ckiBaseContactInfoPresenter()
            else -> return
        }
    }

    override fun onResume(firstLaunch: Boolean) {
        // On the first launch onCreate has already attached the presenter, so only later resumes
        // reattach with the same passenger id.
        if (!firstLaunch) {
            presenter.onReattach(this, passengerId.orEmpty())
        }
    }

    override fun navigateBack() {
        finish()
    }

    override fun setPassengerInfo(passenger: CheckinPassengerViewModel) {
        binding.checkinPassengerHeaderView.bind(passenger)
    }

    override fun setValues(contactInfoViewModel: ContactInfoViewModel) {
        binding.contactInfoFormView.setValues(contactInfoViewModel)
    }

    override fun setDisruptionContactInfo(disruptionViewModelFromUserInfo: DisruptionContactViewModel) {
        binding.contactInfoFormView.setDisruptionContactInfo(disruptionViewModelFromUserInfo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon reports android.R.id.home and is routed to onBackPressed, which
        // closes the screen.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Back closes the screen without calling super, so any default back handling in the base
     * classes is skipped.
     */
    override fun onBackPressed() {
        finish()
    }
}
