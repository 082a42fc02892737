/*
 * Shows a passenger data form, with an optional infant section, and forwards every field edit to
 * an injected presenter. On creation the activity sets its layout and toolbar, gets injected,
 * attaches itself to the presenter and then registers a listener on each sub-form, so an edit
 * becomes a presenter call carrying the field and its new text. The presenter pushes state back
 * through updateView, which binds each section to its view model or hides it when that model is
 * null, and sets the submit button's state and action. Injection must come before onAttach and
 * setListeners because presenter is lateinit.
 */
package com.quanorex.common.forms.apisForm.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.common.forms.apisForm.ApisFormViewController
import com.quanorex.common.forms.apisForm.logic.ApisFormViewPresenter
import com.quanorex.common.forms.apisForm.logic.viewModels.ApisFormViewModel
import com.quanorex.common.forms.apisForm.ui.views.AddressFormView
import com.quanorex.common.forms.apisForm.ui.views.BasicInfoFormView
import com.quanorex.common.forms.apisForm.ui.views.DocumentFormView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.views.CustomTextButton
import com.quanorex.core.ui.views.CustomTextView
import javax.inject.Inject
import kotlin.math.abs

class ApisFormActivity : BaseActivity(), ApisFormViewController {

    /**
     * Filled by getTripsComponent().inject in onCreate; any read before that throws
     * UninitializedPropertyAccessException, so no method below may run earlier.
     */
    @Inject
    lateinit var presenter: ApisFormViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setListeners and updateView, because every findViewById
        // call looks the sub-forms up in this layout.
        setLayout(R.layout.activity_apis_form)
        setToolbarIcon(R.drawable.ic_menu_back)
        this.title = resources.getString(R.string.title_apis)
        // Injection comes after the layout and title are set but before onAttach and setListeners,
        // both of which read presenter.
        getTripsComponent().inject(this)
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Ten sub-forms each map to a distinct presenter callback that receives the edited field and
     * its text; passing the wrong view id here would send edits to another passenger's or
     * document's data without any error.
     */
    private fun setListeners() {
        findViewById<BasicInfoFormView>(R.id.basicInfoFormView).setUpdateFormListener { basicInfoField, text ->
            presenter.onBasicInfoFieldUpdated(basicInfoField, text)
        }

        findViewById<DocumentFormView>(R.id.mandatoryDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onMandatoryDocumentFieldUpdated(documentField, text)
        }
        findViewById<DocumentFormView>(R.id.infantVisaDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onInfantVisaDocumentFieldUpdated(documentField, text)
        }
        findViewById<DocumentFormView>(R.id.optionalDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onOptionalDocumentFieldUpdated(documentField, text)
        }
        findViewById<AddressFormView>(R.id.homeAddressForm).setUpdateFormListener { addressField, text ->
            presenter.onHomeAddressFieldUpdated(addressField, text)
        }
        findViewById<AddressFormView>(R.id.destinationAddressForm).setUpdateFormListener { addressField, text ->
            presenter.onDestinationAddressFieldUpdated(addressField, text)
        }
        findViewById<BasicInfoFormView>(R.id.infantBasicInfoFormView).setUpdateFormListener { basicInfoField, text ->
            presenter.onInfantBasicInfoFieldUpdated(basicInfoField, text)
        }
        findViewById<DocumentFormView>(R.id.visaDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onVisaDocumentFieldUpdated(documentField, text)
        }
        findViewById<DocumentFormView>(R.id.infantMandatoryDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onInfantMandatoryDocumentFieldUpdated(documentField, text)
        }
        findViewById<DocumentFormView>(R.id.infantOptionalDocumentForm).setUpdateFormListener { documentField, text ->
            presenter.onInfantOptionalDocumentFieldUpdated(documentField, text)
        }

        // Only the home and destination address forms get this hook, which hands the presenter's
        // state request handlers to the form as method references.
        findViewById<AddressFormView>(R.id.homeAddressForm).onAddressStateRequired(presenter::onHomeStateRequested)
        findViewById<AddressFormView>(R.id.destinationAddressForm).onAddressStateRequired(presenter::onDestinationStateRequested)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Each section is bound when its view model is non-null and set to GONE otherwise. For
     * example, a view model whose visaDocumentFormViewModel is null hides visaDocumentForm and
     * leaves the other sections to their own checks.
     */
    override fun updateView(viewModel: ApisFormViewModel) {
        findViewById<BasicInfoFormView>(R.id.basicInfoFormView).bind(viewModel.basicInfoFormViewModel)

        findViewById<CustomTextView>(R.id.passengerTitleName).text = viewModel.passengerName
        if (viewModel.mandatoryDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.mandatoryDocumentForm).bind(viewModel.mandatoryDocumentFormViewModel)
        } else {
            findViewById<DocumentFormView>(R.id.mandatoryDocumentForm).visibility = View.GONE
        }

        if (viewModel.visaDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.visaDocumentForm).bind(viewModel.visaDocumentFormViewModel)
        } else {
            findViewById<DocumentFormView>(R.id.visaDocumentForm).visibility = View.GONE
        }

