/*
 * Contract between the document detail presenter and its screen. The presenter pushes state
 * through update, and Id tags which field a change came from.
 */
package com.quanorex.user.documents.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.documents.logic.viewModels.DocumentDetailViewModel

interface DocumentDetailViewController : BaseViewController {

    fun update(viewModel: DocumentDetailViewModel, editingNewDocument: Boolean)

    enum class Id {
        NUM_DOC,
        EXPIRY_DOC,
        ISSUE_DOC,
        CNTRY_DOC,
        CITY_DOC,
        BIRTH_DATE,
        RESIDENT_NUMBER,
        DOC_TYPE
    }
}
