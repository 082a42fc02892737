/*
 * Shows a form for creating or editing a beneficiary and hands every user edit to an injected
 * presenter, tagged with a field Id. The presenter pushes state back through update(), which fills
 * every field from the view model. The newBeneficiary argument picks the mode. Edit mode shows a
 * header and delete/update controls, while create mode shows a placeholder header and the submit
 * button. scrollTo moves the scroll container to a field when the presenter asks for it.
 */
package com.quanorex.user.beneficiaries.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBeneficiaryFormBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.beneficiaries.logic.BeneficiaryFormPresenter
import com.quanorex.user.beneficiaries.logic.viewModels.BeneficiaryFormViewModel
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormViewController.Id
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BeneficiaryFormActivity : Hilt_BeneficiaryFormActivity(), BeneficiaryFormViewController {

    @Inject
    lateinit var presenter: BeneficiaryFormPresenter
    override fun getPresenter(): BasePresenter<*> = presenter
    private lateinit var binding: ActivityBeneficiaryFormBinding

    /**
     * Optional launch argument that defaults to false, so a launch without it opens in edit mode.
     * It is read on every update() call.
     */
    @Arg(optional = true)
    var newBeneficiary: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here, before onAttach, setListeners or update() touch it,
        // because reading an unset lateinit property throws.
        binding = setupBinding { ActivityBeneficiaryFormBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        supportActionBar?.hide()
        // Listeners are registered after attaching, so field values set while the presenter
        // attaches do not fire the listeners and get sent back as user edits.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        with(binding) {
            beneficiaryGenderPicker.onGenderChanged { presenter.onFieldUpdated(Id.GENDER, it) }
            beneficiaryNameField.onTextChange { presenter.onFieldUpdated(Id.NAME, it) }
            beneficiarySurname1Field.onTextChange { presenter.onFieldUpdated(Id.SURNAME1, it) }
            beneficiarySurname2Field.onTextChange { presenter.onFieldUpdated(Id.SURNAME2, it) }
            beneficiaryBirthDatePicker.onDateChange { presenter.onFieldUpdated(Id.BIRTHDATE, it) }
            // Picker selections send the item's originalReference rather than the item itself. The
            // airline and relationship pickers below do the same.
            beneficiaryDocumentTypePicker.onItemSelected { item, _ ->
                presenter.onFieldUpdated(
                    Id.DOCTYPE,
                    item.originalReference
                )
            }
            beneficiaryDocumentNumberField.onTextChange { presenter.onFieldUpdated(Id.DOCNUM, it) }
            beneficiaryFFNumber.onTextChange { presenter.onFieldUpdated(Id.FFNUMBER, it) }
            beneficiaryAirline.onItemSelected { item, _ -> presenter.onFieldUpdated(Id.AIRLINE, item.originalReference) }
            beneficiaryRelationship.onItemSelected { item, _ ->
                presenter.onFieldUpdated(
                    Id.RELATIONSHIP,
                    item.originalReference
                )
            }
            // The checkbox reports through the same onFieldUpdated path as the text fields,
            // sending a Boolean under Id.TERMS.
            beneficiaryTermsAndConditionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.onFieldUpdated(
                    Id.TERMS,
                    isChecked
                )
            }
            beneficiarySubmitButton.setOnClickListener { presenter.onSubmit() }
            deleteUpdateControl.onButton1Click { presenter.onDelete() }
            // The update button and the create-mode submit button both call onSubmit.
            deleteUpdateControl.onButton2Click { presenter.onSubmit() }
            back.setOnClickListener { goBack() }
        }
    }

    override fun update(viewModel: BeneficiaryFormViewModel) {
        with(binding) {
            beneficiaryNameField.update(viewModel.name)
            beneficiarySurname1Field.update(viewModel.surname)
            beneficiarySurname2Field.update(viewModel.surname2)
            beneficiaryDocumentTypePicker.update(viewModel.docType)
            beneficiaryDocumentNumberField.update(viewModel.docNumber)
            beneficiaryBirthDatePicker.update(viewModel.birthDate)
            beneficiaryGenderPicker.bind(viewModel.gender)
            beneficiaryAirline.update(viewModel.airline)
            beneficiaryFFNumber.update(viewModel.ffNumber)
            beneficiaryRelationship.update(viewModel.relationship)
            // setChecked calls the checked-change listener when the state actually changes, so a
            // pushed value different from the current one is sent back to the presenter as
            // Id.TERMS.
            beneficiaryTermsAndConditionsCheckbox.setChecked(viewModel.termsAccepted)
        }

        // Edit mode shows the beneficiary's initials and full name, reveals the update header and
        // replaces the submit button with delete/update controls.
        if (!newBeneficiary) {
            with(binding) {
                initialsTextView.update(viewModel.initials)
                passengerName.update(viewModel.fullName)
                headerUpdateBeneficiary.visibility = View.VISIBLE

                // Button 1 is delete with the remove icon and button 2 is update with the refresh
                // icon, matching the onButton1Click and onButton2Click handlers. The third slot is
                // null.
                deleteUpdateControl.bind(
                    BottomControlsViewModel(
                        FieldViewModel("",
                            resources.getString(R.string.button_delete),
                            R.drawable.ic_remove,
                            true,
                            true,
                            true,
                            true),
                        FieldViewModel("",
                            resources.getString(R.string.button_update),
                            R.drawable.ic_refresh,
                            true,
                            true,
                            true,
                            true),
                        null
                    )
                )

                // The submit button is hidden, so in edit mode only the bottom control's update
                // button submits.
                beneficiarySubmitButton.visibility = View.GONE
            }
        } else {
            with(binding) {
                // The initials badge shows the first character of the new-companion label, and the
                // name line shows the whole label.
                initialsTextView.update(getString(R.string.label_new_companion).first().toString())
                passengerName.update(getString(R.string.label_new_companion))

                deleteUpdateControl.visibility = View.GONE
            }
        }
    }

    override fun scrollTo(field: Id?) {
        // Scrolls to the top edge of the chosen view. Null, TERMS and RELATIONSHIP have no branch
        // and fall to the else case, so they scroll to the submit button.
        binding.beneficiaryScrollContainer.smoothScrollTo(0, when (field) {
            Id.NAME -> binding.beneficiaryNameField
            Id.SURNAME1 -> binding.beneficiarySurname1Field
            Id.SURNAME2 -> binding.beneficiarySurname2Field
            Id.DOCTYPE -> binding.beneficiaryDocumentTypePicker
            Id.DOCNUM -> binding.beneficiaryDocumentNumberField
            Id.AIRLINE -> binding.beneficiaryAirline
            Id.FFNUMBER -> binding.beneficiaryFFNumber
            Id.BIRTHDATE -> binding.beneficiaryBirthDatePicker
            Id.GENDER -> binding.beneficiaryGenderPicker
            else -> binding.beneficiarySubmitButton
        }.top)
    }

    /**
     * The super result is ignored and true is returned, so the menu is always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home/up item closes the activity directly.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
