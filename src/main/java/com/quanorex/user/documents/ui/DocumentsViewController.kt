/*
 * Contract through which the documents presenter redraws the document list and opens the detail
 * screen.
 */
package com.quanorex.user.documents.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModel

interface DocumentsViewController : BaseViewController {

    fun updateView(viewModel: List<NavigateToDocumentDetailViewModel>)

    fun navigateToDocumentDetail(newDocument: Boolean)
}
