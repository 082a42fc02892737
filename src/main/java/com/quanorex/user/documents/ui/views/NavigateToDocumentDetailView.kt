/*
 * Row view for one travel document. inflateAndBindView attaches its layout, and bind copies the
 * model's title, country icon resource and document number into that layout.
 */
package com.quanorex.user.documents.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewNavigateToDocDetailBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.documents.logic.viewModels.NavigateToDocumentDetailViewModel

class NavigateToDocumentDetailView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SimpleItemView<NavigateToDocumentDetailViewModel, ViewNavigateToDocDetailBinding>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Used by the documents screen, which builds each row in code.
     */
    constructor(context: Context) : this(context, null, 0)

    /**
     * The layout inflater calls this form when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun bind(model: NavigateToDocumentDetailViewModel) {
        val binding = binding

        with(binding) {
            documentTypeView.update(model.title)

            countryIcon.setImageResource(model.imageSrc)

            docNumberView.text = model.docNumber
        }
    }

    override fun inflateAndBindView(): ViewNavigateToDocDetailBinding {
        // Attaches the inflated layout to this view itself, so the row's content sits inside the
        // custom view.
        return ViewNavigateToDocDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
