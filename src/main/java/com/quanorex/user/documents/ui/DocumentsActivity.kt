/*
 * Screen that lists travel documents and acts as the view for DocumentsPresenter. The presenter is
 * attached on every resume and sends the list back through updateView. updateView switches between
 * the list and an empty message, then rebinds the bottom add button. Taps on a row or on that
 * button go to the presenter, which opens the detail screen by calling navigateToDocumentDetail.
 */
package com.quanorex.user.documents.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityManageUserDocumentsBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.user.UserNavigator
import com.quanorex.user.documents.logic.DocumentsPresenter
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModel
import com.quanorex.user.documents.ui.views.NavigateToDocumentDetailView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class DocumentsActivity : Hilt_DocumentsActivity(), DocumentsViewController {


    @Inject  lateinit var presenter: DocumentsPresenter
    /**
     * Exposes the injected presenter to the base class through its generic BasePresenter type.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    private lateinit var binding: ActivityManageUserDocumentsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setListeners runs, because setListeners reads
        // documentsBottomControls from this lateinit property.
        binding = setupBinding {
            ActivityManageUserDocumentsBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_my_travel_documents)

        setListeners()
    }

    private fun setListeners() {
        binding.documentsBottomControls.onButton1Click {
            presenter.navigateToAddDocument()
        }
    }

    override fun onResume() {
        super.onResume()
        // Attaching here rather than in onCreate repeats the presenter's attach step each time the
        // screen comes back to the foreground.
        presenter.onAttach(this)
    }


    override fun updateView(viewModel: List<NavigateToDocumentDetailViewModel>) {
        val documentsCollection =
            binding.documentsCollection as SimpleCollectionView<NavigateToDocumentDetailView, NavigateToDocumentDetailViewModel>
        // Example: an empty list hides the collection and shows emptyMessage, while a list of two
        // models shows the collection with two rows.
        if (!viewModel.isEmpty()) {
            binding.emptyMessage.visibility = View.GONE
            documentsCollection.visibility = View.VISIBLE
            documentsCollection.setList(
                viewModel
            ) { _ -> NavigateToDocumentDetailView(this@DocumentsActivity) }
            documentsCollection.setOnItemClickListener(presenter::onDocumentSelected)
        } else {
            documentsCollection.visibility = View.GONE
            binding.emptyMessage.visibility = View.VISIBLE
        }

        // The bottom control is rebound on every update, in both branches, with the add-document
        // label and plus icon. Its click handler was set once in setListeners.
        this.binding.documentsBottomControls.bind(
            BottomControlsViewModel(FieldViewModel(
                    "",
                    resources.getString(R.string.button_add_document),
                    R.drawable.ic_plus_sign,
                    true,
                    true,
                    true,
                    true),
                null,
                null
            )
        )
    }

    override fun navigateToDocumentDetail(newDocument: Boolean) {
        UserNavigator.navigateToDocumentDetail(this, newDocument)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here, and it closes the screen. Any other item
        // falls through to the base handling.
        if (abs(item.itemId) == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
