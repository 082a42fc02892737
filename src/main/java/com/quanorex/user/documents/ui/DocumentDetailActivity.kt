/*
 * Screen for editing an existing travel document or creating a new one. After inflating its
 * layout, it attaches the injected presenter and wires each field widget to report changes to the
 * presenter, tagged with an Id. The presenter pushes state back through update. The
 * newDocumentCase flag chooses the title, which buttons are wired and which button area is hidden.
 */
package com.quanorex.user.documents.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDocumentDetailBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.documents.logic.DocumentDetailPresenter
import com.quanorex.user.documents.logic.viewModels.DocumentDetailViewModel
import com.quanorex.user.documents.ui.DocumentDetailViewController.Id
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class DocumentDetailActivity : Hilt_DocumentDetailActivity(), DocumentDetailViewController {

    /**
     * Optional launch argument. When it is not supplied, the screen runs in edit mode for an
     * existing document.
     */
    @Arg(optional = true)
    var newDocumentCase: Boolean = false

    @Inject
    lateinit var presenter: DocumentDetailPresenter

    private lateinit var binding: ActivityDocumentDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is assigned before onAttach and setListeners, because setListeners and update
        // both read it.
        binding = setupBinding { ActivityDocumentDetailBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)

        setTitle(
            if (newDocumentCase) R.string.title_new_document else R.string.label_manage_documents
        )

        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Dropdowns report item.originalReference, the underlying object, rather than the displayed
     * item.
     */
    private fun setListeners() {
        binding.apply {
            documentExpirationDateView.onDateChange { date ->
                presenter.onFieldChanged(Id.EXPIRY_DOC, date)
            }
            documentIssuingCountryView.onItemSelected { item, _ ->
                presenter.onFieldChanged(Id.CNTRY_DOC, item.originalReference)
            }
            documentTypeView.onItemSelected { item, _ ->
                presenter.onFieldChanged(Id.DOC_TYPE, item.originalReference)
            }
            documentNumberView.onTextChange { text ->
                presenter.onFieldChanged(Id.NUM_DOC, text)
            }
            // New-document mode wires only the single save button. Edit mode maps button 1 to
            // delete and button 2 to save.
            if (newDocumentCase) {
                saveNewDocButton.onClicked {
                    presenter.onSaveClicked()
                }
            } else {
                optionsControls.onButton1Click {
                    presenter.onDeleteClicked()
                }
                optionsControls.onButton2Click {
                    presenter.onSaveClicked()
                }
            }
        }
    }
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: DocumentDetailViewModel, editingNewDocument: Boolean) {
        binding.apply {
            documentTypeView.update(viewModel.documentType)
            // Requires a non-null expirationDate; a null value throws here.
            documentExpirationDateView.update(viewModel.expirationDate!!)
            documentIssuingCountryView.update(viewModel.country)
            documentNumberView.update(viewModel.number)
            optionsControls.bind(viewModel.bottomControl)
            // Hides the button area not used in the current mode. The other area stays as laid
            // out.
            if (newDocumentCase) {
                optionsControls.visibility = View.GONE
            } else {
                saveNewDocButton.visibility = View.GONE
            }
        }
    }

    /**
     * Returning true lets the menu built by the superclass be displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (Math.abs(item.itemId)) {
        // The toolbar back icon arrives as the home id and closes the screen.
        android.R.id.home -> {
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
