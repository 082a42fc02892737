/*
 * Shows an editable personal-data form and forwards every widget change to the injected presenter,
 * tagged with a PersonalInfoViewController.Id key. It repaints all widgets at once from the
 * PersonalInfoViewModel handed to update. onCreate inflates the binding, styles the toolbar,
 * attaches the presenter and only then registers listeners. binding must be set first, because
 * setListeners and update both read it. When launched with the asResultRRSS extra, it also reveals
 * an alert row and opens an informational bottom dialog.
 */
package com.quanorex.user.personalInfo.ui

import activitystarter.MakeActivityStarter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPersonalInfoBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaBottomDialogViewModel
import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.views.CustomDatePicker
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenter
import com.quanorex.user.personalInfo.logic.viewmodel.PersonalInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@MakeActivityStarter
@AndroidEntryPoint(BaseActivity::class)
class PersonalInfoActivity : PersonalInfoViewController,
    Hilt_PersonalInfoActivity() {
    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPersonalInfoBinding

    /**
     * Hilt fills this during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var presenter: PersonalInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda receives the parent supplied by setupBinding and inflates the layout attached
        // to it.
        binding = setupBinding {
            ActivityPersonalInfoBinding.inflate(layoutInflater, it, true)
        }
        setTitle(R.string.title_personal_data)
        setToolbarIcon(R.drawable.ic_menu_back)
        setToolbarWhite(false)
        showToolbarSeparator(true)
        // The presenter gets this activity as its view controller before any listener exists, so
        // widget callbacks only start once it is attached.
        presenter.onAttach(this)
        setListeners()

        // The extra defaults to false when it is absent, so a normal launch skips both the alert
        // row and the dialog.
        if (intent.getBooleanExtra("asResultRRSS", false)) {
            binding.lyAlertRRSS.visibility = View.VISIBLE
            val title = getString(R.string.label_personal_data_bottom_sheet)
            val description = getString(R.string.label_personal_data_description_bottom_sheet)
            val buttonText = getString(R.string.button_biometric_form)

            // The empty trailing lambda means the dialog's button does nothing beyond what
            // showBottomAlert itself does.
            showBottomAlert(
                IberiaBottomDialogViewModel(
                    icon = R.drawable.ic_info_black,
                    description = description,
                    title = title,
                    buttonText = buttonText
                )
            ) {}
        }
    }

    /**
     * Text inputs send the raw text, the gender picker and date pickers send their value, and the
     * list pickers send option.id rather than the shown label.
     */
    private fun setListeners() {

        binding.personalInfoInputName.onTextChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.NAME, it)
        }
        binding.personalInfoInputSurname.onTextChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.SURNAME1, it)
        }
        binding.personalInfoPickerTypeDocument.onItemSelected { option, _ ->
            presenter.onFieldUpdated(PersonalInfoViewController.Id.TYPE_DOCUMENT, option.id)
        }
        binding.personalInfoInputDocumentNumber.onTextChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.DOCUMENT_NUMBER, it)
        }
        binding.personalInfoPickerGender.onGenderChanged {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.GENDER, it)
        }
        binding.personalInfoPickerBirthDate.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.BIRTH_DATE, it)
        }
        binding.personalInfoPickerChildrenCount.onItemSelected { option, _ ->
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_COUNT, option.id)
        }
        binding.personalInfoPickerBirthDateChild1.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_BIRTHDAY1, it)
        }
        binding.personalInfoPickerBirthDateChild2.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_BIRTHDAY2, it)
        }
        binding.personalInfoPickerBirthDateChild3.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_BIRTHDAY3, it)
        }
        binding.personalInfoPickerBirthDateChild4.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_BIRTHDAY4, it)
        }
        binding.personalInfoPickerBirthDateChild5.onDateChange {
            presenter.onFieldUpdated(PersonalInfoViewController.Id.CHILD_BIRTHDAY5, it)
        }
        binding.personalInfoButtonUpdate.onButton1Click {
            presenter.onUpdateClick()
        }
    }

    /**
     * Indexes 0 to 4 mean childBirthdays must hold at least five entries, or this throws. The
     * gender picker and the button use bind instead of update.
     */
    override fun update(model: PersonalInfoViewModel) {
        binding.personalInfoInputName.update(model.name)
        binding.personalInfoInputSurname.update(model.lastname)
        binding.personalInfoPickerTypeDocument.update(model.typeDocument)
        binding.personalInfoInputDocumentNumber.update(model.documentNumber)
        binding.personalInfoPickerGender.bind(model.gender)
        binding.personalInfoPickerBirthDate.update(model.birthDate)
        binding.personalInfoPickerChildrenCount.update(model.childCount)
        binding.personalInfoPickerBirthDateChild1.fixUpdate(model.childBirthdays[0])
        binding.personalInfoPickerBirthDateChild2.fixUpdate(model.childBirthdays[1])
        binding.personalInfoPickerBirthDateChild3.fixUpdate(model.childBirthdays[2])
        binding.personalInfoPickerBirthDateChild4.fixUpdate(model.childBirthdays[3])
        binding.personalInfoPickerBirthDateChild5.fixUpdate(model.childBirthdays[4])

        binding.personalInfoButtonUpdate.bind(model.updateButton)
    }

    // Also applies the hint (empty when missing) and the visibility, which update() alone doesn't
    fun CustomDatePicker.fixUpdate(dateFieldViewModel: DateFieldViewModel) {
        this.update(dateFieldViewModel)
        this.binding.textInputLayout.hint = dateFieldViewModel.hint ?: ""
        // The isVisible setter from androidx uses GONE when the value is false, so a hidden child
        // picker takes no layout space.
        this.isVisible = dateFieldViewModel.visible
    }

    /**
     * Gives BaseActivity the same presenter instance, typed as BasePresenter<*>.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
