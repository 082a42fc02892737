/*
 * Shows the biometric registration form and routes its events to a presenter. The activity picks
 * the presenter from the flow argument through a Hilt entry point and attaches itself to it. It
 * then registers widget callbacks that report each edit to presenter.onFieldUpdated with the
 * field's Id. update applies a view model to every widget, and continueToBiometricSDK starts the
 * biometric check activity with the same flow.
 */
package com.quanorex.common.biometric.biometricRegistration.ui

import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBiometricRegisterFormBinding
import com.quanorex.common.biometric.BiometricCheckActivityStarter
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModel
import com.quanorex.common.biometric.walkthrough.BiometricTutorialActivity
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.di.modules.UserQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import kotlin.math.absoluteValue

@MakeActivityStarter
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BiometricRegistrationFormActivity :
    Hilt_BiometricRegistrationFormActivity(),
    BiometricRegistrationFormViewController {

    private lateinit var binding: ActivityBiometricRegisterFormBinding

    /**
     * Set through the generated activity starter. It is read in onCreate to choose the presenter
     * and passed on again when the check activity starts, so it must be supplied at launch or the
     * lateinit read throws.
     */
    @Arg
    lateinit var flow: Flow

    /**
     * Assigned only in onCreate. getPresenter and every listener use it, so reaching either one
     * earlier throws.
     */
    lateinit var presenter: BiometricRegisterFormPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created first because setListeners and update both reach the widgets
        // through it.
        binding = setupBinding {
            ActivityBiometricRegisterFormBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_biometric_profile)
        // Flow.USER gets the user-qualified presenter. Every other flow value gets the
        // check-in-qualified one.
        presenter =
            if (Flow.USER == flow) {
                EntryPointAccessors.fromActivity(
                    this,
                    PresenterEntryPoint::class.java
                ).userBiometricRegisterFormPresenter()
            } else {
                EntryPointAccessors.fromActivity(
                    this,
                    PresenterEntryPoint::class.java
                ).ckiBiometricRegisterFormPresenter()
            }
        // The presenter is attached before any listener is registered, so no widget callback can
        // reach a presenter that is not attached.
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Two accessors of the same type, told apart by their qualifiers, let the activity pick a
     * presenter at runtime.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @UserQualifier
        fun userBiometricRegisterFormPresenter(): BiometricRegisterFormPresenter
        @CheckinQualifier
        fun ckiBiometricRegisterFormPresenter(): BiometricRegisterFormPresenter
    }

    private fun setListeners() {
        binding.biometricEmail.onTextChange {
            presenter.onFieldUpdated(BiometricRegistrationFormViewController.Id.EMAIL, it)
        }
        // The document picker reports the id of the selected option, which the view model builder
        // sets to the document type string.
        binding.biometricDocumentTypePicker.onItemSelected { it, _ ->
            presenter.onFieldUpdated(
                BiometricRegistrationFormViewController.Id.DOCUMENT_TYPE,
                it.id
            )
        }
        binding.biometricCountryPicker.onItemSelected { it, _ ->
            presenter.onFieldUpdated(
                BiometricRegistrationFormViewController.Id.COUNTRY,
                it.id
            )
        }
        binding.biometricDocumentNumberInputText.onTextChange {
            presenter.onFieldUpdated(
                BiometricRegistrationFormViewController.Id.DOCUMENT_NUMBER,
                it
            )
        }
        // The checkbox state goes through the same onFieldUpdated path as the text fields, under
        // the CONDITIONS id.
        binding.biometricConditionsCheck.onSwitchChange {
            presenter.onFieldUpdated(
                BiometricRegistrationFormViewController.Id.CONDITIONS,
                it
            )
        }
        // Tapping the checkbox text shows the conditions through the presenter. This is a separate
        // handler from the switch change above.
        binding.biometricConditionsCheck.onTextClicked {
            presenter.showConditions()
        }
        binding.biometricFormContinueButton.onClicked {
            presenter.continueToBiometricSDK()
        }
        // The tutorial opens straight from the activity without going through the presenter.
        binding.tutorialLinkView.setOnClickListener {
            startActivity(
                Intent(this, BiometricTutorialActivity::class.java)
            )
        }
    }

    /**
     * The view model's four picker and text fields are applied with update, and the checkbox with
     * bind.
     */
    override fun update(viewModel: BiometricRegistrationFormViewModel) {
        binding.biometricEmail.update(viewModel.email)
        binding.biometricDocumentTypePicker.update(viewModel.documentType)
        binding.biometricDocumentNumberInputText.update(viewModel.documentNumber)
        binding.biometricCountryPicker.update(viewModel.country)
        binding.biometricConditionsCheck.bind(viewModel.check)
    }

    /**
     * Carries the current flow forward so that the check activity runs in the same flow as this
     * form.
     */
    override fun continueToBiometricSDK() {
        BiometricCheckActivityStarter.start(this, flow)
    }

    /**
     * Calls the base menu setup, then returns true so that the menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item comes from the back icon set as the toolbar icon in onCreate, and tapping
        // it finishes this activity. Any other item goes to the base class.
        return when (item.itemId.absoluteValue) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hands the base activity the presenter that was chosen in onCreate.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
