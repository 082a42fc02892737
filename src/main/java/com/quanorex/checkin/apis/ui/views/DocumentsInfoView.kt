/*
 * Renders one saved document as a list row that shows its name, with a delete icon that reports
 * that document's id.
 */
package com.quanorex.checkin.apis.ui.views

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.databinding.DocumentInfoViewBinding
import com.quanorex.checkin.apis.logic.viewModels.DocumentInfoViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import rx.functions.Action1

class DocumentsInfoView(context: Context): SimpleItemView<DocumentInfoViewModel, DocumentInfoViewBinding>(context) {

    /**
     * Holds the last bound model; the click handler reads it at click time, so rebinding a reused
     * row changes the id it reports.
     */
    private var documentInfoViewModel: DocumentInfoViewModel? = null

    override fun inflateAndBindView(): DocumentInfoViewBinding {
        return DocumentInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: DocumentInfoViewModel) {
        documentInfoViewModel = model
        binding.documentId.setText(model.documentName)
    }

    fun onDeleteDocumentClicked(onClickListener: Action1<String>){
        binding.deleteDocumentImageView.setOnClickListener {
            // bind must have run before the first click, since the null assertion throws
            // otherwise.
            onClickListener.call(documentInfoViewModel!!.documentId)
        }
    }
}