        if (viewModel.optionalDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.optionalDocumentForm).bind(viewModel.optionalDocumentFormViewModel)
        } else {
            findViewById<DocumentFormView>(R.id.optionalDocumentForm).visibility = View.GONE
        }
        
        if (viewModel.homeAddressFormViewModel != null) {
            findViewById<AddressFormView>(R.id.homeAddressForm).bind(viewModel.homeAddressFormViewModel)
        } else {
            findViewById<AddressFormView>(R.id.homeAddressForm).visibility = View.GONE
        }

        // The destination address, infant mandatory document and infant visa document sections
        // also set VISIBLE explicitly when bound. A later updateView call can therefore show them
        // again after an earlier call hid them.
        if (viewModel.destinationAddressFormViewModel != null) {
            findViewById<AddressFormView>(R.id.destinationAddressForm).bind(viewModel.destinationAddressFormViewModel)
            findViewById<AddressFormView>(R.id.destinationAddressForm).visibility = View.VISIBLE
        } else {
            findViewById<AddressFormView>(R.id.destinationAddressForm).visibility = View.GONE
        }

        // A non-null infantApis shows the infant icon, fills the infant name and binds the
        // infant's basic info form.
        if (viewModel.infantApis != null) {
            findViewById<LinearLayout>(R.id.infantIcon).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.infantTitleName).text = viewModel.infantName
            findViewById<BasicInfoFormView>(R.id.infantBasicInfoFormView).bind(viewModel.infantApis.basicInfoFormViewModel)
        } else {
            findViewById<CustomTextView>(R.id.infantTitle).visibility = View.GONE
            findViewById<BasicInfoFormView>(R.id.infantBasicInfoFormView).visibility = View.GONE
        }

        // The safe call makes the condition false when either infantApis or its nested model is
        // null. Inside the branch, smart casting lets the code read
        // infantApis.mandatoryDocumentFormViewModel without another null check.
        if (viewModel.infantApis?.mandatoryDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.infantMandatoryDocumentForm).bind(viewModel.infantApis.mandatoryDocumentFormViewModel)
            findViewById<DocumentFormView>(R.id.infantMandatoryDocumentForm).visibility = View.VISIBLE
        } else {
            findViewById<DocumentFormView>(R.id.infantMandatoryDocumentForm).visibility = View.GONE
        }

        if (viewModel.infantApis?.visaDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.infantVisaDocumentForm).bind(viewModel.infantApis.visaDocumentFormViewModel)
            findViewById<DocumentFormView>(R.id.infantVisaDocumentForm).visibility = View.VISIBLE
        } else {
            findViewById<DocumentFormView>(R.id.infantVisaDocumentForm).visibility = View.GONE
        }

        if (viewModel.infantApis?.optionalDocumentFormViewModel != null) {
            findViewById<DocumentFormView>(R.id.infantOptionalDocumentForm).bind(viewModel.infantApis.optionalDocumentFormViewModel)
        } else {
            findViewById<DocumentFormView>(R.id.infantOptionalDocumentForm).visibility = View.GONE
        }

        // submitEnable alone sets whether the button is enabled, and the click action calling
        // presenter.onSubmit is registered again on every updateView call.
        findViewById<CustomTextButton>(R.id.submitButton).isEnabled = viewModel.submitEnable
        findViewById<CustomTextButton>(R.id.submitButton).onClicked { presenter.onSubmit() }
    }

    /**
     * Returns true so the options menu is displayed; the super call still lets the base activity
     * add its own items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is passed through abs before the comparison. The toolbar's home item
        // finishes the activity and returns true to consume the event, while every other item
        // falls through to the base handling.
        when (abs(item.itemId)) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
