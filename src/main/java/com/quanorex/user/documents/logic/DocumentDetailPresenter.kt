package com.quanorex.user.documents.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.requests.builder.SaveTravelInfoRequestBuilder
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.documents.logic.viewModels.DocumentDetailViewModelBuilder
import com.quanorex.user.documents.net.builders.TravelDocumentsRequestBuilder
import com.quanorex.user.documents.ui.DocumentDetailViewController
import javax.inject.Inject
import org.joda.time.LocalDate

class DocumentDetailPresenter @Inject constructor(
    private val documentDetailFormBuilder: DocumentDetailViewModelBuilder,
    private val userManager: UserManager,
    private val userState: UserState,
    private val saveTravelInfoRequestBuilder: SaveTravelInfoRequestBuilder,
    private val travelDocumentsRequestBuilder: TravelDocumentsRequestBuilder,
    private val commonsManager: CommonsManager,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<DocumentDetailViewController>() {

    /** Presenter form state */
    private lateinit var documentDetailPresenterState: DocumentDetailPresenterState

    /**
     * Loads the nationalities, initializes the presenter state and refreshes the view.
     * Goes back if the nationalities can't be loaded.
     */
    override fun afterAttach() {
        super.afterAttach()
        showLoading()
        commonsManager.getNationalities({
            hideLoading()
            initPresenter(it)
            // Only existing documents with a non-empty number use that number as the screen title.
            if (!documentDetailPresenterState.newDocumentFlow) {
                if (!documentDetailPresenterState.editingDocument.number.isNullOrEmpty()) {
                    view?.setTitle(documentDetailPresenterState.editingDocument.number)
                }
            }
            updateView()
        }, {
            // Without the nationalities list the presenter state is never initialised, so the
            // screen is closed.
            view?.goBack()
        }, this)
        // The view event is sent as soon as the nationalities request starts, whatever its
        // outcome.
        IBAnalyticsManager.sendViewEvent("documentos viaje agregar")
    }

    /**
     * Function to get the user data and init the presenter and the state
     * @param countries Countries list to save in presenter state
     */
    private fun initPresenter(countries: List<Country>) {
        val documentsTypeAndField =
            userState.documentsTypes?.documentTypeFields?.find { it.documentType == userState.actualDocumentSelected?.typeCode }
        val actualIssueCountry = countries.find { it.code == userState.actualDocumentSelected?.countryCode }
        // With no selected document, the form starts from an empty document.
        val document = userState.actualDocumentSelected?.bind(actualIssueCountry, userState.documentsTypes?.documentTypeFields)
            ?: IdentificationDocument()
        // This is the new-document flow exactly when no document was selected. An unknown document
        // type gives no mandatory fields.
        documentDetailPresenterState = DocumentDetailPresenterState(document, userState.actualDocumentSelected == null, countries, documentsTypeAndField?.mandatoryFields ?: listOf())
    }

    /**
     * Initialize a new document in the presenter state where we can save the changes the user makes.
     * @param code Document type to initialize
     */
    private fun initDocument(code: IdentificationDocumentType) {
        // Changing the document type discards everything typed so far: number, dates, issuer
        // country and resident number start empty again for the new type.
        documentDetailPresenterState.editingDocument = IdentificationDocument(code, null, null, "", Country("", ""), "")
        // The chosen type must have an entry in the loaded document type fields, otherwise this
        // throws.
        documentDetailPresenterState.mandatoryFields =
            userState.documentsTypes?.documentTypeFields?.find { it.documentType == documentDetailPresenterState.editingDocument.type!!.code }?.mandatoryFields!!
        // Clearing the dirty flag hides validation errors for the new type until the next save
        // attempt.
        documentDetailPresenterState.formDirty = false
    }

    /**
     * Function to save a field change in the form to the presenter state
     * @param id Document detail form id where is the change
     * @param field Value of the document detail form id
     */
    fun onFieldChanged(id: DocumentDetailViewController.Id, field: Any?) {
        when (id) {
            DocumentDetailViewController.Id.DOC_TYPE -> {
                initDocument(field as IdentificationDocumentType)
                validateAndUpdate()
            }
            DocumentDetailViewController.Id.NUM_DOC -> {
                documentDetailPresenterState.editingDocument.number = field as String
                // Number edits go through the lighter validation path, so the form is only rebuilt
                // when the overall validity flips rather than on every change.
                validateWithPreventUpdate()
            }
            DocumentDetailViewController.Id.ISSUE_DOC -> {
                documentDetailPresenterState.editingDocument.issuedDate = field as LocalDate
                validateAndUpdate()
            }
            DocumentDetailViewController.Id.EXPIRY_DOC -> {
                documentDetailPresenterState.editingDocument.expiryDate = field as LocalDate
                validateAndUpdate()
            }
            DocumentDetailViewController.Id.CNTRY_DOC -> {
                documentDetailPresenterState.editingDocument.issuerCountry = field as Country
                validateAndUpdate()
            }
            DocumentDetailViewController.Id.RESIDENT_NUMBER -> {
                documentDetailPresenterState.editingDocument.residentNumber = field as String
                validateAndUpdate()
            }
            else -> Unit
        }
    }

    /**
     * Revalidates the form and refreshes the view only when the form validity changed.
     */
    fun validateWithPreventUpdate() {
        // Validity is read before and after revalidation to detect a change.
        val oldValue = documentDetailPresenterState.isFormValid()
        documentDetailPresenterState.validateForm()
        if (documentDetailPresenterState.isFormValid() != oldValue) {
            updateView()
        }
    }

    /**
     * Revalidates the whole form and refreshes the view.
     */
    fun validateAndUpdate() {
        documentDetailPresenterState.validateForm()
        updateView()
    }

    /**
     * Function to create the view model needed to print the screen and send this to the view controller
     */
    private fun updateView() {
        val fields =
            userState.documentsTypes?.documentTypeFields?.find { it.documentType == documentDetailPresenterState.editingDocument.type?.code }

        view?.apply {
            val model = documentDetailFormBuilder.build(
                documentDetailPresenterState.newDocumentFlow,
                userState.documentsTypes!!.documentTypeFields,
                documentDetailPresenterState.editingDocument,
                documentDetailPresenterState.countries,
                documentDetailPresenterState.validValues,
                documentDetailPresenterState.formDirty
            )
            update(model, documentDetailPresenterState.newDocumentFlow)
        }
    }

    /**
     * Function to check if the form are validated well and call the save document function
     */
    fun onSaveClicked() {
        // The form is marked dirty before checking validity, so the redraw below shows field
        // errors even if the user never touched those fields.
        documentDetailPresenterState.formDirty = true
        if (documentDetailPresenterState.isFormValid()) {

            // Only edits of an existing document ask for confirmation; new documents are saved
            // straight away.
            if (!documentDetailPresenterState.newDocumentFlow) {
                view?.showError(
                    IberiaDialogViewModel(
                        localizationUtils.get(R.string.label_manage_documents),
                        localizationUtils.get(R.string.alert_message_edit_document),
                        localizationUtils.get(R.string.button_accept),
                        localizationUtils.get(R.string.button_cancel),
                        {
                            // The dialog is dismissed before saving, so it is gone while the
                            // loading indicator shows.
                            it.dismiss()
                            saveDocument()
                        },
                        {
                            it.dismiss()
                        },
                        true
                    )
                )
            } else
                saveDocument()
        } else {
            view?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form),
                true
            )
            // Redraws with the dirty flag now set, so invalid fields are highlighted.
            updateView()
        }
    }

    /**
     * Call user manager to save or update the document
     */
    private fun saveDocument() {
        showLoading()
        if (documentDetailPresenterState.newDocumentFlow) {
            // Duplicate check: a new document is rejected when one with the same number and type
            // code is already loaded. If the loaded list is null, the filter yields null, so the
            // save goes ahead.
            if (userState.getTravelDocumentsResponse?.filter {
                it.number == documentDetailPresenterState.editingDocument.number &&
                it.typeCode == documentDetailPresenterState.editingDocument.type!!.code
            }.isNullOrEmpty()) {
                userManager.saveTravelDocuments(
                        travelDocumentsRequestBuilder.buildRequest(documentDetailPresenterState.editingDocument),
                        {
                            view?.showToast(localizationUtils.get(R.string.label_your_confirmation_change), null, false)
                            finish()
                            hideLoading()
                        },
                        {
                            hideLoading()
                            view?.showError(it)
                        })
            } else {
                hideLoading()
                view?.showToast(
                        localizationUtils.get(R.string.alert_title_service_error),
                        localizationUtils.get(R.string.label_duplicate_document),
                        true
                )
            }
        } else {
            userManager.updateTravelDocuments(
                userState.actualDocumentSelected?.id ?: "",
                travelDocumentsRequestBuilder.buildRequest(documentDetailPresenterState.editingDocument),
                {
                    hideLoading()
                    view?.showToast(localizationUtils.get(R.string.label_your_confirmation_change), null, false)
                    finish()
                },
                {
                    hideLoading()
                    view?.showError(it)
                }
            )
        }
    }

    /**
     * Asks the user to confirm the removal of the document
     */
    fun onDeleteClicked() {
        view?.showError(
            IberiaDialogViewModel(
                localizationUtils.get(R.string.button_delete_document),
                localizationUtils.get(R.string.alert_message_remove_document),
                localizationUtils.get(R.string.button_accept),
                localizationUtils.get(R.string.button_cancel), {
                    deleteDocument(it)
                }, {
                    it.dismiss()
                },
                true
            )
        )
    }

    /**
     * Function to call the user manager to delete a document and hide the loading form
     * @param dialog Confirmation dialog to dismiss
     */
    private fun deleteDocument(dialog: IberiaDialog) {
        dialog.dismiss()
        showLoading()
        // Nothing is deleted unless a document is selected and it has an id; otherwise the
        // loading is hidden again.
        userState.actualDocumentSelected?.let {
            it.id?.let { id ->
                userManager.deleteTravelDocuments(id, {
                    finish()
                }, {
                    hideLoading()
                    view?.showError(it)
                })
                return
            }
        }
        hideLoading()
    }

    /**
     * The document type fields are read with a non-null assertion when the view model is built, so
     * the presenter cannot run without them.
     */
    override fun hasRequiredState(): Boolean {
        return (userState.documentsTypes != null)
    }
}
