/*
 * Shows the registration form and acts as the view for RegisterPresenter. Each widget forwards its
 * edits to the presenter as an Id plus a value, and the submit button calls register. The
 * presenter sends back a RegisterViewModel through update, which redraws every field. It also
 * calls scrollTo, onRegisterSuccess and navigateToIberiaKids. The binding must exist before the
 * presenter is attached and before the listeners are set, because those steps can reach the views.
 */
package com.quanorex.user.register.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityRegisterBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.register.logic.RegisterPresenter
import com.quanorex.user.register.logic.viewmodel.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects into the generated Hilt_RegisterActivity, which extends BaseActivity, so the
 * injected fields are ready once super.onCreate returns.
 */
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RegisterActivity : Hilt_RegisterActivity(), RegisterViewController {

    /**
     * Injected field, so it must not be read before super.onCreate has run.
     */
    @Inject
    lateinit var presenter: RegisterPresenter

    /**
     * Set in onCreate; update, scrollTo and the listeners all read it, so none of them may run
     * earlier.
     */
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding passes a parent into the lambda, and the layout is inflated into it with
        // attachToRoot true.
        binding = setupBinding {
            ActivityRegisterBinding.inflate(layoutInflater, it, true)
        }

        // The toolbar icon is a back arrow, which reaches onOptionsItemSelected as
        // android.R.id.home and closes the screen.
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_title_register)

        // Attach comes after the binding is created, so an update pushed during attach already
        // finds the views.
        presenter.onAttach(this)

        setListeners()
    }

    /**
     * Gender goes to its own presenter method; every other input goes through onFieldUpdated with
     * its Id. Pickers send the selected item's id rather than the item itself, so the presenter
     * only ever sees identifiers for lists.
     */
    private fun setListeners() {
        binding.registerGenderPicker.onGenderChanged { presenter.setSelectedGender(it) }
        binding.registerNameField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.NAME, it)
        }
        binding.registerSurname1Field.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.SURNAME1, it)
        }
        binding.registerSurname2Field.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.SURNAME2, it)
        }

        binding.registerBirthDatePicker.onDateChange { date ->
            presenter.onFieldUpdated(RegisterViewController.Id.BIRTHDATE, date)
        }

        // The second lambda argument is ignored, so only the chosen item's id reaches the
        // presenter.
        binding.registerDocumentTypePicker.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RegisterViewController.Id.DOCTYPE, item.id)
        }
        binding.registerDocumentNumberField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.DOCNUM, it)
        }

        binding.registerNationalityPicker.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RegisterViewController.Id.NATIONALITY, item.id)
        }
        binding.registerCountryPicker.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RegisterViewController.Id.COUNTRY, item.id)
        }
        binding.registerStreetField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.ADDRESS, it)
        }
        binding.registerStreetNumberField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.NUMBER, it)
        }
        binding.registerStreetFloorField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.FLOOR, it)
        }
        binding.registerZipField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.ZIPCODE, it)
        }
        binding.registerCityField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.CITY, it)
        }
        binding.registerRegionField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.REGION, it)
        }
        binding.registerStatePicker.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RegisterViewController.Id.STATE, item.id)
        }
        binding.registerEmailField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.EMAIL, it)
        }
        binding.registerPhoneCodePicker.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RegisterViewController.Id.PHONE_CODE, item.id)
        }
        binding.registerPhoneField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.PHONE, it)
        }
        binding.registerPinField.onTextChange {
            presenter.onFieldUpdated(RegisterViewController.Id.PIN, it)
        }
        // Both checkboxes send their checked state under their own Id.
        binding.registerNewsletterCheckbox.onCheckedChanged {
            presenter.onFieldUpdated(RegisterViewController.Id.NEWSLETTER, it)
        }
        binding.registerTermsAndConditionsCheckbox.onCheckedChanged {
            presenter.onFieldUpdated(RegisterViewController.Id.TERMS, it)
        }

        // Submitting only asks the presenter to register; success comes back later through
        // onRegisterSuccess.
        binding.registerSubmitButton.setOnClickListener { presenter.register() }
    }

    /**
     * Exposes the injected presenter as the BasePresenter that the supertype asks for.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Redraws the form from the model in full each time. Gender uses bind instead of update.
     */
    override fun update(viewModel: RegisterViewModel) {
        /** FORM ITEMS */
        binding.registerNameField.update(viewModel.name)
        binding.registerSurname1Field.update(viewModel.surname1)
        binding.registerSurname2Field.update(viewModel.surname2)

        binding.registerDocumentTypePicker.update(viewModel.docType)
        binding.registerDocumentNumberField.update(viewModel.docNumber)

        binding.registerNationalityPicker.update(viewModel.nationality)
        binding.registerBirthDatePicker.update(viewModel.birthDate)
        binding.registerGenderPicker.bind(viewModel.gender)

        binding.registerCountryPicker.update(viewModel.country)
        binding.registerStreetField.update(viewModel.street)
        binding.registerStreetNumberField.update(viewModel.number)
        // Floor, region and state are written only when non-null. When the model has null, the
        // field keeps whatever it showed before rather than being cleared.
        if (viewModel.floor != null) {
            binding.registerStreetFloorField.update(viewModel.floor)
        }
        binding.registerZipField.update(viewModel.zipCode)
        binding.registerCityField.update(viewModel.city)
        if (viewModel.region != null) {
            binding.registerRegionField.update(viewModel.region)
        }
        if (viewModel.state != null) {
            binding.registerStatePicker.update(viewModel.state)
        }

        binding.registerEmailField.update(viewModel.email)
        binding.registerPhoneCodePicker.update(viewModel.phoneCode)
        binding.registerPhoneField.update(viewModel.phone)

        binding.registerPinField.update(viewModel.pin)
        binding.registerNewsletterCheckbox.update(viewModel.acceptedNewsletter)
        binding.registerTermsAndConditionsCheckbox.update(viewModel.acceptedTerms)

        // The privacy text comes from a string resource and is rebound on every update, whatever
        // the model holds.
        binding.registerGdprTerms.bind(getString(R.string.label_private_policy_user))
    }

    /**
     * hideLoading runs before navigating. finish removes the form so going back does not return to
     * it.
     */
    override fun onRegisterSuccess() {
        hideLoading()
        UserNavigator.navigateToRegisterComplete(this)
        finish()
    }

    /**
     * Scrolls vertically to the view's top, which is measured from its parent. Any Id not listed,
     * such as NEWSLETTER or TERMS, falls to the else branch and scrolls to the submit button.
     */
    override fun scrollTo(field: RegisterViewController.Id) {
        binding.registerScrollContainer.smoothScrollTo(
            0,
            when (field) {
                RegisterViewController.Id.NAME -> binding.registerNameField
                RegisterViewController.Id.SURNAME1 -> binding.registerSurname1Field
                RegisterViewController.Id.SURNAME2 -> binding.registerSurname2Field
                RegisterViewController.Id.DOCTYPE -> binding.registerDocumentTypePicker
                RegisterViewController.Id.DOCNUM -> binding.registerDocumentNumberField
                RegisterViewController.Id.NATIONALITY -> binding.registerNationalityPicker
                RegisterViewController.Id.BIRTHDATE -> binding.registerBirthDatePicker
                RegisterViewController.Id.GENDER -> binding.registerGenderPicker
                RegisterViewController.Id.ADDRESS -> binding.registerStreetField
                RegisterViewController.Id.COUNTRY -> binding.registerCountryPicker
                RegisterViewController.Id.NUMBER -> binding.registerStreetNumberField
                RegisterViewController.Id.FLOOR -> binding.registerStreetFloorField
                RegisterViewController.Id.ZIPCODE -> binding.registerZipField
                RegisterViewController.Id.CITY -> binding.registerCityField
                RegisterViewController.Id.REGION -> binding.registerRegionField
                RegisterViewController.Id.STATE -> binding.registerStatePicker
                RegisterViewController.Id.EMAIL -> binding.registerEmailField
                RegisterViewController.Id.PHONE_CODE -> binding.registerPhoneCodePicker
                RegisterViewController.Id.PHONE -> binding.registerPhoneField
                RegisterViewController.Id.PIN -> binding.registerPinField
                else -> binding.registerSubmitButton
            }.top
        )
    }

    /**
     * The base implementation runs first, and returning true keeps the menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Home is the toolbar back icon and closes the activity; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Opens a web screen at an address taken from a string resource.
     */
    override fun navigateToIberiaKids() {
        IberiaWebActivityStarter.start(
            this,
            this.getString(R.string.url_iberia_kids)
        )
    }
}
