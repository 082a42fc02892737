/*
 * Drives the travel documents list screen. On attach it loads the user's documents and then the
 * document types, and stores both in the shared UserState. It then builds the list model from that
 * state and pushes it to the view. The types request starts only after the documents request
 * succeeds, and either result of the types request refreshes the view. Adding or selecting a
 * document fetches the types again before navigating, and the detail screen finds the chosen
 * document in UserState.actualDocumentSelected.
 */
package com.quanorex.user.documents.logic

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModelBuilder
import com.quanorex.user.documents.ui.DocumentsViewController
import javax.inject.Inject
import timber.log.Timber

class DocumentsPresenter @Inject constructor(
    private val userState: UserState,
    private val documentsBuilder: NavigateToDocumentDetailViewModelBuilder,
    private val userManager: UserManager,
    private val IBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<DocumentsViewController>() {

    override fun afterAttach() {
        super.afterAttach()

        getDocuments()

        // Shows an empty list until a callback calls updateView with the loaded data.
        view?.updateView(ArrayList())
        IBAnalyticsManager.sendViewEvent("documentos viaje")
    }

    private fun getDocuments() {
        showLoading()

        // If loading the documents fails, only the spinner is hidden, the types are not requested,
        // and the list stays empty.
        userManager.getTravelDocuments(successCallback = { travelDocuments ->
            travelDocuments?.let {
                // The earlier selection and response are replaced only when the response is
                // non-null; a null response leaves them as they were.
                userState.actualDocumentSelected = null
                userState.getTravelDocumentsResponse = travelDocuments
            }

            userManager.getDocumentsTypesAndFields(successCallback = {
                userState.documentsTypes = it
                hideLoading()
                updateView()
            }, failureCallback = {
                hideLoading()
                updateView()
            })

        }, failureCallback = {
            Timber.e("Failed to retrieve the travel info")
            hideLoading()

        })

    }

    override fun hasRequiredState() = true

    fun navigateToAddDocument() {
        getDocumentsAndNavigate(true)
    }

    fun onDocumentSelected(index: Int) {
        // The selection is null when no documents response has been stored. The index refers to
        // the last loaded list.
        userState.actualDocumentSelected = userState.getTravelDocumentsResponse?.get(index)
        getDocumentsAndNavigate(false)
    }

    private fun getDocumentsAndNavigate(newDocument: Boolean) {
        view?.showLoading()

        // On success, navigation happens even when the returned types are null, and the types
        // stored earlier are kept. On failure, the error is cast to HttpClientError before it is
        // shown.
        userManager.getDocumentsTypesAndFields(successCallback = {
            it?.let {
                userState.documentsTypes = it
            }
            hideLoading()
            view?.navigateToDocumentDetail(newDocument)
        }, failureCallback = {
            Timber.e("Failed to retrieve documentsTypes")
            hideLoading()
            view?.showError(it as HttpClientError)
        })

    }

    private fun updateView() {
        // Builds from whatever UserState holds at this point, which may be null when an earlier
        // request failed.
        val documentsViewModel = documentsBuilder.build(userState.getTravelDocumentsResponse, userState.documentsTypes)
        view?.updateView(documentsViewModel)
    }
}
