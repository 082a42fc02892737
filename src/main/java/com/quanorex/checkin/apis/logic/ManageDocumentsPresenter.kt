/*
 * Lists the identification documents held in the check-in state's travel info response and lets
 * the user delete them. A deletion looks up the document, asks the user manager to delete it by
 * type code and issuer country code, and only on success removes it from the stored list and
 * re-renders. When no documents remain, it navigates back. hasRequiredState guards the travel info
 * response, which the other methods read with !!.
 */
package com.quanorex.checkin.apis.logic

import com.quanorex.checkin.apis.logic.viewModels.builders.DocumentInfoViewModelBuilder
import com.quanorex.checkin.apis.ui.ManageDocumentsViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class ManageDocumentsPresenter @Inject
constructor(
        private val checkinState: CheckinState,
        private val documentInfoViewModelBuilder: DocumentInfoViewModelBuilder,
        private val userManager: UserManager
) : BasePresenter<ManageDocumentsViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    fun deleteDoc(documentId: String) {
        val travelInfo = checkinState.getTravelInfoResponse!!
        val travelDocuments = travelInfo.identificationDocuments
        // The documentId argument is compared with each document's number, not an id field.
        val docToDelete = Lists.find(travelDocuments) { doc -> doc.number == documentId }

        // When no document matches or it has no issuer country, no request is made and the view
        // gets no error.
        if(docToDelete?.issuerCountry!=null)
            userManager.deleteTravelInfo(
            docToDelete.type.code,
            docToDelete.issuerCountry!!.code,
            { onDocumentDeleted(travelDocuments, docToDelete,)},
                { error -> view!!.showError(error)}
            )
    }

    private fun onDocumentDeleted(
            travelDocuments: MutableList<IdentificationDocument>,
            docToDelete: IdentificationDocument
    ) {
        // The removal mutates the same list taken from the response before the call, which is then
        // set back on the response.
        travelDocuments.remove(docToDelete)
        checkinState.getTravelInfoResponse!!.setDocuments(travelDocuments)
        updateView()
        if(travelDocuments.size == 0) //If no documents for that passenger => go back, there's no document to manage
            view!!.navigateBack()
    }

    fun closeDialog(){
        view!!.navigateBack()
    }

    private fun updateView() {
        // Rendering is skipped when no view is attached.
        if (view != null) {
            val travelInfo = checkinState.getTravelInfoResponse!!
            view!!.update(
                documentInfoViewModelBuilder.build(
                    travelInfo.identificationDocuments
                )
            )
        }
    }

    // Requires the travel info response, since deleteDoc and updateView dereference it with !!.
    override fun hasRequiredState() = checkinState.getTravelInfoResponse !=null

}
